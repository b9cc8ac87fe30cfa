package com.selmetec.youla.service_request.di;

import com.selmetec.youla.service_request.presentation.ServiceRequestActivity;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = ServiceRequestBuildersModule_ContributeServiceRequestActivity.ServiceRequestActivitySubcomponent.class
)
public abstract class ServiceRequestBuildersModule_ContributeServiceRequestActivity {
  /**
   * Private constructor: the module only declares the subcomponent and is never instantiated.
   */
  private ServiceRequestBuildersModule_ContributeServiceRequestActivity() {}

  @Subcomponent
  public interface ServiceRequestActivitySubcomponent extends AndroidInjector<ServiceRequestActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServiceRequestActivity> {}
  }
}
