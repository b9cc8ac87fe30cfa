/*
 * Dagger-android module that declares a subcomponent for injecting HuaweiMessagingService and adds
 * its factory to the multibound injector map under HuaweiMessagingService.class.
 */
package com.selmetec.youla.di;

import com.selmetec.youla.service.HuaweiMessagingService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = StoreServiceModule_ContributeHuaweiMessagingService.HuaweiMessagingServiceSubcomponent.class
)
public abstract class StoreServiceModule_ContributeHuaweiMessagingService {
  private StoreServiceModule_ContributeHuaweiMessagingService() {
  }

  /**
   * The ClassKey entry is how a dispatching injector finds this factory when a
   * HuaweiMessagingService instance is injected.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(HuaweiMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HuaweiMessagingServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface HuaweiMessagingServiceSubcomponent extends AndroidInjector<HuaweiMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HuaweiMessagingService> {
    }
  }
}
