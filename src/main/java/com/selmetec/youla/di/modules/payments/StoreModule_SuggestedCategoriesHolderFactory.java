/*
 * Supplies SuggestedCategoriesHolder to the graph with no qualifier or scope, calling
 * StoreModule.suggestedCategoriesHolder on every get, so each request receives whatever the module
 * method returns at that moment.
 */
package com.selmetec.youla.di.modules.payments;

import com.selmetec.youla.filters.data.provider.SuggestedCategoriesHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreModule_SuggestedCategoriesHolderFactory implements Factory<SuggestedCategoriesHolder> {
  private final StoreModule module;

  public StoreModule_SuggestedCategoriesHolderFactory(StoreModule module) {
    this.module = module;
  }

  @Override
  public SuggestedCategoriesHolder get() {
    // Delegates to the static method so the graph can also call it directly with a module
    // instance.
    return suggestedCategoriesHolder(module);
  }

  public static StoreModule_SuggestedCategoriesHolderFactory create(StoreModule module) {
    return new StoreModule_SuggestedCategoriesHolderFactory(module);
  }

  public static SuggestedCategoriesHolder suggestedCategoriesHolder(StoreModule instance) {
    // A null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.suggestedCategoriesHolder());
  }
}
