/*
 * Declares a subcomponent that injects PreferencesContainerFragment and attaches it to the module.
 * The subcomponent is scoped with FavoriteScope and includes FavoriteFragmentBuildersModule. Its
 * nested Factory creates one injector per container instance.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.di.scope.FavoriteScope;
import com.selmetec.youla.fragments.main.PreferencesContainerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link PreferencesContainerFragment}
 */
@dagger.Module(subcomponents = FeedFragmentsBuildersModule_ContributePreferencesContainerFragment.PreferencesContainerFragmentSubcomponent.class)
public abstract class FeedFragmentsBuildersModule_ContributePreferencesContainerFragment {
   /**
    * The private constructor means the module is never instantiated.
    */
   private FeedFragmentsBuildersModule_ContributePreferencesContainerFragment() {
   }

   /**
    * FavoriteScope bindings live as long as this subcomponent. The subcomponents declared by
    * FavoriteFragmentBuildersModule become children of it and can share those scoped instances.
    */
   @FavoriteScope
   @Subcomponent(modules = {FavoriteFragmentBuildersModule.class})
   public interface PreferencesContainerFragmentSubcomponent extends AndroidInjector<PreferencesContainerFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<PreferencesContainerFragment> {
      }
   }
}
