/*
 * Registers an injector for VkBindingFragment. It defines a subcomponent and binds the
 * subcomponent's factory into a map keyed by the fragment class, so dagger-android can look the
 * factory up when the fragment is injected.
 */
package com.selmetec.youla.auth.vkbinding.di;

import com.selmetec.youla.auth.vkbinding.VkBindingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = VkBindingFragmentModule_VkBindingFragment.VkBindingFragmentSubcomponent.class)
public abstract class VkBindingFragmentModule_VkBindingFragment {
  /**
   * Not instantiable; the module carries only abstract bindings.
   */
  private VkBindingFragmentModule_VkBindingFragment() {
  }

  /**
   * Adds the subcomponent factory as the map value under the key VkBindingFragment.class.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(VkBindingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VkBindingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VkBindingFragmentSubcomponent extends AndroidInjector<VkBindingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VkBindingFragment> {
    }
  }
}
