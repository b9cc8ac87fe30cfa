/*
 * Registers ChooseCategoryFragment for dagger.android injection. The module adds a subcomponent
 * for the fragment and binds that subcomponent's Factory into the class-keyed injector-factory
 * map. Injection can then obtain a new injector whenever a ChooseCategoryFragment instance is
 * injected.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.add_product.ChooseCategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Module which provides factory for {@link ChooseCategoryFragment}
 */
@dagger.Module(subcomponents = CreateProductFragmentBuildersModule_ContributeChooseCategoryFragment.ChooseCategoryFragmentSubcomponent.class)
public abstract class CreateProductFragmentBuildersModule_ContributeChooseCategoryFragment {
   /**
    * The private constructor means the class serves only as a container of declarations.
    */
   private CreateProductFragmentBuildersModule_ContributeChooseCategoryFragment() {
   }

   /**
    * The entry is keyed by ChooseCategoryFragment's class. Reusing this key in another module of
    * the same component is a duplicate-key error.
    */
   @Binds
   @IntoMap
   @ClassKey(ChooseCategoryFragment.class)
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
         ChooseCategoryFragmentSubcomponent.Factory builder);

   @Subcomponent
   public interface ChooseCategoryFragmentSubcomponent extends AndroidInjector<ChooseCategoryFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<ChooseCategoryFragment> {
      }
   }
}
