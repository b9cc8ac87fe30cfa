/*
 * Makes MapDeliveryPointFragment injectable through dagger.android. The module attaches a
 * subcomponent for the fragment and binds the subcomponent's Factory into the injector-factory
 * map, keyed by the fragment's class.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.fragments.payment.MapDeliveryPointFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Module which provides factory for {@link MapDeliveryPointFragment}
 */
@dagger.Module(subcomponents = ChooseDeliveryPointFragmentBuildersModule_ContributeMapDeliveryPointFragment.MapDeliveryPointFragmentSubcomponent.class)
public abstract class ChooseDeliveryPointFragmentBuildersModule_ContributeMapDeliveryPointFragment {
   /**
    * The private constructor means instances are never created; only the annotations and abstract
    * declarations are read.
    */
   private ChooseDeliveryPointFragmentBuildersModule_ContributeMapDeliveryPointFragment() {
   }

   @dagger.Binds
   @dagger.multibindings.IntoMap
   @dagger.multibindings.ClassKey(MapDeliveryPointFragment.class)
   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MapDeliveryPointFragmentSubcomponent.Factory builder);

   /**
    * The subcomponent lists no modules of its own, so injecting the fragment draws only on
    * bindings visible from the parent component.
    */
   @Subcomponent
   public interface MapDeliveryPointFragmentSubcomponent extends AndroidInjector<MapDeliveryPointFragment> {
      @Subcomponent.Factory
      interface Factory extends AndroidInjector.Factory<MapDeliveryPointFragment> {
      }
   }
}
