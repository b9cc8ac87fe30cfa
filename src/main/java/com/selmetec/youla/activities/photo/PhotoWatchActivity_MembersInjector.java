/*
 * Writes three dependencies, an ImageLoader, a SchedulersFactory and a GetChatByProductInteractor,
 * straight into PhotoWatchActivity's fields. There is one static method per field, and each
 * assigns the value it is given without any check.
 */
package com.selmetec.youla.activities.photo;

import com.selmetec.youla.interactor.product.GetChatByProductInteractor;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class PhotoWatchActivity_MembersInjector {
  public static void injectImageLoader(PhotoWatchActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectSchedulersFactory(PhotoWatchActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectGetChatByProductInteractor(PhotoWatchActivity instance,
      GetChatByProductInteractor getChatByProductInteractor) {
    instance.getChatByProductInteractor = getChatByProductInteractor;
  }
}
