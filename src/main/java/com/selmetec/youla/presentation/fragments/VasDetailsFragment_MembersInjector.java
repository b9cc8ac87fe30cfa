/*
 * Fills a VasDetailsFragment. The inherited media picker delegate is set as a DoubleCheck.lazy
 * through BaseFragment_MembersInjector, then a work executor, image loader and support helper are
 * fetched eagerly and stored directly. The providers are kept from create until injectMembers
 * runs, and each injection asks them again, so whether two fragments share an executor depends on
 * what that provider returns.
 */
package com.selmetec.youla.presentation.fragments;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
public final class VasDetailsFragment_MembersInjector implements MembersInjector<VasDetailsFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Supplies the fragment's workExecutor field; it is resolved at injection, not when work is
   * first submitted.
   */
  private final Provider<Executor> workExecutorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private VasDetailsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SupportHelper> supportHelperProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.supportHelperProvider = supportHelperProvider;
  }

  public static MembersInjector<VasDetailsFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<Executor> workExecutorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SupportHelper> supportHelperProvider) {
    return new VasDetailsFragment_MembersInjector(
        androidMediaPickerDelegateProvider,
        workExecutorProvider,
        imageLoaderProvider,
        supportHelperProvider);
  }

  @Override
  public void injectMembers(VasDetailsFragment instance) {
    // The base field is set before the fragment's own three. Only this one is deferred; the rest
    // are resolved during this call.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    // The last step: if any earlier get() throws, supportHelper is never assigned.
    injectSupportHelper(instance, supportHelperProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasDetailsFragment.imageLoader")
  public static void injectImageLoader(VasDetailsFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasDetailsFragment.supportHelper")
  public static void injectSupportHelper(VasDetailsFragment instance,
      SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }

  /**
   * Writes workExecutor directly, so the field must not be private in VasDetailsFragment.
   */
  @InjectedFieldSignature("com.selmetec.youla.presentation.fragments.VasDetailsFragment.workExecutor")
  public static void injectWorkExecutor(VasDetailsFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
