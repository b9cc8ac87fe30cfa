/*
 * Declares an injector subcomponent for FlagsSetListActivity and registers its factory in the
 * class-keyed AndroidInjector factory map, so the activity can be injected on request.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.debug_menu.flags.FlagsSetListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeFlagsSetListActivity.FlagsSetListActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeFlagsSetListActivity {
  private ActivityBuildersModule_ContributeFlagsSetListActivity() {}

  /**
   * Exactly one map entry may use the FlagsSetListActivity key; a duplicate would be rejected.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(FlagsSetListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(FlagsSetListActivitySubcomponent.Factory builder);

  /**
   * Installs no modules of its own, so it sees only parent bindings and the activity itself.
   */
  @Subcomponent
  public interface FlagsSetListActivitySubcomponent extends AndroidInjector<FlagsSetListActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<FlagsSetListActivity> {}
  }
}
