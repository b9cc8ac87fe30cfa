/*
 * Registers CategoryFragment for dagger.android injection. A subcomponent is declared for the
 * fragment and listed on the module. Its Factory is then bound into the injector-factory map keyed
 * by CategoryFragment's class, where per-instance injectors are looked up.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.category.CategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provides factory for {@link CategoryFragment}
 */
@dagger.Module(subcomponents = CreateProductFragmentBuildersModule_ContributeCategoryFragment.CategoryFragmentSubcomponent.class)
public abstract class CreateProductFragmentBuildersModule_ContributeCategoryFragment {
   /**
    * The private constructor means the module is never instantiated.
    */
   private CreateProductFragmentBuildersModule_ContributeCategoryFragment() {
   }

   /**
    * The abstract method has no body; the parameter type alone tells which factory becomes the map
    * value under the CategoryFragment key.
    */
   @Binds
   @IntoMap
   @ClassKey(CategoryFragment.class)
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
         CategoryFragmentSubcomponent.Factory builder);

   /**
    * Without listed modules, this subcomponent resolves the fragment's dependencies from its
    * parent's bindings.
    */
   @Subcomponent
   public interface CategoryFragmentSubcomponent extends AndroidInjector<CategoryFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<CategoryFragment> {
      }
   }
}
