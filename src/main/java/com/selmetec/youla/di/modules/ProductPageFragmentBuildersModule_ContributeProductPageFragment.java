/*
 * Registers ProductPageFragment with dagger.android by binding its subcomponent factory into the
 * injector map, keyed by the fragment class. The subcomponent declares no modules and resolves
 * everything from the parent graph.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.product.details.presentation.ProductPageFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ProductPageFragmentBuildersModule_ContributeProductPageFragment.ProductPageFragmentSubcomponent.class)
public abstract class ProductPageFragmentBuildersModule_ContributeProductPageFragment {

	@Subcomponent
	public interface ProductPageFragmentSubcomponent extends AndroidInjector<ProductPageFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<ProductPageFragment> {}
	}

	private ProductPageFragmentBuildersModule_ContributeProductPageFragment() {}

	/**
	 * The parameter is the subcomponent's own factory, so no hand-written factory class is needed.
	 */
	@dagger.Binds
	@dagger.multibindings.IntoMap
	@dagger.multibindings.ClassKey(ProductPageFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductPageFragmentSubcomponent.Factory builder);

}
