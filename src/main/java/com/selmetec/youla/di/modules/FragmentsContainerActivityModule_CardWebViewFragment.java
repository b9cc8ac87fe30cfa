/*
 * Registers CardWebViewFragment for injection by declaring the subcomponent below beneath the
 * installing component and adding its factory, keyed by class, to the injector map.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.webview.CardWebViewFragment;
import com.selmetec.youla.features.webview.WebViewModule;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link CardWebViewFragment}
 */
@Module(subcomponents = FragmentsContainerActivityModule_CardWebViewFragment.CardWebViewFragmentSubcomponent.class)
public abstract class FragmentsContainerActivityModule_CardWebViewFragment {
    private FragmentsContainerActivityModule_CardWebViewFragment() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(CardWebViewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CardWebViewFragmentSubcomponent.Factory builder);

    /**
     * WebViewModule's bindings live in this fragment's subcomponent, and a new subcomponent is
     * created for each fragment injected.
     */
    @Subcomponent(modules = WebViewModule.class)
    public interface CardWebViewFragmentSubcomponent extends AndroidInjector<CardWebViewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CardWebViewFragment> {
        }
    }
}
