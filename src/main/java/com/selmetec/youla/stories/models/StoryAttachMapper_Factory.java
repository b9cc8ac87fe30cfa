/*
 * Dagger Factory that builds a StoryAttachMapper around the Gson instance returned by its
 * provider.
 */
package com.selmetec.youla.stories.models;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryAttachMapper_Factory implements Factory<StoryAttachMapper> {
  private final Provider<Gson> gsonProvider;

  public StoryAttachMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public StoryAttachMapper get() {
    // A new mapper on every call. Whether mappers share a Gson depends on how the provider is
    // scoped.
    return newInstance(gsonProvider.get());
  }

  public static StoryAttachMapper_Factory create(Provider<Gson> gsonProvider) {
    return new StoryAttachMapper_Factory(gsonProvider);
  }

  /**
   * Direct construction with a Gson the caller already holds.
   */
  public static StoryAttachMapper newInstance(Gson gson) {
    return new StoryAttachMapper(gson);
  }
}
