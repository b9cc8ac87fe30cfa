package com.selmetec.youla.features.p2p.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class D_Factory implements Factory<D> {
  @Override
  public D get() {
    return newInstance();
  }

  public static D_Factory create() {
    // The factory holds no state, so one shared instance is returned. The holder class delays
    // creating it until the first create() call.
    return SingletonHolder.INSTANCE;
  }

  public static D newInstance() {
    return new D();
  }

  private static final class SingletonHolder {
    static final D_Factory INSTANCE = new D_Factory();
  }
}
