/*
 * Adds ChooseDeliveryPointFragment to dagger.android's class-keyed map of injector factories.
 * Naming the subcomponent in the module makes the installing component its parent. The @Binds
 * method then files the subcomponent's Factory under the fragment class, where it is looked up
 * when the fragment is injected.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.delivery.impl.internal.presentation.point.ChooseDeliveryPointFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Installing this module lets its component build ChooseDeliveryPointFragment's injector through
 * the Factory below. Without it, injecting that fragment fails at runtime.
 */
@dagger.Module(subcomponents =
        ChooseDeliveryPointFragmentBuildersModule_ContributeChooseDeliveryPointFragment$youla.ChooseDeliveryPointFragmentSubcomponent.class
)
public abstract class ChooseDeliveryPointFragmentBuildersModule_ContributeChooseDeliveryPointFragment$youla {
  private ChooseDeliveryPointFragmentBuildersModule_ContributeChooseDeliveryPointFragment$youla() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ChooseDeliveryPointFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ChooseDeliveryPointFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent has no scope and no modules, so every binding the fragment needs must come
   * from the parent component.
   */
  @Subcomponent
  public interface ChooseDeliveryPointFragmentSubcomponent extends AndroidInjector<ChooseDeliveryPointFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ChooseDeliveryPointFragment> {}
  }
}
