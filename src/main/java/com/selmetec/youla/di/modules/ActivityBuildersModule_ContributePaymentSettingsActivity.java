/*
 * Makes PaymentSettingsActivity injectable. The activity's subcomponent factory is stored in the
 * class-keyed injector map, and a dispatching injector picks it by the activity's class, creates
 * the subcomponent and fills the activity's fields.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.settings.payment.PaymentSettingsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributePaymentSettingsActivity.PaymentSettingsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributePaymentSettingsActivity {
    private ActivityBuildersModule_ContributePaymentSettingsActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PaymentSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentSettingsActivitySubcomponent.Factory builder);

    /**
     * The subcomponent has no modules, so every dependency of PaymentSettingsActivity has to be
     * resolvable from the parent graph.
     */
    @Subcomponent
    public interface PaymentSettingsActivitySubcomponent extends AndroidInjector<PaymentSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentSettingsActivity> {}
    }
}
