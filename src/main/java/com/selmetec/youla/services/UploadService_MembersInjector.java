/*
 * Sets each of the six injected UploadService fields through its own static method, one field per
 * method. The methods assign the fields directly, which works because those fields are
 * package-private and this class is in the same package.
 */
package com.selmetec.youla.services;

import com.selmetec.youla.features.notification.NotificationManagerHelper;
import com.selmetec.youla.stories.StoriesRenderer;
import com.selmetec.youla.stories.videostories.ok.VideoUploader;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.utils.timber.ErrorReportHolder;

import dagger.Lazy;

import okhttp3.OkHttpClient;

public final class UploadService_MembersInjector {
  public static void injectOkHttpClient(UploadService instance,
      Lazy<OkHttpClient> okHttpClient) {
    // Stores the Lazy wrapper as-is, so no OkHttpClient is created here.
    instance.okHttpClient = okHttpClient;
  }

  public static void injectErrorReportHolder(UploadService instance,
      ErrorReportHolder errorReportHolder) {
    instance.errorReportHolder = errorReportHolder;
  }

  public static void injectVideoUploader(UploadService instance, VideoUploader videoUploader) {
    instance.videoUploader = videoUploader;
  }

  public static void injectStoriesRenderer(UploadService instance,
      StoriesRenderer storiesRenderer) {
    instance.storiesRenderer = storiesRenderer;
  }

  public static void injectSchedulersFactory(UploadService instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  public static void injectNotificationManagerHelper(UploadService instance,
      NotificationManagerHelper notificationManagerHelper) {
    instance.notificationManagerHelper = notificationManagerHelper;
  }
}
