/*
 * Creates UserToContentValuesListMapper objects for Dagger, each built around a Gson instance
 * resolved from a Provider on every get() call.
 */
package com.selmetec.youla.userlist.subscriptions;

import com.selmetec.youla.features.userlist.subscriptions.UserToContentValuesListMapper;

import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserToContentValuesListMapper_Factory implements Factory<UserToContentValuesListMapper> {
  /**
   * Only the Provider is kept; whether the Gson object that comes back is shared or new is up to
   * that provider.
   */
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

  /**
   * Builds the mapper from a ready Gson, skipping the stored provider.
   */
  public static UserToContentValuesListMapper newInstance(Gson gson) {
    return new UserToContentValuesListMapper(gson);
  }
}
