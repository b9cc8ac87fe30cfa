package com.selmetec.youla.di;

import com.selmetec.youla.service.GoogleMessagingService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = StoreServiceModule_ContributeGoogleMessagingService.GoogleMessagingServiceSubcomponent.class
)
public abstract class StoreServiceModule_ContributeGoogleMessagingService {
  /**
   * Never instantiated; only its annotations are read.
   */
  private StoreServiceModule_ContributeGoogleMessagingService() {
  }

  @Subcomponent
  public interface GoogleMessagingServiceSubcomponent extends AndroidInjector<GoogleMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GoogleMessagingService> {
    }
  }
}
