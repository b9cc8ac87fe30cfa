/*
 * Registers a Dagger subcomponent that injects PreferencesContainerFragment. Its factory is bound
 * into a map keyed by the fragment class, so dagger.android can find the matching injector for
 * that fragment at runtime. The subcomponent carries FavoriteScope and installs
 * FavoriteFragmentBuildersModule.
 */
package com.selmetec.youla.favorites.di;

import com.selmetec.youla.di.modules.FavoriteFragmentBuildersModule;
import com.selmetec.youla.di.scope.FavoriteScope;
import com.selmetec.youla.fragments.main.PreferencesContainerFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
		subcomponents = FavoritesFragmentBuilderModule_PreferencesContainerFragment.PreferencesContainerFragmentSubcomponent.class
)
public abstract class FavoritesFragmentBuilderModule_PreferencesContainerFragment {
	/**
	 * The private constructor keeps this abstract module from being instantiated, since it only
	 * holds binding declarations.
	 */
	private FavoritesFragmentBuilderModule_PreferencesContainerFragment() {}

	@Binds
	@IntoMap
	@ClassKey(PreferencesContainerFragment.class)
	abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
			PreferencesContainerFragmentSubcomponent.Factory builder);

	@FavoriteScope
	@Subcomponent(
			modules = FavoriteFragmentBuildersModule.class
	)
	public interface PreferencesContainerFragmentSubcomponent extends AndroidInjector<PreferencesContainerFragment> {
		@Subcomponent.Factory
		interface Factory extends AndroidInjector.Factory<PreferencesContainerFragment> {}
	}
}
