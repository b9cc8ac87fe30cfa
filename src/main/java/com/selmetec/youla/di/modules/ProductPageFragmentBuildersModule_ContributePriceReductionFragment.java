/*
 * Registers PriceReductionDialogFragment with dagger.android. Its subcomponent factory is placed
 * in the injector map under the dialog's class, so injecting by that class builds a subcomponent
 * for the dialog.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.pricereduction.PriceReductionDialogFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ProductPageFragmentBuildersModule_ContributePriceReductionFragment.PriceReductionDialogFragmentSubcomponent.class)
public abstract class ProductPageFragmentBuildersModule_ContributePriceReductionFragment {

	@Subcomponent
	public interface PriceReductionDialogFragmentSubcomponent extends AndroidInjector<PriceReductionDialogFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<PriceReductionDialogFragment> {}
	}

	private ProductPageFragmentBuildersModule_ContributePriceReductionFragment() {}

	/**
	 * Only the class given in ClassKey decides which injection requests reach this factory,
	 * whatever the module itself is called.
	 */
	@dagger.Binds
	@dagger.multibindings.IntoMap
	@dagger.multibindings.ClassKey(PriceReductionDialogFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PriceReductionDialogFragmentSubcomponent.Factory builder);

}
