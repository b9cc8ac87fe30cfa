/*
 * Creates CursorToSubscriptionsUserMapper objects for Dagger, each given the current user info
 * resolved from a Provider at get() time.
 */
package com.selmetec.youla.userlist.subscriptions;

import com.selmetec.youla.providers.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CursorToSubscriptionsUserMapper_Factory implements Factory<CursorToSubscriptionsUserMapper> {
  private final Provider<CurrentUserInfoProvider> userInfoProvider;

  public CursorToSubscriptionsUserMapper_Factory(
      Provider<CurrentUserInfoProvider> userInfoProvider) {
    // Only the Provider is stored, so constructing the factory does not resolve user info; that
    // happens on each get() call.
    this.userInfoProvider = userInfoProvider;
  }

  @Override
  public CursorToSubscriptionsUserMapper get() {
    return newInstance(userInfoProvider.get());
  }

  public static CursorToSubscriptionsUserMapper_Factory create(
      Provider<CurrentUserInfoProvider> userInfoProvider) {
    return new CursorToSubscriptionsUserMapper_Factory(userInfoProvider);
  }

  /**
   * Takes an already resolved CurrentUserInfoProvider and constructs the mapper directly,
   * bypassing the stored Provider.
   */
  public static CursorToSubscriptionsUserMapper newInstance(CurrentUserInfoProvider userInfo) {
    return new CursorToSubscriptionsUserMapper(userInfo);
  }
}
