/*
 * Makes AnonUserProfileFragment injectable through dagger.android. The module declares a
 * subcomponent and binds that subcomponent's factory into a map keyed by the fragment's class. The
 * injector looked up under that class builds the subcomponent and injects the fragment's members.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.own_profile.presentation.AnonUserProfileFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = MyProfileFragmentBuildersModule_ContributeAnonUserProfileFragment.AnonUserProfileFragmentSubcomponent.class)
public abstract class MyProfileFragmentBuildersModule_ContributeAnonUserProfileFragment {

	@Subcomponent
	public interface AnonUserProfileFragmentSubcomponent extends AndroidInjector<AnonUserProfileFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<AnonUserProfileFragment> {}
	}

	/**
	 * The map key is the fragment class, so a second ClassKey entry for the same class would be
	 * rejected as a duplicate.
	 */
	@Binds
	@IntoMap
	@ClassKey(AnonUserProfileFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AnonUserProfileFragmentSubcomponent.Factory builder);

	/**
	 * Private constructor: this class only carries the subcomponent declaration and its binding.
	 */
	private MyProfileFragmentBuildersModule_ContributeAnonUserProfileFragment() {}

}
