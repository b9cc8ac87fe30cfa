/*
 * Dagger-android module that declares a subcomponent for injecting GoogleMessagingService and adds
 * its factory to the multibound injector map under GoogleMessagingService.class.
 */
package com.selmetec.youla.di;

import com.selmetec.youla.service.GoogleMessagingService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = StoreServiceModule_ContributeGoogleMessagingService.GoogleMessagingServiceSubcomponent.class
)
public abstract class StoreServiceModule_ContributeGoogleMessagingService {
  private StoreServiceModule_ContributeGoogleMessagingService() {
  }

  /**
   * The ClassKey entry is how a dispatching injector finds this factory when a
   * GoogleMessagingService instance is injected.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(GoogleMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(GoogleMessagingServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface GoogleMessagingServiceSubcomponent extends AndroidInjector<GoogleMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoogleMessagingService> {
    }
  }
}
