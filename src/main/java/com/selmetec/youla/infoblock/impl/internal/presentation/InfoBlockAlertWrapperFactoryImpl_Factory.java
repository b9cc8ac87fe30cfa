/*
 * Supplies InfoBlockAlertWrapperFactoryImpl to Dagger through one shared factory that holds no
 * providers. Each get call builds a new object with the no-argument constructor, so no state is
 * kept between calls.
 */
package com.selmetec.youla.infoblock.impl.internal.presentation;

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
public final class InfoBlockAlertWrapperFactoryImpl_Factory implements Factory<InfoBlockAlertWrapperFactoryImpl> {
  @Override
  public InfoBlockAlertWrapperFactoryImpl get() {
    return newInstance();
  }

  public static InfoBlockAlertWrapperFactoryImpl_Factory create() {
    // Every call returns the same holder instance, so repeated create calls never allocate another
    // factory.
    return InstanceHolder.INSTANCE;
  }

  public static InfoBlockAlertWrapperFactoryImpl newInstance() {
    return new InfoBlockAlertWrapperFactoryImpl();
  }

  // The holder idiom lets the JVM set INSTANCE once, thread-safely, the first time create touches
  // this class.
  private static final class InstanceHolder {
    private static final InfoBlockAlertWrapperFactoryImpl_Factory INSTANCE = new InfoBlockAlertWrapperFactoryImpl_Factory();
  }
}
