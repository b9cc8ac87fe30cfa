/*
 * ViewModel factory that receives seven feed dependencies once in its constructor and passes them
 * to every HomeVM it builds. The framework calls create with the requested class, but the class
 * argument is ignored. A new HomeVM is always returned, cast to T. All HomeVM instances made by
 * one factory share the same dependency objects, so state held in those objects is visible to each
 * of them.
 */
package com.selmetec.youla.feed.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selmetec.youla.features.feed.presentation.HomeVM;
import com.selmetec.youla.feed.contract.FeedDIContainer;
import com.selmetec.youla.feed.contract.KeyConfig;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.feed.impl.AnalyticsFactory;
import com.selmetec.youla.feed.impl.BackgroundUpdateManager;
import com.selmetec.youla.filters.RxFilterManager;
import com.selmetec.youla.network.AbConfigProvider;

public class HomeVMFactory extends ViewModelProvider.NewInstanceFactory {
    @NonNull
    private final RxFilterManager rxFilterManager;
    @NonNull
    private final BackgroundUpdateManager backgroundUpdateManager;
    @NonNull
    private final AnalyticsFactory feedAnalyticsFactory;
    @NonNull
    private final KeyConfig keyConfig;
    @NonNull
    private final SettingsProvider settingsProvider;
    @NonNull
    private final FeedDIContainer feedDIContainer;
    @NonNull
    private final AbConfigProvider abConfigProvider;

    public HomeVMFactory(
         @NonNull RxFilterManager rxFilterManager,
         @NonNull BackgroundUpdateManager backgroundUpdateManager,
         @NonNull AnalyticsFactory feedAnalyticsFactory,
         @NonNull KeyConfig keyConfig,
         @NonNull SettingsProvider settingsProvider,
         @NonNull FeedDIContainer feedDIContainer,
         @NonNull AbConfigProvider abConfigProvider
     ) {
        this.rxFilterManager = rxFilterManager;
        this.backgroundUpdateManager = backgroundUpdateManager;
        this.feedAnalyticsFactory = feedAnalyticsFactory;
        this.keyConfig = keyConfig;
        this.settingsProvider = settingsProvider;
        this.feedDIContainer = feedDIContainer;
        this.abConfigProvider = abConfigProvider;
    }


    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // Because modelClass is never checked, this factory may only be used to request HomeVM or
        // one of its supertypes. Asking for any other class gives a ClassCastException where the
        // caller assigns the result to T.
        return ((T) new HomeVM(
                rxFilterManager,
                backgroundUpdateManager,
                feedAnalyticsFactory,
                keyConfig,
                settingsProvider,
                feedDIContainer,
                abConfigProvider));
    }
}
