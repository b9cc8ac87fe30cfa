package com.selmetec.youla.recognition;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecognitionExternalRouterImpl_Factory implements Factory<RecognitionExternalRouterImpl> {
  @Override
  public RecognitionExternalRouterImpl get() {
    return newInstance();
  }

  public static RecognitionExternalRouterImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RecognitionExternalRouterImpl newInstance() {
    return new RecognitionExternalRouterImpl();
  }

  /**
   * Class initialization creates the single factory lazily and thread-safely on the first
   * create().
   */
  private static final class InstanceHolder {
    private static final RecognitionExternalRouterImpl_Factory INSTANCE = new RecognitionExternalRouterImpl_Factory();
  }
}
