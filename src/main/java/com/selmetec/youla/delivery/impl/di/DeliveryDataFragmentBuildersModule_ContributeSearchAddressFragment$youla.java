/*
 * Registers SearchAddressFragment with dagger.android. The module lists the fragment's
 * subcomponent so the installing component becomes its parent. The binding below then files the
 * generated Factory under SearchAddressFragment.class for lookup when the fragment is injected.
 */
package com.selmetec.youla.delivery.impl.di;

import com.selmetec.youla.delivery.impl.internal.presentation.data.SearchAddressFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents =
        DeliveryDataFragmentBuildersModule_ContributeSearchAddressFragment$youla.SearchAddressFragmentSubcomponent.class
)
public abstract class DeliveryDataFragmentBuildersModule_ContributeSearchAddressFragment$youla {
  private DeliveryDataFragmentBuildersModule_ContributeSearchAddressFragment$youla() {}

  /**
   * Puts the Factory into the multibound map of injector factories; a second binding with the same
   * class key in one component would be a duplicate-key error.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(SearchAddressFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SearchAddressFragmentSubcomponent.Factory builder);

  /**
   * Registers SearchAddressFragment's injector. It has no modules or scope, so the fragment shares
   * whatever its parent component provides.
   */
  @Subcomponent
  public interface SearchAddressFragmentSubcomponent extends AndroidInjector<SearchAddressFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SearchAddressFragment> {}
  }
}
