/*
 * Provides a MediaUploadManager from ManagerModule.provideImageUploaderManager, with the
 * Application and a SchedulersFactory as inputs. create captures providers for both, get reads
 * them and calls the module each time, and the static proxy runs the same call on values supplied
 * by the caller. All paths refuse a null result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.features.media_uploader.MediaUploadManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * There is no recorded scope and no caching, so successive get calls return whatever the module
 * produces for each call.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ManagerModule_ProvideImageUploaderManagerFactory
    implements Factory<MediaUploadManager> {
  private final ManagerModule module;

  /**
   * Read only inside get, so the Application is not requested until a manager is needed.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private ManagerModule_ProvideImageUploaderManagerFactory(
      ManagerModule module,
      Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  @Override
  public MediaUploadManager get() {
    // The Application comes first, then the SchedulersFactory, matching the module method's
    // parameter order.
    return Preconditions.checkNotNullFromProvides(
        module.provideImageUploaderManager(
            applicationProvider.get(), schedulersFactoryProvider.get()));
  }

  public static ManagerModule_ProvideImageUploaderManagerFactory create(
      ManagerModule module,
      Provider<Application> applicationProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new ManagerModule_ProvideImageUploaderManagerFactory(
        module, applicationProvider, schedulersFactoryProvider);
  }

  /** Proxies {@link ManagerModule#provideImageUploaderManager(Application, SchedulersFactory)}. */
  public static MediaUploadManager provideImageUploaderManager(
      ManagerModule instance,
      Application application,
      SchedulersFactory schedulersFactory) {
    // A null from the module raises NullPointerException here too.
    return Preconditions.checkNotNullFromProvides(
        instance.provideImageUploaderManager(application, schedulersFactory));
  }
}
