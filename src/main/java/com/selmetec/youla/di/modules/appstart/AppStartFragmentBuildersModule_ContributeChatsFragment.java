/*
 * Registers ChatsFragment with dagger.android by binding its subcomponent factory into the
 * class-keyed injector map. The subcomponent declares no modules, so the fragment is injected from
 * its parent's bindings alone.
 */
package com.selmetec.youla.di.modules.appstart;

import com.selmetec.youla.features.messenger.chats.ChatsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = AppStartFragmentBuildersModule_ContributeChatsFragment.ChatsFragmentSubcomponent.class
)
public abstract class AppStartFragmentBuildersModule_ContributeChatsFragment {
  private AppStartFragmentBuildersModule_ContributeChatsFragment() {}

  /**
   * The fragment's host looks up this factory by the ChatsFragment class when injecting it.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ChatsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChatsFragmentSubcomponent.Factory builder);

  /**
   * Adds only members injection; new dependencies of ChatsFragment belong in a parent module.
   */
  @Subcomponent
  public interface ChatsFragmentSubcomponent extends AndroidInjector<ChatsFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ChatsFragment> {}
  }
}
