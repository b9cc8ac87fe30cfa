/*
 * Puts the ExternalPromocodesActivity subcomponent factory into the map of AndroidInjector
 * factories under that activity's class, so injecting the activity creates a subcomponent that
 * fills its members.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.ExternalPromocodesActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeExternalPromocodesActivity.ExternalPromocodesActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeExternalPromocodesActivity {
    private ActivityBuildersModule_ContributeExternalPromocodesActivity() {}

    /**
     * The lookup is by the activity's class, so this key has to name the same class the
     * subcomponent injects, as it does here.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ExternalPromocodesActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ExternalPromocodesActivitySubcomponent.Factory builder);

    /**
     * Member injector for ExternalPromocodesActivity. The Factory creates one per activity instance.
     */
    @Subcomponent
    public interface ExternalPromocodesActivitySubcomponent extends AndroidInjector<ExternalPromocodesActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ExternalPromocodesActivity> {}
    }
}
