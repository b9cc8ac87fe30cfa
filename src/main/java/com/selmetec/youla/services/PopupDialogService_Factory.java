/*
 * Builds PopupDialogService instances from a YRequestManager, a UserService and a
 * SharedPreferences store, each reached through a provider held by the factory. Each get() call
 * resolves the three providers and constructs a new PopupDialogService. create and newInstance
 * give static access to the factory constructor and the service constructor.
 */
package com.selmetec.youla.services;

import android.content.SharedPreferences;

import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopupDialogService_Factory implements Factory<PopupDialogService> {
  private final Provider<YRequestManager> rManagerProvider;

  private final Provider<UserService> userServiceProvider;

  /**
   * Supplies the SharedPreferences object that newInstance passes to PopupDialogService as its
   * store argument.
   */
  private final Provider<SharedPreferences> storeProvider;

  public PopupDialogService_Factory(
      Provider<YRequestManager> rManagerProvider,
      Provider<UserService> userServiceProvider,
      Provider<SharedPreferences> storeProvider) {
    this.rManagerProvider = rManagerProvider;
    this.userServiceProvider = userServiceProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public PopupDialogService get() {
    // A fresh UserService lookup happens on every call, alongside the other two providers.
    return newInstance(rManagerProvider.get(), userServiceProvider.get(), storeProvider.get());
  }

  public static PopupDialogService_Factory create(Provider<YRequestManager> rManagerProvider,
      Provider<UserService> userServiceProvider, Provider<SharedPreferences> storeProvider) {
    return new PopupDialogService_Factory(rManagerProvider, userServiceProvider, storeProvider);
  }

  public static PopupDialogService newInstance(YRequestManager rManager, UserService userService,
      SharedPreferences store) {
    return new PopupDialogService(rManager, userService, store);
  }
}
