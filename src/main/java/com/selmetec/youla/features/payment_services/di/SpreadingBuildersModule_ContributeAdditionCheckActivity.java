/*
 * Adds AdditionCheckActivity to Dagger Android injection. The module declares a child subcomponent
 * that includes AdditionCheckBuilderModule and binds its factory into the class-keyed injector
 * map, so each AdditionCheckActivity injection gets its own subcomponent instance.
 */
package com.selmetec.youla.features.payment_services.di;

import com.selmetec.youla.di.modules.AdditionCheckBuilderModule;
import com.selmetec.youla.tariff.addition_chek.presentation.AdditionCheckActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(subcomponents = SpreadingBuildersModule_ContributeAdditionCheckActivity.AdditionCheckActivitySubcomponent.class)
public abstract class SpreadingBuildersModule_ContributeAdditionCheckActivity {
  private SpreadingBuildersModule_ContributeAdditionCheckActivity() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(AdditionCheckActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdditionCheckActivitySubcomponent.Factory builder);

  /**
   * The modules listed here extend only this activity's graph, and sibling subcomponents cannot
   * see their bindings.
   */
  @Subcomponent(modules = AdditionCheckBuilderModule.class)
  public interface AdditionCheckActivitySubcomponent extends AndroidInjector<AdditionCheckActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdditionCheckActivity> {}
  }
}
