/*
 * Supplies FieldsPickerProxyImpl objects, which need no dependencies; create always returns one
 * shared factory, while get and newInstance build a new proxy on every call.
 */
package com.selmetec.youla.proxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FieldsPickerProxyImpl_Factory implements Factory<FieldsPickerProxyImpl> {
  @Override
  public FieldsPickerProxyImpl get() {
    return newInstance();
  }

  public static FieldsPickerProxyImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FieldsPickerProxyImpl newInstance() {
    return new FieldsPickerProxyImpl();
  }

  /**
   * The nested holder makes the JVM create INSTANCE lazily and thread-safely, on the first access
   * from create.
   */
  private static final class InstanceHolder {
    private static final FieldsPickerProxyImpl_Factory INSTANCE = new FieldsPickerProxyImpl_Factory();
  }
}
