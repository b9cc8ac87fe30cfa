/*
 * Supplies the block-type String for the store-edit product search screen by resolving the current
 * StoreEditProductSearchFragment and passing it to the module's provideTypeBlockStore. No result
 * is cached, so every get() resolves the fragment and calls the module again.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.store.edit.product_search.presentation.fragment.StoreEditProductSearchFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("com.selmetec.youla.di.qualifier.BlockTypeQualifier")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class StoreEditSearchProductsModule_ProvideTypeBlockStoreFactory implements Factory<String> {
  // Module instance kept because provideTypeBlockStore is an instance method on it, not a static
  // one.
  private final StoreEditSearchProductsModule module;

  private final Provider<StoreEditProductSearchFragment> fragmentProvider;

  private StoreEditSearchProductsModule_ProvideTypeBlockStoreFactory(
      StoreEditSearchProductsModule module, Provider<StoreEditProductSearchFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public String get() {
    // The fragment is resolved here at call time, not when the factory is built.
    return provideTypeBlockStore(module, fragmentProvider.get());
  }

  public static StoreEditSearchProductsModule_ProvideTypeBlockStoreFactory create(
      StoreEditSearchProductsModule module, Provider<StoreEditProductSearchFragment> fragmentProvider) {
    return new StoreEditSearchProductsModule_ProvideTypeBlockStoreFactory(module, fragmentProvider);
  }

  public static String provideTypeBlockStore(StoreEditSearchProductsModule instance,
      StoreEditProductSearchFragment fragment) {
    // A null from the module becomes a NullPointerException here, so a null block type never
    // reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideTypeBlockStore(fragment));
  }
}
