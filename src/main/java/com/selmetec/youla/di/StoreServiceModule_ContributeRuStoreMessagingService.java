/*
 * Dagger-android module that declares a subcomponent for injecting RuStoreMessagingService and
 * adds its factory to the multibound injector map under RuStoreMessagingService.class.
 */
package com.selmetec.youla.di;

import com.selmetec.youla.service.RuStoreMessagingService;

import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Module(
    subcomponents = StoreServiceModule_ContributeRuStoreMessagingService.RuStoreMessagingServiceSubcomponent.class
)
public abstract class StoreServiceModule_ContributeRuStoreMessagingService {
  private StoreServiceModule_ContributeRuStoreMessagingService() {
  }

  /**
   * The ClassKey entry is how a dispatching injector finds this factory when a
   * RuStoreMessagingService instance is injected.
   */
  @dagger.Binds
  @dagger.multibindings.IntoMap
  @dagger.multibindings.ClassKey(RuStoreMessagingService.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(RuStoreMessagingServiceSubcomponent.Factory builder);

  @Subcomponent
  public interface RuStoreMessagingServiceSubcomponent extends AndroidInjector<RuStoreMessagingService> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RuStoreMessagingService> {
    }
  }
}
