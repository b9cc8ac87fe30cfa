/*
 * Dagger Factory that builds StoryContentLoadingParamsProvider instances, each holding a
 * ScreenSizeProvider pulled from the injected provider at call time. The ScreenSizeProvider type
 * it needs is the one ScreenSizeProvider_Factory in this package produces.
 */
package com.selmetec.youla.stories.content;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoryContentLoadingParamsProvider_Factory implements Factory<StoryContentLoadingParamsProvider> {
  private final Provider<ScreenSizeProvider> screenSizeProvider;

  public StoryContentLoadingParamsProvider_Factory(
      Provider<ScreenSizeProvider> screenSizeProvider) {
    this.screenSizeProvider = screenSizeProvider;
  }

  @Override
  public StoryContentLoadingParamsProvider get() {
    // Whether instances share one ScreenSizeProvider depends on the provider's scoping. This
    // factory itself returns a fresh params provider on every call.
    return newInstance(screenSizeProvider.get());
  }

  public static StoryContentLoadingParamsProvider_Factory create(
      Provider<ScreenSizeProvider> screenSizeProvider) {
    return new StoryContentLoadingParamsProvider_Factory(screenSizeProvider);
  }

  /**
   * Same construction as get() but with a caller-supplied ScreenSizeProvider.
   */
  public static StoryContentLoadingParamsProvider newInstance(ScreenSizeProvider screenSizeProvider) {
    return new StoryContentLoadingParamsProvider(screenSizeProvider);
  }
}
