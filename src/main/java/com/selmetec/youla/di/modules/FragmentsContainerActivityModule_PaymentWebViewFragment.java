/*
 * Makes PaymentWebViewFragment injectable: installing this module attaches the subcomponent below
 * to the parent graph and puts its factory into the injector map under the fragment's class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.webview.PaymentWebViewFragment;
import com.selmetec.youla.features.webview.WebViewModule;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module of {@link PaymentWebViewFragment}
 */
@Module(subcomponents = FragmentsContainerActivityModule_PaymentWebViewFragment.PaymentWebViewFragmentSubcomponent.class)
public abstract class FragmentsContainerActivityModule_PaymentWebViewFragment {
    private FragmentsContainerActivityModule_PaymentWebViewFragment() {}

    /**
     * Lookup uses the exact runtime class, so this entry serves PaymentWebViewFragment instances
     * only.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PaymentWebViewFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentWebViewFragmentSubcomponent.Factory builder);

    /**
     * WebViewModule's bindings are visible only within this fragment's graph.
     */
    @Subcomponent(modules = WebViewModule.class)
    public interface PaymentWebViewFragmentSubcomponent extends AndroidInjector<PaymentWebViewFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentWebViewFragment> {
        }
    }
}
