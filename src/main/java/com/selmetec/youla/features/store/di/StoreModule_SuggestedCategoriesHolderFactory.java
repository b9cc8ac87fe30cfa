/*
 * Supplies a SuggestedCategoriesHolder from StoreModule.INSTANCE with no inputs, so one shared
 * factory instance serves every caller.
 */
package com.selmetec.youla.features.store.di;

import com.selmetec.youla.filters.api.data.SuggestedCategoriesHolder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreModule_SuggestedCategoriesHolderFactory implements Factory<SuggestedCategoriesHolder> {
  @Override
  public SuggestedCategoriesHolder get() {
    // Sharing the factory does not share the holder: each get() asks the module again.
    return suggestedCategoriesHolder();
  }

  public static StoreModule_SuggestedCategoriesHolderFactory create() {
    // Returns the shared instance. The holder class is loaded and the instance built on the first
    // call, and JVM class initialization makes that thread-safe.
    return InstanceHolder.INSTANCE;
  }

  public static SuggestedCategoriesHolder suggestedCategoriesHolder() {
    return Preconditions.checkNotNullFromProvides(StoreModule.INSTANCE.suggestedCategoriesHolder());
  }

  private static final class InstanceHolder {
    static final StoreModule_SuggestedCategoriesHolderFactory INSTANCE = new StoreModule_SuggestedCategoriesHolderFactory();
  }
}
