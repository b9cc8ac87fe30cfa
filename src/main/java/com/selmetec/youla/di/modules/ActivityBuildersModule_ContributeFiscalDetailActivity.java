/*
 * Lets FiscalDetailActivity be injected by declaring its subcomponent and binding that
 * subcomponent's factory into the class-keyed map of activity injector factories.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.profile_payments.presentation.FiscalDetailActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeFiscalDetailActivity.FiscalDetailActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeFiscalDetailActivity {
  private ActivityBuildersModule_ContributeFiscalDetailActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(FiscalDetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FiscalDetailActivitySubcomponent.Factory builder);

  /**
   * With no modules installed, injection uses only bindings inherited from the parent plus the
   * FiscalDetailActivity instance.
   */
  @Subcomponent
  public interface FiscalDetailActivitySubcomponent extends AndroidInjector<FiscalDetailActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FiscalDetailActivity> {}
  }
}
