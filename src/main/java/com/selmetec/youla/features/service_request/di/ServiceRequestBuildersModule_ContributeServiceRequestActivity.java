/*
 * Registers a factory for a subcomponent that injects ServiceRequestActivity, keyed in a
 * multibound map by the activity's class. Dagger's Android injection can then find the matching
 * injector by class.
 */
package com.selmetec.youla.features.service_request.di;

import com.selmetec.youla.features.service_request.presentation.ServiceRequestActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the {@link AndroidInjector} subcomponent that may inject an instance of
 * {@link ServiceRequestActivity}.
 */
@dagger.Module(subcomponents = ServiceRequestBuildersModule_ContributeServiceRequestActivity.ServiceRequestActivitySubcomponent.class)
public abstract class ServiceRequestBuildersModule_ContributeServiceRequestActivity {
  /**
   * The private constructor means the module cannot be instantiated from outside. It serves only
   * through its annotations and abstract binding.
   */
  private ServiceRequestBuildersModule_ContributeServiceRequestActivity() {}

  /**
   * Binds the subcomponent's Factory into the map under the ServiceRequestActivity class key.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(ServiceRequestActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ServiceRequestActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ServiceRequestActivitySubcomponent extends AndroidInjector<ServiceRequestActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServiceRequestActivity> {}
  }
}
