/*
 * Supplies SupportBottomSheetFragmentProviderImpl through a factory that needs no dependencies.
 * create() returns one shared factory, while get() and newInstance() build a new provider object
 * on every call.
 */
package com.selmetec.youla.support.impl.internal.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportBottomSheetFragmentProviderImpl_Factory implements Factory<SupportBottomSheetFragmentProviderImpl> {
  @Override
  public SupportBottomSheetFragmentProviderImpl get() {
    return newInstance();
  }

  public static SupportBottomSheetFragmentProviderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SupportBottomSheetFragmentProviderImpl newInstance() {
    return new SupportBottomSheetFragmentProviderImpl();
  }

  /**
   * The holder class is initialized only when INSTANCE is first read, so the shared factory is
   * created lazily and once, under the JVM's class-initialization guarantee.
   */
  private static final class InstanceHolder {
    private static final SupportBottomSheetFragmentProviderImpl_Factory INSTANCE = new SupportBottomSheetFragmentProviderImpl_Factory();
  }
}
