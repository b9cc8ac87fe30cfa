/*
 * Registers ProfilePaymentsFragment with dagger.android. A lookup by the fragment's class in the
 * injector map finds this subcomponent factory, which creates the injector for the fragment.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ProfilePaymentsFragmentBuildersModule_ContributeProfilePaymentsFragment.ProfilePaymentsFragmentSubcomponent.class)
public abstract class ProfilePaymentsFragmentBuildersModule_ContributeProfilePaymentsFragment {

	@Subcomponent
	public interface ProfilePaymentsFragmentSubcomponent extends AndroidInjector<ProfilePaymentsFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<ProfilePaymentsFragment> {}
	}

	private ProfilePaymentsFragmentBuildersModule_ContributeProfilePaymentsFragment() {}

	/**
	 * Each fragment class may have only one entry in this map, so duplicate ClassKey values across
	 * modules fail at build time.
	 */
	@dagger.Binds
	@dagger.multibindings.IntoMap
	@dagger.multibindings.ClassKey(ProfilePaymentsFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProfilePaymentsFragmentSubcomponent.Factory builder);

}
