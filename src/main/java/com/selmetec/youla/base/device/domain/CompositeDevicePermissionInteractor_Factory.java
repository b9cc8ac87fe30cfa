/*
 * Builds CompositeDevicePermissionInteractor from one Huawei and one Xiaomi permission interactor.
 * get() resolves both providers at once and in a fixed order, Huawei first, so both vendor
 * interactors exist before the composite is constructed. newInstance takes the same two instances
 * in that parameter order.
 */
package com.selmetec.youla.base.device.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CompositeDevicePermissionInteractor_Factory implements Factory<CompositeDevicePermissionInteractor> {
  private final Provider<HuaweiPermissionInteractor> huaweiInteractorProvider;

  private final Provider<XiaomiPermissionInteractor> xiaomiInteractorProvider;

  private CompositeDevicePermissionInteractor_Factory(
      Provider<HuaweiPermissionInteractor> huaweiInteractorProvider,
      Provider<XiaomiPermissionInteractor> xiaomiInteractorProvider) {
    this.huaweiInteractorProvider = huaweiInteractorProvider;
    this.xiaomiInteractorProvider = xiaomiInteractorProvider;
  }

  @Override
  public CompositeDevicePermissionInteractor get() {
    // Both dependencies are fetched on every call. Their factories record no scope, so each
    // composite gets its own new pair of interactors rather than sharing them with other
    // consumers, and the Huawei one brings its own new storage object with it.
    return newInstance(huaweiInteractorProvider.get(), xiaomiInteractorProvider.get());
  }

  public static CompositeDevicePermissionInteractor_Factory create(
      Provider<HuaweiPermissionInteractor> huaweiInteractorProvider,
      Provider<XiaomiPermissionInteractor> xiaomiInteractorProvider) {
    return new CompositeDevicePermissionInteractor_Factory(huaweiInteractorProvider, xiaomiInteractorProvider);
  }

  public static CompositeDevicePermissionInteractor newInstance(
      HuaweiPermissionInteractor huaweiInteractor, XiaomiPermissionInteractor xiaomiInteractor) {
    return new CompositeDevicePermissionInteractor(huaweiInteractor, xiaomiInteractor);
  }
}
