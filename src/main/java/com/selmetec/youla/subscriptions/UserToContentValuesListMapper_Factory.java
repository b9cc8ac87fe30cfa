/*
 * Builds a new UserToContentValuesListMapper from a Gson provider on each get().
 */
package com.selmetec.youla.subscriptions;

import com.selmetec.youla.features.userlist.subscriptions.UserToContentValuesListMapper;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserToContentValuesListMapper_Factory implements Factory<UserToContentValuesListMapper> {
  private final Provider<Gson> gsonProvider;

  public UserToContentValuesListMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserToContentValuesListMapper get() {
    return newInstance(gsonProvider.get());
  }

  public static UserToContentValuesListMapper_Factory create(Provider<Gson> gsonProvider) {
    return new UserToContentValuesListMapper_Factory(gsonProvider);
  }

  public static UserToContentValuesListMapper newInstance(Gson gson) {
    // The mapper class is imported from features.userlist.subscriptions, a different package, so
    // this call needs both the class and its constructor to be public.
    return new UserToContentValuesListMapper(gson);
  }
}
