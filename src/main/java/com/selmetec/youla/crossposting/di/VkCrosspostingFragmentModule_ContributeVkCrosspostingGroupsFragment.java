/*
 * Registers an unscoped Dagger subcomponent that injects VkCrosspostingGroupsFragment, and binds
 * its factory into the class-keyed map of injector factories.
 */
package com.selmetec.youla.crossposting.di;

import com.selmetec.youla.crossposting.presentation.vkcrosspostinggroups.VkCrosspostingGroupsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = VkCrosspostingFragmentModule_ContributeVkCrosspostingGroupsFragment.VkCrosspostingGroupsFragmentSubcomponent.class
)
public abstract class VkCrosspostingFragmentModule_ContributeVkCrosspostingGroupsFragment {
  private VkCrosspostingFragmentModule_ContributeVkCrosspostingGroupsFragment() {
  }

  /**
   * Keyed by VkCrosspostingGroupsFragment.class, so the fragment's own class picks this factory
   * when it is injected.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VkCrosspostingGroupsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VkCrosspostingGroupsFragmentSubcomponent.Factory builder);

  /**
   * Unlike the VkCrosspostingFragment subcomponent, this one has no scope annotation and adds no
   * scope of its own.
   */
  @Subcomponent
  public interface VkCrosspostingGroupsFragmentSubcomponent extends AndroidInjector<VkCrosspostingGroupsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VkCrosspostingGroupsFragment> {}
  }
}
