/*
 * Declares the injector subcomponent for AddReviewActivity and registers its factory under the
 * AddReviewActivity class key. The dispatching injector can then build that subcomponent when the
 * activity asks to be injected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.review.AddReviewActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeAddReviewActivity.AddReviewActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeAddReviewActivity {
  private ActivityBuildersModule_ContributeAddReviewActivity() {}

  /**
   * The map lookup uses the exact activity class, so a subclass of AddReviewActivity would not
   * match this entry.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(AddReviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AddReviewActivitySubcomponent.Factory builder);

  /**
   * Installing AddReviewFragmentBuildersModule here means the bindings it contributes exist only
   * inside an AddReviewActivity's injection graph.
   */
  @Subcomponent(modules = AddReviewFragmentBuildersModule.class)
  public interface AddReviewActivitySubcomponent extends AndroidInjector<AddReviewActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<AddReviewActivity> {}
  }
}
