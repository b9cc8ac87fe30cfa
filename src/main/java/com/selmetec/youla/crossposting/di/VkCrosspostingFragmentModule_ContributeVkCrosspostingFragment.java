/*
 * Registers a Dagger subcomponent that injects VkCrosspostingFragment and exposes its factory
 * through a class-keyed map, which Android injection looks up at run time.
 */
package com.selmetec.youla.crossposting.di;

import com.selmetec.youla.crossposting.presentation.vkcrossposting.VkCrosspostingFragment;
import com.selmetec.youla.di.qualifier.FragmentScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = VkCrosspostingFragmentModule_ContributeVkCrosspostingFragment.VkCrosspostingFragmentSubcomponent.class
)
public abstract class VkCrosspostingFragmentModule_ContributeVkCrosspostingFragment {
  /**
   * The private constructor keeps the module from being created, since it holds only abstract
   * bindings.
   */
  private VkCrosspostingFragmentModule_ContributeVkCrosspostingFragment() {
  }

  /**
   * Stores the subcomponent factory in the map under VkCrosspostingFragment.class, so a
   * dispatching injector finds it by the fragment's class.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VkCrosspostingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VkCrosspostingFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope lets fragment-scoped bindings live inside each instance of this subcomponent.
   */
  @FragmentScope
  @Subcomponent
  public interface VkCrosspostingFragmentSubcomponent extends AndroidInjector<VkCrosspostingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VkCrosspostingFragment> {}
  }
}
