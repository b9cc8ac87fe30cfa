/*
 * Dagger Factory producing StoryContentMapper instances, each constructed with the Gson obtained
 * from its provider. It has the same shape as StoryAttachMapper_Factory.
 */
package com.selmetec.youla.stories.models;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryContentMapper_Factory implements Factory<StoryContentMapper> {
  private final Provider<Gson> gsonProvider;

  public StoryContentMapper_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public StoryContentMapper get() {
    // Queries the Gson provider and builds a fresh mapper on every call, with no caching.
    return newInstance(gsonProvider.get());
  }

  public static StoryContentMapper_Factory create(Provider<Gson> gsonProvider) {
    return new StoryContentMapper_Factory(gsonProvider);
  }

  /**
   * Direct construction path that bypasses the provider.
   */
  public static StoryContentMapper newInstance(Gson gson) {
    return new StoryContentMapper(gson);
  }
}
