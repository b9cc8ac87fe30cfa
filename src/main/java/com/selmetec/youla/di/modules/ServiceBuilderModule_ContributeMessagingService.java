/*
 * Declares an AndroidInjector subcomponent for MessagingService and maps its factory under the
 * MessagingService class key, in the same pattern as the dialog module in this package.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.service.MessagingService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
  subcomponents = ServiceBuilderModule_ContributeMessagingService.MessagingServiceSubcomponent.class
)
public abstract class ServiceBuilderModule_ContributeMessagingService {
  private ServiceBuilderModule_ContributeMessagingService() {}

  /**
   * The map key is MessagingService.class, so the injector lookup goes by the service's exact
   * class.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(MessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MessagingServiceSubcomponent.Factory builder);

  /**
   * Its Factory builds an injector for one MessagingService instance.
   */
  @Subcomponent
  public interface MessagingServiceSubcomponent extends AndroidInjector<MessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MessagingService> {}
  }
}
