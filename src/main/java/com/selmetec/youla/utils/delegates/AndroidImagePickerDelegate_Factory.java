/*
 * Builds AndroidImagePickerDelegate instances for Dagger's Factory interface from five Provider
 * fields, one for each constructor argument. get() asks each provider for a value and passes the
 * results, in constructor order, to newInstance. create wraps a set of providers in a new factory.
 * newInstance lets a caller that already holds the dependencies build a delegate directly.
 */
package com.selmetec.youla.utils.delegates;

import android.app.Application;

import com.selmetec.youla.presentation.provider.DirectoryManager;
import com.selmetec.youla.utils.image.ImageUriManager;
import com.selmetec.youla.utils.permission.PermissionsManager;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidImagePickerDelegate_Factory implements Factory<AndroidImagePickerDelegate> {
  /**
   * The provider fields are set only in the constructor, and their order matches the delegate's
   * constructor parameters.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<DirectoryManager> directoryManagerProvider;

  private final Provider<ImageUriManager> imageUriManagerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  public AndroidImagePickerDelegate_Factory(Provider<Application> applicationProvider,
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<ImageUriManager> imageUriManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.directoryManagerProvider = directoryManagerProvider;
    this.imageUriManagerProvider = imageUriManagerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
  }

  @Override
  public AndroidImagePickerDelegate get() {
    // Nothing is cached here, so each call builds a new delegate; whether its dependencies are
    // shared or fresh depends only on how each provider is scoped.
    return newInstance(applicationProvider.get(), directoryManagerProvider.get(), imageUriManagerProvider.get(), schedulersFactoryProvider.get(), permissionsManagerProvider.get());
  }

  /**
   * Static equivalent of the constructor; it takes the same five providers in the same order.
   */
  public static AndroidImagePickerDelegate_Factory create(
      Provider<Application> applicationProvider,
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<ImageUriManager> imageUriManagerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PermissionsManager> permissionsManagerProvider) {
    return new AndroidImagePickerDelegate_Factory(applicationProvider, directoryManagerProvider, imageUriManagerProvider, schedulersFactoryProvider, permissionsManagerProvider);
  }

  public static AndroidImagePickerDelegate newInstance(Application application,
      DirectoryManager directoryManager, ImageUriManager imageUriManager,
      SchedulersFactory schedulersFactory, PermissionsManager permissionsManager) {
    // Arguments go to the delegate constructor unchanged and in the same positional order, so
    // reordering either signature must be mirrored here.
    return new AndroidImagePickerDelegate(application, directoryManager, imageUriManager, schedulersFactory, permissionsManager);
  }
}
