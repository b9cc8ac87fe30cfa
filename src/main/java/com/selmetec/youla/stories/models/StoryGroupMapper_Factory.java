/*
 * Dagger Factory that builds a StoryGroupMapper around a StoryMapper. A StoryMapper is the type
 * that StoryMapper_Factory in this package produces.
 */
package com.selmetec.youla.stories.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryGroupMapper_Factory implements Factory<StoryGroupMapper> {
  private final Provider<StoryMapper> storyMapperProvider;

  public StoryGroupMapper_Factory(Provider<StoryMapper> storyMapperProvider) {
    this.storyMapperProvider = storyMapperProvider;
  }

  @Override
  public StoryGroupMapper get() {
    // Each call pulls a StoryMapper from the provider and wraps it in a new StoryGroupMapper.
    return newInstance(storyMapperProvider.get());
  }

  public static StoryGroupMapper_Factory create(Provider<StoryMapper> storyMapperProvider) {
    return new StoryGroupMapper_Factory(storyMapperProvider);
  }

  /**
   * Direct construction with a StoryMapper already in hand.
   */
  public static StoryGroupMapper newInstance(StoryMapper storyMapper) {
    return new StoryGroupMapper(storyMapper);
  }
}
