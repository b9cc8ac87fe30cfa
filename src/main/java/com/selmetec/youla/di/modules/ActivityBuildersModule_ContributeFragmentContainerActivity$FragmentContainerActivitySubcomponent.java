package com.selmetec.youla.di.modules;

import com.selmetec.youla.activities.user.FragmentContainerActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for FragmentContainerActivity. The Factory creates one per activity instance.
 */
public interface ActivityBuildersModule_ContributeFragmentContainerActivity$FragmentContainerActivitySubcomponent
    extends AndroidInjector<FragmentContainerActivity> {
  interface Factory extends AndroidInjector.Factory<FragmentContainerActivity> {}
}
