/*
 * Builds ShortNameVm objects from three providers. get resolves a user service, a resource
 * provider and a schedulers factory, then passes them to newInstance. newInstance calls the
 * constructor directly, so every get yields a new view model with freshly obtained dependencies.
 */
package com.selmetec.youla.features.settings.short_name;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.domain.provider.UserServiceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShortNameVm_Factory implements Factory<ShortNameVm> {
  private final Provider<UserServiceProvider> userServiceProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<SchedulersFactory> schedulersFactory;

  /**
   * Only create calls this constructor; the providers are stored, not invoked.
   */
  private ShortNameVm_Factory(Provider<UserServiceProvider> userServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactory) {
    this.userServiceProvider = userServiceProvider;
    this.resourceProvider = resourceProvider;
    this.schedulersFactory = schedulersFactory;
  }

  @Override
  public ShortNameVm get() {
    return newInstance(userServiceProvider.get(), resourceProvider.get(), schedulersFactory.get());
  }

  public static ShortNameVm_Factory create(Provider<UserServiceProvider> userServiceProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<SchedulersFactory> schedulersFactory) {
    return new ShortNameVm_Factory(userServiceProvider, resourceProvider, schedulersFactory);
  }

  /**
   * Static entry point that builds a ShortNameVm from ready values; get uses it, and it can be
   * called without any providers.
   */
  public static ShortNameVm newInstance(UserServiceProvider userServiceProvider,
      ResourceProvider resourceProvider, SchedulersFactory schedulersFactory) {
    return new ShortNameVm(userServiceProvider, resourceProvider, schedulersFactory);
  }
}
