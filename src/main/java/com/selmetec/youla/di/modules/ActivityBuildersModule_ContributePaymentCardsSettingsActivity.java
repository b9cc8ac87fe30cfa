/*
 * Registers PaymentCardsSettingsActivity for dagger.android injection. The abstract binding puts
 * its subcomponent factory into the multibound map under the activity's class, and the dispatching
 * injector uses that entry to build a subcomponent per activity and inject it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.user_cards.presentation.PaymentCardsSettingsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributePaymentCardsSettingsActivity.PaymentCardsSettingsActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributePaymentCardsSettingsActivity {
    /**
     * The constructor is private because Dagger needs no instance of a module that holds only
     * abstract bindings.
     */
    private ActivityBuildersModule_ContributePaymentCardsSettingsActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(PaymentCardsSettingsActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PaymentCardsSettingsActivitySubcomponent.Factory builder);

    @Subcomponent
    public interface PaymentCardsSettingsActivitySubcomponent extends AndroidInjector<PaymentCardsSettingsActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PaymentCardsSettingsActivity> {}
    }
}
