/*
 * Builds ResumeFormViewStateMapper objects from two providers, one for a ResumeItemsMapper and one
 * for a YAdapterItemFactory. get resolves both providers and passes the results to newInstance,
 * the only place here that calls the mapper constructor, while create just stores the providers.
 */
package com.selmetec.youla.resume.presentation.mapper;

import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResumeFormViewStateMapper_Factory implements Factory<ResumeFormViewStateMapper> {
  private final Provider<ResumeItemsMapper> itemsMapperProvider;

  private final Provider<YAdapterItemFactory> itemFactoryProvider;

  private ResumeFormViewStateMapper_Factory(Provider<ResumeItemsMapper> itemsMapperProvider,
      Provider<YAdapterItemFactory> itemFactoryProvider) {
    this.itemsMapperProvider = itemsMapperProvider;
    this.itemFactoryProvider = itemFactoryProvider;
  }

  /**
   * Each call constructs a fresh mapper and keeps no instance here, so any sharing depends on how
   * callers hold on to this factory or its results.
   */
  @Override
  public ResumeFormViewStateMapper get() {
    return newInstance(itemsMapperProvider.get(), itemFactoryProvider.get());
  }

  public static ResumeFormViewStateMapper_Factory create(
      Provider<ResumeItemsMapper> itemsMapperProvider,
      Provider<YAdapterItemFactory> itemFactoryProvider) {
    return new ResumeFormViewStateMapper_Factory(itemsMapperProvider, itemFactoryProvider);
  }

  public static ResumeFormViewStateMapper newInstance(ResumeItemsMapper itemsMapper,
      YAdapterItemFactory itemFactory) {
    return new ResumeFormViewStateMapper(itemsMapper, itemFactory);
  }
}
