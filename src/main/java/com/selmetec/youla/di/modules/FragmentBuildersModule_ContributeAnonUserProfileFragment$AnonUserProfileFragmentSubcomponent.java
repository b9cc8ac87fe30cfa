/*
 * Declares an injector that performs members injection on an AnonUserProfileFragment, with a
 * nested factory that creates it from the fragment instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.user.AnonUserProfileFragment;

import dagger.android.AndroidInjector;

public interface FragmentBuildersModule_ContributeAnonUserProfileFragment$AnonUserProfileFragmentSubcomponent
    extends AndroidInjector<AnonUserProfileFragment> {
  public interface Factory extends AndroidInjector.Factory<AnonUserProfileFragment> {
  }
}
