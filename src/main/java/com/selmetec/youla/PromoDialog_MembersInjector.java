package com.selmetec.youla;

import com.selmetec.youla.base.image_loader.api.ImageLoader;

public final class PromoDialog_MembersInjector {
  public PromoDialog_MembersInjector() {  }

  /**
   * Assigns the field directly, so imageLoader must stay non-private in PromoDialog.
   */
  public static void injectImageLoader(PromoDialog instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
