/*
 * Registers UserProductsListFragment with dagger.android. The module lists a subcomponent and
 * binds its factory into the injector map under the fragment's class, so a lookup by that class
 * can build the injector.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.user_profile.presentation.UserProductsListFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = ProductListFragmentBuildersModule_ContributeUserProductsListFragment.UserProductsListFragmentSubcomponent.class)
public abstract class ProductListFragmentBuildersModule_ContributeUserProductsListFragment {

	/**
	 * Has no modules of its own, so the fragment is injected only from bindings of the enclosing
	 * component.
	 */
	@Subcomponent
	public interface UserProductsListFragmentSubcomponent extends AndroidInjector<UserProductsListFragment> {
		@Subcomponent.Factory
		public interface Factory extends AndroidInjector.Factory<UserProductsListFragment> {}
	}

	private ProductListFragmentBuildersModule_ContributeUserProductsListFragment() {}

	@dagger.Binds
	@dagger.multibindings.IntoMap
	@dagger.multibindings.ClassKey(UserProductsListFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(UserProductsListFragmentSubcomponent.Factory builder);

}
