/*
 * Supplies a StoreQualifier-qualified Boolean computed by StoreModule's provideIsOwnerStore from a
 * store id String and the AccountCache.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.data.repository.AccountCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreModule_ProvideIsOwnerStoreFactory implements Factory<Boolean> {
  // Store id source; it is resolved fresh on each get(), so the answer is recomputed rather than
  // cached.
  private final Provider<String> storeIdProvider;

  private final Provider<AccountCache> accountCacheProvider;

  private StoreModule_ProvideIsOwnerStoreFactory(Provider<String> storeIdProvider,
      Provider<AccountCache> accountCacheProvider) {
    this.storeIdProvider = storeIdProvider;
    this.accountCacheProvider = accountCacheProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static method is autoboxed to Boolean here to satisfy
    // Factory<Boolean>.
    return provideIsOwnerStore(storeIdProvider.get(), accountCacheProvider.get());
  }

  public static StoreModule_ProvideIsOwnerStoreFactory create(Provider<String> storeIdProvider,
      Provider<AccountCache> accountCacheProvider) {
    return new StoreModule_ProvideIsOwnerStoreFactory(storeIdProvider, accountCacheProvider);
  }

  // There is no null check, because a primitive boolean cannot be null, unlike the object results
  // of the other provide methods.
  public static boolean provideIsOwnerStore(String storeId, AccountCache accountCache) {
    return StoreModule.INSTANCE.provideIsOwnerStore(storeId, accountCache);
  }
}
