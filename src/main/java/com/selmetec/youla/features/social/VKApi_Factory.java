/*
 * Supplies VKApi with no dependencies: create returns one shared factory, while get and
 * newInstance build a new VKApi on every call.
 */
package com.selmetec.youla.features.social;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VKApi_Factory implements Factory<VKApi> {
  @Override
  public VKApi get() {
    return newInstance();
  }

  public static VKApi_Factory create() {
    return SingletonHolder.INSTANCE;
  }

  public static VKApi newInstance() {
    return new VKApi();
  }

  /**
   * Class initialisation creates INSTANCE once, on the first call to create.
   */
  private static final class SingletonHolder {
    private static final VKApi_Factory INSTANCE = new VKApi_Factory();
  }
}
