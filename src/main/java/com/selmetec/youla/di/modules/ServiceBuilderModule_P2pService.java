/*
 * Registers a dagger.android subcomponent for P2pService, with its factory bound into the
 * class-keyed map of injector factories so the service's members can be injected through it.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.p2p.service.P2pService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@dagger.Module(
    subcomponents = ServiceBuilderModule_P2pService.P2pServiceSubcomponent.class
)
public abstract class ServiceBuilderModule_P2pService {
  private ServiceBuilderModule_P2pService() {}

  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(P2pService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(P2pServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface P2pServiceSubcomponent extends AndroidInjector<P2pService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<P2pService> {}
  }
}
