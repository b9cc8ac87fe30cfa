/*
 * Hands out MtNativeAdvertDelegateFactoryImpl objects from one shared, lazily created factory that
 * needs no dependencies.
 */
package com.selmetec.youla.adverts.impl.internal.presentation.mt;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope is recorded as metadata only; get() still builds a fresh object on every call.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MtNativeAdvertDelegateFactoryImpl_Factory implements Factory<MtNativeAdvertDelegateFactoryImpl> {
  @Override
  public MtNativeAdvertDelegateFactoryImpl get() {
    return newInstance();
  }

  public static MtNativeAdvertDelegateFactoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MtNativeAdvertDelegateFactoryImpl newInstance() {
    return new MtNativeAdvertDelegateFactoryImpl();
  }

  private static final class InstanceHolder {
    /**
     * Created once, when create() first touches the holder class.
     */
    static final MtNativeAdvertDelegateFactoryImpl_Factory INSTANCE = new MtNativeAdvertDelegateFactoryImpl_Factory();
  }
}
