/*
 * Registers VkCrosspostingActivity with dagger-android. Its subcomponent factory is bound into the
 * class-keyed map of injector factories, so injecting the activity creates a
 * VkCrosspostingActivitySubcomponent that fills its fields.
 */
package com.selmetec.youla.crossposting.di;

import com.selmetec.youla.crossposting.presentation.VkCrosspostingActivity;
import com.selmetec.youla.di.qualifier.ActivityScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = VkCrosspostingActivityModule_VkCrosspostingActivity$youla.VkCrosspostingActivitySubcomponent.class
)
public abstract class VkCrosspostingActivityModule_VkCrosspostingActivity$youla {
  private VkCrosspostingActivityModule_VkCrosspostingActivity$youla() {
  }

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VkCrosspostingActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VkCrosspostingActivitySubcomponent.Factory builder);

  /**
   * Installs VkCrosspostingFragmentModule. ActivityScope bindings get one instance per
   * subcomponent, so one per injected VkCrosspostingActivity.
   */
  @ActivityScope
  @Subcomponent(modules = VkCrosspostingFragmentModule.class)
  public interface VkCrosspostingActivitySubcomponent extends AndroidInjector<VkCrosspostingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VkCrosspostingActivity> {}
  }
}
