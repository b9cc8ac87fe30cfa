/*
 * Dagger factory that builds a VideoDataExtractor from an Application it gets through a provider:
 * get asks the provider for the Application and passes it to newInstance, which calls the
 * constructor directly.
 */
package com.selmetec.youla.media.video;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoDataExtractor_Factory implements Factory<VideoDataExtractor> {
  private final Provider<Application> applicationProvider;

  public VideoDataExtractor_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VideoDataExtractor get() {
    // Nothing is cached here, so each call builds a new extractor.
    return newInstance(applicationProvider.get());
  }

  public static VideoDataExtractor_Factory create(Provider<Application> applicationProvider) {
    return new VideoDataExtractor_Factory(applicationProvider);
  }

  public static VideoDataExtractor newInstance(Application application) {
    return new VideoDataExtractor(application);
  }
}
