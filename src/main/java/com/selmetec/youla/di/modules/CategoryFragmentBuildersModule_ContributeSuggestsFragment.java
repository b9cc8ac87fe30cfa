/*
 * Registers SuggestsFragment with dagger.android injection. The module installs a subcomponent,
 * and the abstract binding puts that subcomponent's factory into the injector-factory map under
 * the fragment's class. Injection looks that key up to obtain a fresh injector for the fragment.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.category.SuggestsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link SuggestsFragment}
 */
@dagger.Module(subcomponents = CategoryFragmentBuildersModule_ContributeSuggestsFragment.SuggestsFragmentSubcomponent.class)
public abstract class CategoryFragmentBuildersModule_ContributeSuggestsFragment {
   /**
    * The private constructor keeps this abstract holder of binding declarations from ever being
    * instantiated or subclassed.
    */
   private CategoryFragmentBuildersModule_ContributeSuggestsFragment() {
   }

   /**
    * The binding adds the factory as a map value rather than binding AndroidInjector.Factory
    * directly.
    */
   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.multibindings.ClassKey(SuggestsFragment.class)
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SuggestsFragmentSubcomponent.Factory builder);

   @Subcomponent
   public interface SuggestsFragmentSubcomponent extends AndroidInjector<SuggestsFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<SuggestsFragment> {
      }
   }
}
