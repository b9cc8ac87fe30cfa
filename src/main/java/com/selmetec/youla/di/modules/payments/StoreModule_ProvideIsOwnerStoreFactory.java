/*
 * Computes the StoreQualifier-qualified Boolean from a String binding and the AccountCache by
 * calling StoreModule.provideIsOwnerStore. Both dependencies are resolved afresh on each get call,
 * the string first and then the cache, because Java evaluates arguments from left to right.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.repository.cache.AccountCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.StoreQualifier")
@DaggerGenerated
public final class StoreModule_ProvideIsOwnerStoreFactory implements Factory<Boolean> {
  private final StoreModule module;

  private final Provider<String> stringProvider;

  private final Provider<AccountCache> cacheProvider;

  public StoreModule_ProvideIsOwnerStoreFactory(StoreModule module,
      Provider<String> stringProvider, Provider<AccountCache> cacheProvider) {
    this.module = module;
    this.stringProvider = stringProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public Boolean get() {
    // The primitive boolean from the static method is autoboxed into the Boolean that
    // Factory<Boolean> requires.
    return provideIsOwnerStore(module, stringProvider.get(), cacheProvider.get());
  }

  public static StoreModule_ProvideIsOwnerStoreFactory create(StoreModule module,
      Provider<String> stringProvider, Provider<AccountCache> cacheProvider) {
    return new StoreModule_ProvideIsOwnerStoreFactory(module, stringProvider, cacheProvider);
  }

  public static boolean provideIsOwnerStore(StoreModule instance, String s,
      AccountCache accountCache) {
    // The static method returns a primitive, so no null check is applied here.
    return instance.provideIsOwnerStore(s, accountCache);
  }
}
