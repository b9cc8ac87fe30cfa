/*
 * Registers P2pRateStarsDialogFragment with dagger.android by binding its subcomponent factory
 * into the injector map under the dialog's class. A lookup by that class yields the factory that
 * builds the dialog's injector.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.p2prate.presentation.stars.P2pRateStarsDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = P2pRateBuilderModule_ContributeP2pRateStarsDialogFragment.P2pRateStarsDialogFragmentSubcomponent.class)
public abstract class P2pRateBuilderModule_ContributeP2pRateStarsDialogFragment {

	/**
	 * Declared without modules, so the dialog's dependencies come only from the parent graph.
	 */
	@Subcomponent
	public interface P2pRateStarsDialogFragmentSubcomponent extends AndroidInjector<P2pRateStarsDialogFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<P2pRateStarsDialogFragment> {}
	}

	private P2pRateBuilderModule_ContributeP2pRateStarsDialogFragment() {}

	@dagger.Binds
	@dagger.multibindings.IntoMap
	@dagger.multibindings.ClassKey(P2pRateStarsDialogFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P2pRateStarsDialogFragmentSubcomponent.Factory builder);

}
