/*
 * Declares an AndroidInjector for AuthFragment, with a nested Factory type that creates such
 * injectors.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.auth.presentation.AuthFragment;

import dagger.android.AndroidInjector;

public interface AuthFragmentBuildersModule_ContributeAuthFragment$AuthFragmentSubcomponent extends
    AndroidInjector<AuthFragment> {
  interface Factory extends
      AndroidInjector.Factory<AuthFragment> {
  }
}
