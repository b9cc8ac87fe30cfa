/*
 * Supplies new DialogsDelegates objects for Dagger through a single, dependency-free factory
 * object.
 */
package com.selmetec.youla.wallet.common.delegates;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@DaggerGenerated
@QualifierMetadata
public final class DialogsDelegates_Factory implements Factory<DialogsDelegates> {
  @Override
  public DialogsDelegates get() {
    return newInstance();
  }

  public static DialogsDelegates_Factory create() {
    // The holder class is loaded on first access, so one factory object is created lazily and then
    // reused for every create() call.
    return InstanceHolder.INSTANCE;
  }

  public static DialogsDelegates newInstance() {
    // A new DialogsDelegates is made on every call, and the factory itself never caches it.
    return new DialogsDelegates();
  }

  private static final class InstanceHolder {
    static final DialogsDelegates_Factory INSTANCE = new DialogsDelegates_Factory();
  }
}
