/*
 * Creates AndroidMediaPickerDelegateImpl objects from eight providers. create stores the
 * providers; get() queries each one in a fixed order and passes the results by position to
 * newInstance, which calls the delegate's constructor. No result is kept, so each get() builds a
 * new delegate from whatever the eight providers return at that moment. The only state is the
 * eight final provider references, set once and never changed.
 */
package com.selmetec.youla.presentation.delegate;

import android.app.Application;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.config.api.AbConfigProvider;
import com.selmetec.youla.presentation.provider.DirectoryManager;
import com.selmetec.youla.presentation.utils.image.ImageUriManager;
import com.selmetec.youla.presentation.utils.permission.PermissionsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AndroidMediaPickerDelegateImpl_Factory implements Factory<AndroidMediaPickerDelegateImpl> {
  /**
   * There is one provider field for each constructor argument of the delegate. Keeping their order
   * the same as in create, the constructor and newInstance keeps every argument in its matching
   * slot.
   */
  private final Provider<AndroidImagePickerStringsDelegate> androidImagePickerStringsDelegateProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DirectoryManager> directoryManagerProvider;

  private final Provider<ImageUriManager> imageUriManagerProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  private final Provider<PermissionsManager> permissionsManagerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AbConfigProvider> abConfigProviderProvider;

  /**
   * Only stores the references. Nothing is requested from the providers until get(), so building
   * this factory resolves no dependency.
   */
  private AndroidMediaPickerDelegateImpl_Factory(
      Provider<AndroidImagePickerStringsDelegate> androidImagePickerStringsDelegateProvider,
      Provider<Application> applicationProvider,
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<ImageUriManager> imageUriManagerProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    this.androidImagePickerStringsDelegateProvider = androidImagePickerStringsDelegateProvider;
    this.applicationProvider = applicationProvider;
    this.directoryManagerProvider = directoryManagerProvider;
    this.imageUriManagerProvider = imageUriManagerProvider;
    this.yExecutorsProvider = yExecutorsProvider;
    this.permissionsManagerProvider = permissionsManagerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.abConfigProviderProvider = abConfigProviderProvider;
  }

  /**
   * Providers are queried left to right in argument order. If one throws, the providers after it
   * are never asked and no delegate is built.
   */
  @Override
  public AndroidMediaPickerDelegateImpl get() {
    return newInstance(
        androidImagePickerStringsDelegateProvider.get(),
        applicationProvider.get(),
        directoryManagerProvider.get(),
        imageUriManagerProvider.get(),
        yExecutorsProvider.get(),
        permissionsManagerProvider.get(),
        imageLoaderProvider.get(),
        abConfigProviderProvider.get());
  }

  /**
   * The public entry point, since the constructor is private. Wiring code must pass the eight
   * providers in this exact order.
   */
  public static AndroidMediaPickerDelegateImpl_Factory create(
      Provider<AndroidImagePickerStringsDelegate> androidImagePickerStringsDelegateProvider,
      Provider<Application> applicationProvider,
      Provider<DirectoryManager> directoryManagerProvider,
      Provider<ImageUriManager> imageUriManagerProvider,
      Provider<YExecutors> yExecutorsProvider,
      Provider<PermissionsManager> permissionsManagerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AbConfigProvider> abConfigProviderProvider) {
    return new AndroidMediaPickerDelegateImpl_Factory(
        androidImagePickerStringsDelegateProvider,
        applicationProvider,
        directoryManagerProvider,
        imageUriManagerProvider,
        yExecutorsProvider,
        permissionsManagerProvider,
        imageLoaderProvider,
        abConfigProviderProvider);
  }

  /**
   * Builds the delegate from dependencies the caller already holds, without any provider. The
   * argument order must match the delegate constructor's parameter order.
   */
  public static AndroidMediaPickerDelegateImpl newInstance(
      AndroidImagePickerStringsDelegate androidImagePickerStringsDelegate,
      Application application,
      DirectoryManager directoryManager,
      ImageUriManager imageUriManager,
      YExecutors yExecutors,
      PermissionsManager permissionsManager,
      ImageLoader imageLoader,
      AbConfigProvider abConfigProvider) {
    return new AndroidMediaPickerDelegateImpl(
        androidImagePickerStringsDelegate,
        application,
        directoryManager,
        imageUriManager,
        yExecutors,
        permissionsManager,
        imageLoader,
        abConfigProvider);
  }
}
