/*
 * Creates PhoneConfirmRouter objects tied to a PhoneConfirmActivity: each get() pulls the activity
 * from its provider and passes it to the constructor.
 */
package com.selmetec.youla.phone_confirm.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * ActivityScope marks the binding as scoped. The factory itself caches nothing and builds a new
 * router on every get(), so sharing one router per scope depends on the component wrapping this
 * factory.
 */
@ScopeMetadata("com.selmetec.youla.di.qualifier.ActivityScope")
@QualifierMetadata
@DaggerGenerated
public final class PhoneConfirmRouter_Factory implements Factory<PhoneConfirmRouter> {
  private final Provider<PhoneConfirmActivity> activityProvider;

  private PhoneConfirmRouter_Factory(Provider<PhoneConfirmActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PhoneConfirmRouter get() {
    return newInstance(activityProvider.get());
  }

  public static PhoneConfirmRouter_Factory create(
      Provider<PhoneConfirmActivity> activityProvider) {
    return new PhoneConfirmRouter_Factory(activityProvider);
  }

  public static PhoneConfirmRouter newInstance(PhoneConfirmActivity activity) {
    return new PhoneConfirmRouter(activity);
  }
}
