/*
 * Dagger Factory that builds a StorySettingsMapper around a StoryGroupMapper. Its constructor type
 * is the one StoryGroupMapper_Factory produces, the top of the mapper chain in this package.
 */
package com.selmetec.youla.stories.models;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorySettingsMapper_Factory implements Factory<StorySettingsMapper> {
  private final Provider<StoryGroupMapper> storyGroupMapperProvider;

  public StorySettingsMapper_Factory(Provider<StoryGroupMapper> storyGroupMapperProvider) {
    this.storyGroupMapperProvider = storyGroupMapperProvider;
  }

  @Override
  public StorySettingsMapper get() {
    // Fetches a StoryGroupMapper from the provider and wraps it in a new StorySettingsMapper on
    // each call.
    return newInstance(storyGroupMapperProvider.get());
  }

  public static StorySettingsMapper_Factory create(
      Provider<StoryGroupMapper> storyGroupMapperProvider) {
    return new StorySettingsMapper_Factory(storyGroupMapperProvider);
  }

  /**
   * Direct construction with an existing StoryGroupMapper, skipping the provider.
   */
  public static StorySettingsMapper newInstance(StoryGroupMapper storyGroupMapper) {
    return new StorySettingsMapper(storyGroupMapper);
  }
}
