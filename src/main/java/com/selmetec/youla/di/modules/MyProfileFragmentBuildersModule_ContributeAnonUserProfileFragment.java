package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.own_profile.presentation.AnonUserProfileFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Listing the subcomponent here attaches it to any component that installs this module, so
 * AnonUserProfileFragment can be injected.
 */
@dagger.Module(subcomponents = MyProfileFragmentBuildersModule_ContributeAnonUserProfileFragment.AnonUserProfileFragmentSubcomponent.class)
public abstract class MyProfileFragmentBuildersModule_ContributeAnonUserProfileFragment {

	@Subcomponent
	public interface AnonUserProfileFragmentSubcomponent extends AndroidInjector<AnonUserProfileFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<AnonUserProfileFragment> {}
	}

	/**
	 * Private constructor: this class only carries the subcomponent declaration.
	 */
	private MyProfileFragmentBuildersModule_ContributeAnonUserProfileFragment() {}

}
