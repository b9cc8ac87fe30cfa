/*
 * Fills the injectable fields of an InfoBlockBottomSheetFragment after the fragment already
 * exists. create captures five providers. injectMembers then takes a value from each one and
 * writes it into the fragment through the static inject helpers, which assign the fragment's
 * fields directly. The media picker delegate is not resolved at that point: it is wrapped as a
 * lazy value and handed to the base fragment's injector. The other four dependencies are fetched
 * eagerly, once per injectMembers call.
 */
package com.selmetec.youla.infoblock.impl.internal.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.infoblock.api.InfoBlockAnalytics;
import com.selmetec.youla.infoblock.api.InfoBlockInteractor;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InfoBlockBottomSheetFragment_MembersInjector implements MembersInjector<InfoBlockBottomSheetFragment> {
  // This provider is not called during injection. It runs only when the fragment first reads its
  // lazy media picker delegate.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<InfoBlockAnalytics> infoBlockAnalyticsProvider;

  private final Provider<InfoBlockInteractor> infoBlockInteractorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  // Private, so instances come only from create. Each provider is stored as given and used later
  // by injectMembers.
  private InfoBlockBottomSheetFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<InfoBlockAnalytics> infoBlockAnalyticsProvider,
      Provider<InfoBlockInteractor> infoBlockInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.infoBlockAnalyticsProvider = infoBlockAnalyticsProvider;
    this.infoBlockInteractorProvider = infoBlockInteractorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<InfoBlockBottomSheetFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<InfoBlockAnalytics> infoBlockAnalyticsProvider,
      Provider<InfoBlockInteractor> infoBlockInteractorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider) {
    return new InfoBlockBottomSheetFragment_MembersInjector(androidMediaPickerDelegateProvider, infoBlockAnalyticsProvider, infoBlockInteractorProvider, schedulersFactoryProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(InfoBlockBottomSheetFragment instance) {
    // The base-class field is set before this class's own fields. DoubleCheck.lazy defers the
    // provider call until first use and then caches the result, so one fragment gets at most one
    // delegate however often it reads it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // These four providers are called here, in this order. If one throws, the fields after it stay
    // unset and the fragment is left partly injected.
    injectInfoBlockAnalytics(instance, infoBlockAnalyticsProvider.get());
    injectInfoBlockInteractor(instance, infoBlockInteractorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // Static, so a component can set this single field without a MembersInjector instance. The
  // annotation names the target field, which must stay visible to this package for the assignment
  // to compile.
  @InjectedFieldSignature("com.selmetec.youla.infoblock.impl.internal.presentation.InfoBlockBottomSheetFragment.infoBlockAnalytics")
  public static void injectInfoBlockAnalytics(InfoBlockBottomSheetFragment instance,
      InfoBlockAnalytics infoBlockAnalytics) {
    instance.infoBlockAnalytics = infoBlockAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.infoblock.impl.internal.presentation.InfoBlockBottomSheetFragment.infoBlockInteractor")
  public static void injectInfoBlockInteractor(InfoBlockBottomSheetFragment instance,
      InfoBlockInteractor infoBlockInteractor) {
    instance.infoBlockInteractor = infoBlockInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.infoblock.impl.internal.presentation.InfoBlockBottomSheetFragment.schedulersFactory")
  public static void injectSchedulersFactory(InfoBlockBottomSheetFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.infoblock.impl.internal.presentation.InfoBlockBottomSheetFragment.imageLoader")
  public static void injectImageLoader(InfoBlockBottomSheetFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
