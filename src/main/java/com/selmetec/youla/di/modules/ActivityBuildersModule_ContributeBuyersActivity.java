/*
 * Makes BuyersActivity injectable. It declares a subcomponent whose factory is bound into the
 * AndroidInjector factory map under the BuyersActivity class key.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.reviews.BuyersActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeBuyersActivity.BuyersActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeBuyersActivity {
  private ActivityBuildersModule_ContributeBuyersActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(BuyersActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BuyersActivitySubcomponent.Factory builder);

  /**
   * Has no modules, so only parent bindings and the activity instance are available.
   */
  @Subcomponent
  public interface BuyersActivitySubcomponent extends AndroidInjector<BuyersActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<BuyersActivity> {}
  }
}
