/*
 * Dagger Factory that builds a StoryMapper from a StoryContentMapper and a StoryAttachMapper.
 * Those two are the Gson-based mapper types made by the neighbouring factories, so this factory
 * sits one step above them in the mapper chain.
 */
package com.selmetec.youla.stories.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryMapper_Factory implements Factory<StoryMapper> {
  private final Provider<StoryContentMapper> contentMapperProvider;

  private final Provider<StoryAttachMapper> attachMapperProvider;

  public StoryMapper_Factory(Provider<StoryContentMapper> contentMapperProvider,
      Provider<StoryAttachMapper> attachMapperProvider) {
    this.contentMapperProvider = contentMapperProvider;
    this.attachMapperProvider = attachMapperProvider;
  }

  @Override
  public StoryMapper get() {
    // The content mapper is requested before the attach mapper. A new StoryMapper is returned on
    // every call.
    return newInstance(contentMapperProvider.get(), attachMapperProvider.get());
  }

  public static StoryMapper_Factory create(Provider<StoryContentMapper> contentMapperProvider,
      Provider<StoryAttachMapper> attachMapperProvider) {
    return new StoryMapper_Factory(contentMapperProvider, attachMapperProvider);
  }

  /**
   * The two parameter types differ, so the arguments cannot be passed in the wrong order without a
   * compile error.
   */
  public static StoryMapper newInstance(StoryContentMapper contentMapper,
      StoryAttachMapper attachMapper) {
    return new StoryMapper(contentMapper, attachMapper);
  }
}
