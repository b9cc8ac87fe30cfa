/*
 * Builds PopupActionDelegate objects, which take no dependencies, so the factory holds no state
 * and one shared factory instance serves every create call.
 */
package com.selmetec.youla.appactions.factory.delegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopupActionDelegate_Factory implements Factory<PopupActionDelegate> {
  @Override
  public PopupActionDelegate get() {
    return new PopupActionDelegate();
  }

  public static PopupActionDelegate_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /** Proxies {@link PopupActionDelegate#PopupActionDelegate()}. */
  public static PopupActionDelegate newInstance() {
    return new PopupActionDelegate();
  }

  /**
   * Creating INSTANCE waits until create first reaches the holder, and class initialisation runs
   * once, so concurrent first calls still get one factory.
   */
  private static final class InstanceHolder {
    static final PopupActionDelegate_Factory INSTANCE = new PopupActionDelegate_Factory();
  }
}
