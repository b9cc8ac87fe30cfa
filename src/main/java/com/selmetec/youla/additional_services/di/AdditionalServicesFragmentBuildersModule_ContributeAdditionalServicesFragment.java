/*
 * Declares a Dagger subcomponent that injects AdditionalServicesFragment and puts that
 * subcomponent's factory into a multibound map keyed by the fragment class. When a fragment asks
 * to be injected, dagger.android looks up its class in that map, builds a subcomponent through the
 * factory and injects the fragment with it.
 */
package com.selmetec.youla.additional_services.di;

import com.selmetec.youla.additional_services.presentation.AdditionalServicesFragment;
import com.selmetec.youla.di.qualifier.FragmentScope;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(subcomponents = AdditionalServicesFragmentBuildersModule_ContributeAdditionalServicesFragment.AdditionalServicesFragmentSubcomponent.class)
public abstract class AdditionalServicesFragmentBuildersModule_ContributeAdditionalServicesFragment {
  private AdditionalServicesFragmentBuildersModule_ContributeAdditionalServicesFragment() {

  }

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(AdditionalServicesFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdditionalServicesFragmentSubcomponent.Factory builder);

  /**
   * FragmentScope bindings get one instance per subcomponent, and a subcomponent is built for each
   * fragment injected.
   */
  @Subcomponent
  @FragmentScope
  public interface AdditionalServicesFragmentSubcomponent extends AndroidInjector<AdditionalServicesFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdditionalServicesFragment> {
    }
  }
}
