/*
 * Declares a subcomponent that injects ProfileDeleteSmsConfirmFragment. It also binds that
 * subcomponent's factory into a map keyed by the fragment's class, which lets a
 * DispatchingAndroidInjector find the right injector from the fragment's type. The module is
 * abstract and its constructor private, so it is never instantiated and only declares bindings.
 */
package com.selmetec.youla.profile_delete.di;

import com.selmetec.youla.profile_delete.fragment.ProfileDeleteSmsConfirmFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ProfileDeleteFragmentModule_SmsConfirmFragment.ProfileDeleteSmsConfirmFragmentSubcomponent.class
)
public abstract class ProfileDeleteFragmentModule_SmsConfirmFragment {
  private ProfileDeleteFragmentModule_SmsConfirmFragment() {
  }

  /**
   * The map key is the fragment class, which is what the dispatching injector looks up at runtime.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ProfileDeleteSmsConfirmFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfileDeleteSmsConfirmFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ProfileDeleteSmsConfirmFragmentSubcomponent extends AndroidInjector<ProfileDeleteSmsConfirmFragment> {
    /**
     * The fragment instance passed to this factory's create becomes the seed instance that the
     * subcomponent injects.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ProfileDeleteSmsConfirmFragment> {
    }
  }
}
