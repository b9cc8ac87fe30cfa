/*
 * Contributes PartnerWebViewActivity to the class-keyed map of injector factories. When that
 * activity is injected, the dispatching injector finds this entry, creates the subcomponent with
 * the activity instance and injects it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.webview.ui.partner.PartnerWebViewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributePartnerWebViewActivity.PartnerWebViewActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributePartnerWebViewActivity {
    private ActivityBuildersModule_ContributePartnerWebViewActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PartnerWebViewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PartnerWebViewActivitySubcomponent.Factory builder);

    /**
     * Listing this interface in the module's subcomponents attribute is what lets the parent
     * component supply the Factory that the binding above asks for.
     */
    @Subcomponent
    public interface PartnerWebViewActivitySubcomponent extends AndroidInjector<PartnerWebViewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PartnerWebViewActivity> {}
    }
}
