/*
 * Supplies MtNativeAdParamsConfigurator objects, which have no dependencies, through one shared
 * factory.
 */
package com.selmetec.youla.nativead.loaders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class MtNativeAdParamsConfigurator_Factory implements Factory<MtNativeAdParamsConfigurator> {
  @Override
  public MtNativeAdParamsConfigurator get() {
    return newInstance();
  }

  public static MtNativeAdParamsConfigurator_Factory create() {
    // INSTANCE lives in InstanceHolder, so it is created on the first call to create. Class
    // initialization makes that creation thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static MtNativeAdParamsConfigurator newInstance() {
    return new MtNativeAdParamsConfigurator();
  }

  private static final class InstanceHolder {
    private static final MtNativeAdParamsConfigurator_Factory INSTANCE = new MtNativeAdParamsConfigurator_Factory();
  }
}
