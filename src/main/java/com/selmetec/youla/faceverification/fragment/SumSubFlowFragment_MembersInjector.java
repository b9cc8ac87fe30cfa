/*
 * Fills the injected members of a SumSubFlowFragment. Unlike the other fragment injectors here, it
 * hands the fragment an AndroidImagePickerDelegate through the base fragment injector from the
 * fragments package. It also injects the FaceVerificationApi, a SchedulersFactory and the
 * FaceVerificationAnalytics, each written straight into a field. Only the picker delegate is
 * wrapped lazily; the other three are resolved at injection time.
 */
package com.selmetec.youla.faceverification.fragment;

import com.selmetec.youla.faceverification.analytics.FaceVerificationAnalytics;
import com.selmetec.youla.faceverification.data.api.FaceVerificationApi;
import com.selmetec.youla.fragments.BaseFragment_MembersInjector;
import com.selmetec.youla.utils.delegates.AndroidImagePickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SumSubFlowFragment_MembersInjector implements MembersInjector<SumSubFlowFragment> {
  /**
   * This provider is named like the media-picker providers in the other injectors but is typed for
   * AndroidImagePickerDelegate.
   */
  private final Provider<AndroidImagePickerDelegate> mediaPickerDelegateProvider;

  private final Provider<FaceVerificationApi> faceVerificationApiProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  /**
   * It is typed by FaceVerificationAnalytics rather than by an implementation, so the concrete
   * object is whatever the graph binds for that type.
   */
  private final Provider<FaceVerificationAnalytics> faceVerificationAnalyticsProvider;

  public SumSubFlowFragment_MembersInjector(
      Provider<AndroidImagePickerDelegate> mediaPickerDelegateProvider,
      Provider<FaceVerificationApi> faceVerificationApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FaceVerificationAnalytics> faceVerificationAnalyticsProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.faceVerificationApiProvider = faceVerificationApiProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.faceVerificationAnalyticsProvider = faceVerificationAnalyticsProvider;
  }

  @Override
  public void injectMembers(SumSubFlowFragment instance) {
    // The picker delegate goes through the base injector from com.selmetec.youla.fragments, not
    // the presentation one the other fragments use, and it is created only on first use.
    BaseFragment_MembersInjector.injectAndroidImagePickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Each of these fields gets a value fetched from its provider at injection time, so if a
    // provider throws here, no later field is set.
    injectFaceVerificationApi(instance, faceVerificationApiProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectFaceVerificationAnalytics(instance, faceVerificationAnalyticsProvider.get());
  }

  public static MembersInjector<SumSubFlowFragment> create(
      Provider<AndroidImagePickerDelegate> mediaPickerDelegateProvider,
      Provider<FaceVerificationApi> faceVerificationApiProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<FaceVerificationAnalytics> faceVerificationAnalyticsProvider) {
    // Argument order must match the constructor: image picker, API, schedulers, analytics.
    return new SumSubFlowFragment_MembersInjector(mediaPickerDelegateProvider, faceVerificationApiProvider, schedulersFactoryProvider, faceVerificationAnalyticsProvider);
  }

  @InjectedFieldSignature("com.selmetec.youla.faceverification.fragment.SumSubFlowFragment.faceVerificationAnalytics")
  public static void injectFaceVerificationAnalytics(SumSubFlowFragment instance,
      FaceVerificationAnalytics faceVerificationAnalytics) {
    instance.faceVerificationAnalytics = faceVerificationAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.faceverification.fragment.SumSubFlowFragment.faceVerificationApi")
  public static void injectFaceVerificationApi(SumSubFlowFragment instance,
      FaceVerificationApi faceVerificationApi) {
    instance.faceVerificationApi = faceVerificationApi;
  }

  @InjectedFieldSignature("com.selmetec.youla.faceverification.fragment.SumSubFlowFragment.schedulersFactory")
  public static void injectSchedulersFactory(SumSubFlowFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
