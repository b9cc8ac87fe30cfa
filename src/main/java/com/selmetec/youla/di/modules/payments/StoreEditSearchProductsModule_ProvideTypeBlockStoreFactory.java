/*
 * Supplies a String qualified by BlockTypeQualifier. Each get() takes the current fragment from
 * its provider, asks the module to derive the value from it, and rejects a null result. No scope
 * is recorded, so nothing is cached between calls.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.store.edit.product_search.presentation.fragment.StoreEditProductSearchFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("com.selmetec.youla.di.qualifier.BlockTypeQualifier")
@DaggerGenerated
public final class StoreEditSearchProductsModule_ProvideTypeBlockStoreFactory implements Factory<String> {
  private final StoreEditSearchProductsModule searchProductsModule;

  private final Provider<StoreEditProductSearchFragment> fragmentProvider;

  public StoreEditSearchProductsModule_ProvideTypeBlockStoreFactory(
      StoreEditSearchProductsModule searchProductsModule,
      Provider<StoreEditProductSearchFragment> fragmentProvider) {
    this.searchProductsModule = searchProductsModule;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is fetched on every call rather than at construction, so the value follows
    // whatever fragment the provider yields at that moment.
    return provideTypeBlockStore(searchProductsModule, fragmentProvider.get());
  }

  public static StoreEditSearchProductsModule_ProvideTypeBlockStoreFactory create(
      StoreEditSearchProductsModule searchProductsModule,
      Provider<StoreEditProductSearchFragment> fragmentProvider) {
    return new StoreEditSearchProductsModule_ProvideTypeBlockStoreFactory(searchProductsModule, fragmentProvider);
  }

  public static String provideTypeBlockStore(StoreEditSearchProductsModule instance,
      StoreEditProductSearchFragment fragment) {
    // A null from the module makes this throw instead of injecting null.
    return Preconditions.checkNotNullFromProvides(instance.provideTypeBlockStore(fragment));
  }
}
