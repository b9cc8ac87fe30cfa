/*
 * Builds Storage objects from three dependencies: a messenger DAO, the current-user info provider
 * and a ContentResolver. get pulls one value from each provider and hands them to newInstance,
 * which calls the Storage constructor. The factory holds only the providers and keeps no built
 * instance.
 */
package com.selmetec.youla.channels.bundle;

import android.content.ContentResolver;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.messenger.db.dao.MessengerDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class Storage_Factory implements Factory<Storage> {
  private final Provider<MessengerDao> messengerDaoProvider;

  private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * The constructor is private and reachable only through create. It stores the providers without
   * resolving them.
   */
  private Storage_Factory(Provider<MessengerDao> messengerDaoProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ContentResolver> contentResolverProvider) {
    this.messengerDaoProvider = messengerDaoProvider;
    this.currentUserInfoProvider = currentUserInfoProvider;
    this.contentResolverProvider = contentResolverProvider;
  }

  @Override
  public Storage get() {
    // The three providers are resolved on every call, so each get returns a new Storage built from
    // whatever those providers currently supply.
    return newInstance(messengerDaoProvider.get(), currentUserInfoProvider.get(), contentResolverProvider.get());
  }

  public static Storage_Factory create(Provider<MessengerDao> messengerDaoProvider,
      Provider<CurrentUserInfoProvider> currentUserInfoProvider,
      Provider<ContentResolver> contentResolverProvider) {
    return new Storage_Factory(messengerDaoProvider, currentUserInfoProvider, contentResolverProvider);
  }

  /**
   * The parameter order matches Storage's constructor and the order in which get reads its
   * providers.
   */
  public static Storage newInstance(MessengerDao messengerDao,
      CurrentUserInfoProvider currentUserInfoProvider, ContentResolver contentResolver) {
    return new Storage(messengerDao, currentUserInfoProvider, contentResolver);
  }
}
