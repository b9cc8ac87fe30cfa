/*
 * Lets dagger-android inject PortfoliosActivity: the Factory of an ActivityScope subcomponent is
 * bound into the injector map under the activity's class, and that subcomponent installs the
 * fragment builders module, whose fragment subcomponents can use its bindings.
 */
package com.selmetec.youla.portfolio.di;

import com.selmetec.youla.di.qualifier.ActivityScope;
import com.selmetec.youla.portfolio.PortfoliosActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * This module is declared, so that Dagger can generate a subcomponent for us.
 */
@dagger.Module(
    subcomponents = PortfolioActivityModule_ContributePortfolioActivity$youla.PortfoliosActivitySubcomponent.class
)
public abstract class PortfolioActivityModule_ContributePortfolioActivity$youla {
  private PortfolioActivityModule_ContributePortfolioActivity$youla() {
  }

  /**
   * The Factory is bound, not a subcomponent, so a new subcomponent and graph are created for each
   * activity instance that is injected.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(PortfoliosActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PortfoliosActivitySubcomponent.Factory builder);

  @ActivityScope
  @Subcomponent(
      modules = {
        PortfoliosFragmentBuildersModule.class,
      }
  )
  public interface PortfoliosActivitySubcomponent extends AndroidInjector<PortfoliosActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PortfoliosActivity> {
    }
  }
}
