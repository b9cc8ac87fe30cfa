/*
 * Registers ProductStatisticsPageFragment with dagger.android. The module names the subcomponent
 * and binds its factory into the injector map under the fragment's class, which is where the
 * injector for that fragment is obtained.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.product.statistic.presentation.ProductStatisticsPageFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ProductStatisticsModule_ContributeProductStatisticsPageFragment.ProductStatisticsPageFragmentSubcomponent.class)
public abstract class ProductStatisticsModule_ContributeProductStatisticsPageFragment {

	/**
	 * No modules are installed here, so every dependency of the fragment must be bound in the
	 * enclosing component.
	 */
	@Subcomponent
	public interface ProductStatisticsPageFragmentSubcomponent extends AndroidInjector<ProductStatisticsPageFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<ProductStatisticsPageFragment> {}
	}

	private ProductStatisticsModule_ContributeProductStatisticsPageFragment() {}

	@dagger.Binds
	@dagger.multibindings.IntoMap
	@dagger.multibindings.ClassKey(ProductStatisticsPageFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProductStatisticsPageFragmentSubcomponent.Factory builder);

}
