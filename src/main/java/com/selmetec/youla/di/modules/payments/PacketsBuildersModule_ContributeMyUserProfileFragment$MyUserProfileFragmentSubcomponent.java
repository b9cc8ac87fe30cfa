/*
 * Declares the Dagger Android subcomponent that injects members into a MyUserProfileFragment; its
 * nested Factory creates one injector per fragment instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.fragments.user.MyUserProfileFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeMyUserProfileFragment$MyUserProfileFragmentSubcomponent extends AndroidInjector<MyUserProfileFragment> {
  interface Factory extends AndroidInjector.Factory<MyUserProfileFragment> {}
}
