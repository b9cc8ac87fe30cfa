/*
 * Lets dagger.android inject P2pRateOptionsDialogFragment. The factory of a module-less
 * subcomponent is bound into the injector map under the dialog's class and is looked up by that
 * class when the dialog is injected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.p2prate.presentation.options.P2pRateOptionsDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = P2pRateBuilderModule_ContributeP2pRateOptionsDialogFragment.P2pRateOptionsDialogFragmentSubcomponent.class)
public abstract class P2pRateBuilderModule_ContributeP2pRateOptionsDialogFragment {

	@Subcomponent
	public interface P2pRateOptionsDialogFragmentSubcomponent extends AndroidInjector<P2pRateOptionsDialogFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<P2pRateOptionsDialogFragment> {}
	}

	private P2pRateBuilderModule_ContributeP2pRateOptionsDialogFragment() {}

	/**
	 * Binding the factory as AndroidInjector.Factory<?> is what lets one map hold factories for
	 * many different classes.
	 */
	@dagger.Binds
	@dagger.multibindings.IntoMap
	@dagger.multibindings.ClassKey(P2pRateOptionsDialogFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P2pRateOptionsDialogFragmentSubcomponent.Factory builder);

}
