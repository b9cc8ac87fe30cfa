/*
 * Static injector that writes an ImageLoaderProvider directly into the imageLoader field of a
 * PromoDialog instance.
 */
package com.selmetec.youla;

import com.selmetec.youla.providers.ImageLoaderProvider;

public final class PromoDialog_MembersInjector {
  public PromoDialog_MembersInjector() {  }

  public static void injectImageLoader(PromoDialog instance, ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
