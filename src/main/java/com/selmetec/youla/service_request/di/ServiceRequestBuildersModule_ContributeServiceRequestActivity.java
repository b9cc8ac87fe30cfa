/*
 * Registers a per-activity subcomponent for ServiceRequestActivity with Dagger Android. The
 * abstract binding puts the subcomponent's Factory into a map keyed by the activity class. A
 * dispatching injector looks up that key to inject each ServiceRequestActivity instance.
 */
package com.selmetec.youla.service_request.di;

import com.selmetec.youla.service_request.presentation.ServiceRequestActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
  subcomponents = ServiceRequestBuildersModule_ContributeServiceRequestActivity.ServiceRequestActivitySubcomponent.class
)
public abstract class ServiceRequestBuildersModule_ContributeServiceRequestActivity {
  /**
   * Private constructor: the module only declares the subcomponent and its binding and is never instantiated.
   */
  private ServiceRequestBuildersModule_ContributeServiceRequestActivity() {}

  @Binds
  @IntoMap
  @ClassKey(ServiceRequestActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ServiceRequestActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ServiceRequestActivitySubcomponent extends AndroidInjector<ServiceRequestActivity> {
    /**
     * The subcomponent lists no modules of its own, so the bindings it uses come from its parent
     * graph.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ServiceRequestActivity> {}
  }
}
