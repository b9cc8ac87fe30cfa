/*
 * Supplies BottomSheetActionsFactory objects that depend only on the Android Application. get()
 * asks the stored provider for it, and newInstance passes it to the constructor, creating a new
 * instance on each call.
 */
package com.selmetec.youla.bottom_sheets;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomSheetActionsFactory_Factory implements Factory<BottomSheetActionsFactory> {
  private final Provider<Application> applicationProvider;

  public BottomSheetActionsFactory_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BottomSheetActionsFactory get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Static wrapper around the constructor, next to newInstance, so callers can choose lazy
   * resolution through providers or direct construction.
   */
  public static BottomSheetActionsFactory_Factory create(
      Provider<Application> applicationProvider) {
    return new BottomSheetActionsFactory_Factory(applicationProvider);
  }

  public static BottomSheetActionsFactory newInstance(Application application) {
    return new BottomSheetActionsFactory(application);
  }
}
