/*
 * Registers ReviewActivity for injection through dagger.android by binding its subcomponent
 * factory into the map of injector factories under that activity's class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.review.ReviewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeReviewActivity.ReviewActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeReviewActivity {
    private ActivityBuildersModule_ContributeReviewActivity() {}

    /**
     * The map entry is keyed by ReviewActivity's class; lookup at injection time goes through that
     * key.
     */
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ReviewActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewActivitySubcomponent.Factory builder);

    /**
     * Injects ReviewActivity members. The Factory creates one per activity instance.
     */
    @Subcomponent
    public interface ReviewActivitySubcomponent extends AndroidInjector<ReviewActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviewActivity> {}
    }
}
