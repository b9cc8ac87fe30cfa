/*
 * Supplies ChooseLocationRouter instances: get builds a fresh router on each call through
 * newInstance. create hands out one shared factory object, which holds no state.
 */
package com.selmetec.youla.choose_location.presentation;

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
public final class ChooseLocationRouter_Factory implements Factory<ChooseLocationRouter> {
  @Override
  public ChooseLocationRouter get() {
    return newInstance();
  }

  public static ChooseLocationRouter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChooseLocationRouter newInstance() {
    return new ChooseLocationRouter();
  }

  // A holder class, so INSTANCE is built once, by class initialization on the first create call.
  private static final class InstanceHolder {
    static final ChooseLocationRouter_Factory INSTANCE = new ChooseLocationRouter_Factory();
  }
}
