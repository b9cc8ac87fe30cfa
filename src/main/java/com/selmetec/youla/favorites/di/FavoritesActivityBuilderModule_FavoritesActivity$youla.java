/*
 * Registers FavoritesActivity with Dagger Android by putting its subcomponent factory into the
 * class-keyed injector factory map.
 */
package com.selmetec.youla.favorites.di;

import com.selmetec.youla.favorites.FavoritesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
		subcomponents = FavoritesActivityBuilderModule_FavoritesActivity$youla.FavoritesActivitySubcomponent.class
)
public abstract class FavoritesActivityBuilderModule_FavoritesActivity$youla {
	private FavoritesActivityBuilderModule_FavoritesActivity$youla() {}

	@Binds
	@IntoMap
	@ClassKey(FavoritesActivity.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
			FavoritesActivitySubcomponent.Factory builder);

	/**
	 * Carries no scope annotation, so it can hold no scoped bindings of its own; it installs the
	 * favorites activity module and the fragment builder module.
	 */
	@Subcomponent(
			modules = {FavoritesActivityModule.class, FavoritesFragmentBuilderModule.class}
	)
	public interface FavoritesActivitySubcomponent extends AndroidInjector<FavoritesActivity> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<FavoritesActivity> {}
	}
}
