/*
 * Fills the injectable fields of a SubwaysFragment from two providers kept in final fields.
 * injectMembers first gives the base fragment a lazy wrapper around the media picker delegate
 * provider, then resolves an ImageLoader at once and writes it to the fragment's imageLoader
 * field. Instances come only from create, and the static injectImageLoader can set that one field
 * on its own.
 */
package com.selmetec.youla.features.location.subway.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SubwaysFragment_MembersInjector implements MembersInjector<SubwaysFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private SubwaysFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SubwaysFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new SubwaysFragment_MembersInjector(
        androidMediaPickerDelegateProvider,
        imageLoaderProvider);
  }

  @Override
  public void injectMembers(SubwaysFragment instance) {
    // DoubleCheck.lazy holds off calling the provider until the fragment first asks for the
    // delegate, and from then on returns that same instance on every call.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.subway.presentation.SubwaysFragment.imageLoader")
  public static void injectImageLoader(SubwaysFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
