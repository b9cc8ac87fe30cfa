/*
 * Declares the Dagger Android subcomponent that injects members into an AnonUserProfileFragment;
 * its nested Factory creates one injector per fragment instance.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.fragments.user.AnonUserProfileFragment;

import dagger.android.AndroidInjector;

public interface PacketsBuildersModule_ContributeAnonUserProfileFragment$AnonUserProfileFragmentSubcomponent extends AndroidInjector<AnonUserProfileFragment> {
  interface Factory extends AndroidInjector.Factory<AnonUserProfileFragment> {}
}
