/*
 * Static setters that assign a SchedulersFactory and an ImageLoaderProvider to an
 * UploadStoryFragment's non-private fields. Each overwrites its field without checks, so they may
 * run in any order.
 */
package com.selmetec.youla.stories.content;

import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class UploadStoryFragment_MembersInjector {
  public static void injectSchedulersFactory(UploadStoryFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectImageLoader(UploadStoryFragment instance, ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
