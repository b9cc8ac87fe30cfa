/*
 * Supplies FeedListProxy instances to the dependency graph by passing a FeedContainer from a
 * provider to CategorySearchModule.provideFeedListProxy. Callers can go through create and then
 * get. They can also call the static provideFeedListProxy directly with values they already hold.
 * Both paths end in the same module call and null check.
 */
package com.selmetec.youla.features.feed.di;

import com.selmetec.youla.features.feed.presentation.FeedListProxy;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("com.selmetec.youla.features.feed.di.scope.CategorySearchTabScope")
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategorySearchModule_ProvideFeedListProxyFactory implements Factory<FeedListProxy> {
  private final CategorySearchModule module;

  private final Provider<FeedContainer> containerProvider;

  private CategorySearchModule_ProvideFeedListProxyFactory(CategorySearchModule module,
      Provider<FeedContainer> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  @Override
  public FeedListProxy get() {
    return provideFeedListProxy(module, containerProvider.get());
  }

  public static CategorySearchModule_ProvideFeedListProxyFactory create(CategorySearchModule module,
      Provider<FeedContainer> containerProvider) {
    return new CategorySearchModule_ProvideFeedListProxyFactory(module, containerProvider);
  }

  public static FeedListProxy provideFeedListProxy(CategorySearchModule instance,
      FeedContainer container) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeedListProxy(container));
  }
}
