/*
 * Hosts AuthFragment as the whole content view. On first creation it reads the pending action and
 * the source screen, derives the analytics labels and page-visit events, and adds the fragment.
 * After recreation the FragmentManager restores the fragment itself. An AuthViewModel is taken
 * from the activity's ViewModelStore using the injected factory. Back presses go to it as
 * SystemBack events, and activity results are passed to the fragment. The activity declares
 * AppStartComponent as its only feature component.
 */
package com.selmetec.youla.activities.auth;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.selmetec.youla.actions.Action;
import com.selmetec.youla.activities.BaseActivity;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.analitycs.AuthAnalyticsImplKt;
import com.selmetec.youla.auth.presentation.AuthFragment;
import com.selmetec.youla.auth.presentation.AuthViewModel;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.di.feature.AppStartFeature;
import com.selmetec.youla.di.feature.FeatureComponent;
import com.selmetec.youla.models.analytics.SourceScreen;
import com.selmetec.youla.models.events.BaseUiEvent;
import com.selmetec.youla.util.BaseActionKt;

import dagger.android.HasAndroidInjector;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements HasAndroidInjector, AppStartFeature {

    @Inject
    ViewModelFactory<AuthViewModel> authViewModelFactory;
    private AuthViewModel authViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getAction receives the saved state so the action stored by onSaveInstanceState can be
        // recovered after recreation.
        final Action action = BaseActionKt.getAction(this, savedInstanceState);
        final SourceScreen sourceScreen = getIntent().getParcelableExtra("y_extra_key_source_screen");
        final String source = AuthAnalyticsImplKt.toLabel(sourceScreen);
        final String authActionString = AuthAnalyticsImplKt.toAuthAction(sourceScreen);
        // Visit events go out only when there is no saved state, so a configuration change does
        // not count a second visit.
        sendShowAnalyticsIfNeeded(savedInstanceState == null);
        if (savedInstanceState == null) {
            FragmentManager manager = getSupportFragmentManager();
            final FragmentTransaction transaction = manager.beginTransaction();
            final AuthFragment authFragment = AuthFragment.getInstance(action, source, authActionString);
            transaction.replace(android.R.id.content, authFragment);
            // commitNow commits right away, so the fragment is attached before onCreate returns
            // instead of later on the main thread.
            transaction.commitNow();
        }

        // Because the ViewModel is stored in the activity's ViewModelStore, the same instance
        // survives configuration changes.
        authViewModel = new ViewModelProvider(getViewModelStore(), authViewModelFactory).get(AuthViewModel.class);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BaseActionKt.saveAction(this, outState);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; what a back press does is up to AuthViewModel.
        authViewModel.accept(new BaseUiEvent.SystemBack());
    }

    private void sendShowAnalyticsIfNeeded(boolean isNeeded) {
        if (isNeeded) {
            AnalyticsManager.AuthVK.VisitPage();
            AnalyticsManager.AuthOK.VisitPage();
            AnalyticsManager.AuthLocal.VisitPage();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment placed in android.R.id.content receives the result; the superclass handles
        // it only when no fragment is there.
        final Fragment fragmentById = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragmentById != null) {
            fragmentById.onActivityResult(requestCode, resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public List<Class<? extends FeatureComponent>> getFeatureComponents() {
        return Collections.singletonList(FeatureComponent.AppStartComponent.class);
    }
}
