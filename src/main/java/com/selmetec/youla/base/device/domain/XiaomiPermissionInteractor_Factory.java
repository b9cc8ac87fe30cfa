/*
 * Creates XiaomiPermissionInteractor from XiaomiUtilities and a ResourceProvider. get() resolves
 * the utilities first, which through an unscoped XiaomiUtilities_Factory means building a new
 * XiaomiUtilities from the Application. It then fetches the ResourceProvider and passes both to
 * newInstance.
 */
package com.selmetec.youla.base.device.domain;

import com.selmetec.youla.base.device.data.XiaomiUtilities;
import com.selmetec.youla.domain.provider.ResourceProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class XiaomiPermissionInteractor_Factory implements Factory<XiaomiPermissionInteractor> {
  private final Provider<XiaomiUtilities> utilitiesProvider;

  /**
   * Despite having no Provider suffix, this field holds the Provider<ResourceProvider> wrapper,
   * not a ResourceProvider itself; get() unwraps it on each call.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private XiaomiPermissionInteractor_Factory(Provider<XiaomiUtilities> utilitiesProvider,
      Provider<ResourceProvider> resourceProvider) {
    this.utilitiesProvider = utilitiesProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public XiaomiPermissionInteractor get() {
    return newInstance(utilitiesProvider.get(), resourceProvider.get());
  }

  public static XiaomiPermissionInteractor_Factory create(
      Provider<XiaomiUtilities> utilitiesProvider, Provider<ResourceProvider> resourceProvider) {
    return new XiaomiPermissionInteractor_Factory(utilitiesProvider, resourceProvider);
  }

  public static XiaomiPermissionInteractor newInstance(XiaomiUtilities utilities,
      ResourceProvider resourceProvider) {
    return new XiaomiPermissionInteractor(utilities, resourceProvider);
  }
}
