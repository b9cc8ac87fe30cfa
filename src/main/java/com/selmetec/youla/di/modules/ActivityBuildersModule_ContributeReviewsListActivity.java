/*
 * Gives ReviewsListActivity an injection subcomponent registered under its class key. The
 * subcomponent installs ReviewsListFragmentBuildersModule and InputAnswerFragmentBuildersModule,
 * so the bindings of both modules are available only within this activity's graph.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.reviews.ReviewsListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
        subcomponents = ActivityBuildersModule_ContributeReviewsListActivity.ReviewsListActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeReviewsListActivity {
    private ActivityBuildersModule_ContributeReviewsListActivity() {}

    @dagger.Binds
    @dagger.multibindings.IntoMap
    @dagger.multibindings.ClassKey(ReviewsListActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewsListActivitySubcomponent.Factory builder);

    /**
     * A binding of the same type declared in both modules would clash here and make the Dagger
     * graph fail to build.
     */
    @Subcomponent(
            modules = {
                    ReviewsListFragmentBuildersModule.class,
                    InputAnswerFragmentBuildersModule.class,
            }
    )
    public interface ReviewsListActivitySubcomponent extends AndroidInjector<ReviewsListActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<ReviewsListActivity> {}
    }
}
