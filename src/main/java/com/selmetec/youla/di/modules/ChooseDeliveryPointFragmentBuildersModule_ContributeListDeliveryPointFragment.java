/*
 * Registers ListDeliveryPointFragment for dagger.android injection. The subcomponent named in the
 * module annotation is installed wherever this module is included. Its Factory is bound into the
 * class-keyed injector-factory map, so the fragment's injector can be found by class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.features.delivery.presentation.ListDeliveryPointFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link ListDeliveryPointFragment}
 */
@dagger.Module(subcomponents = ChooseDeliveryPointFragmentBuildersModule_ContributeListDeliveryPointFragment.ListDeliveryPointFragmentSubcomponent.class)
public abstract class ChooseDeliveryPointFragmentBuildersModule_ContributeListDeliveryPointFragment {
   /**
    * The private constructor means the module is used only for its declarations and is never
    * instantiated.
    */
   private ChooseDeliveryPointFragmentBuildersModule_ContributeListDeliveryPointFragment() {
   }

   /**
    * The factory is bound under the ListDeliveryPointFragment class key. A second binding for the
    * same key in one component is a duplicate map key, and the graph then fails to build.
    */
   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.multibindings.ClassKey(ListDeliveryPointFragment.class)
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ListDeliveryPointFragmentSubcomponent.Factory builder);

   @Subcomponent
   public interface ListDeliveryPointFragmentSubcomponent extends AndroidInjector<ListDeliveryPointFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<ListDeliveryPointFragment> {
      }
   }
}
