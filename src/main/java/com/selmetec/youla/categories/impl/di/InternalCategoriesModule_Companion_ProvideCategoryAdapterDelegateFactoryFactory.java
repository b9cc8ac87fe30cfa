/*
 * Supplies a CategoryAdapterFactory to Dagger by delegating to the companion provider of
 * InternalCategoriesModule. Both get and the static provide method route through that call. A null
 * result is rejected at once by checkNotNullFromProvides with an exception. The factory object
 * itself is a single shared instance held in a nested class.
 */
package com.selmetec.youla.categories.impl.di;

import com.selmetec.youla.categories.api.presentation.CategoryAdapterFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InternalCategoriesModule_Companion_ProvideCategoryAdapterDelegateFactoryFactory implements Factory<CategoryAdapterFactory> {
  @Override
  public CategoryAdapterFactory get() {
    return provideCategoryAdapterDelegateFactory();
  }

  public static InternalCategoriesModule_Companion_ProvideCategoryAdapterDelegateFactoryFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  // Calls the companion method again on every invocation and keeps nothing. Whether one adapter
  // factory is reused depends on scoping applied outside this class.
  public static CategoryAdapterFactory provideCategoryAdapterDelegateFactory(
      ) {
    return Preconditions.checkNotNullFromProvides(InternalCategoriesModule.Companion.provideCategoryAdapterDelegateFactory());
  }

  // The JVM creates INSTANCE only when create first touches this holder, and class initialization
  // makes that creation thread-safe.
  private static final class InstanceHolder {
    private static final InternalCategoriesModule_Companion_ProvideCategoryAdapterDelegateFactoryFactory INSTANCE = new InternalCategoriesModule_Companion_ProvideCategoryAdapterDelegateFactoryFactory();
  }
}
