/*
 * Registers an injector subcomponent for DiscountManagementActivity, binding its factory into the
 * map of AndroidInjector factories under the DiscountManagementActivity class. Injection requests
 * for that activity are routed through this entry.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.discount_management.presentation.DiscountManagementActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ActivityBuildersModule_ContributeDiscountManagementActivity.DiscountManagementActivitySubcomponent.class
)
public abstract class ActivityBuildersModule_ContributeDiscountManagementActivity {
  private ActivityBuildersModule_ContributeDiscountManagementActivity() {}

  /**
   * The value is the subcomponent's Factory, so each injection creates a fresh subcomponent rather
   * than reusing one.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(DiscountManagementActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(DiscountManagementActivitySubcomponent.Factory builder);

  /**
   * Has no modules of its own; it relies on parent bindings plus the activity instance.
   */
  @Subcomponent
  public interface DiscountManagementActivitySubcomponent extends AndroidInjector<DiscountManagementActivity> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<DiscountManagementActivity> {}
  }
}
