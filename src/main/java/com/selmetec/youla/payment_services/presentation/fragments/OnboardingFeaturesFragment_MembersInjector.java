/*
 * Injects an OnboardingFeaturesFragment's dependencies, including one field declared on its base
 * fragment class. create() stores four providers. injectMembers first hands the base class a lazy
 * media-picker handle through BaseFragment_MembersInjector. It then resolves and assigns the
 * bundle factory, view-model factory and diff config, in that order. Setters exist here only for
 * fields declared on this fragment; the inherited field is handled by the base injector.
 */
package com.selmetec.youla.payment_services.presentation.fragments;

import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.payment_services.presentation.viewmodels.OnboardingFeaturesViewModel;
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig;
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
public final class OnboardingFeaturesFragment_MembersInjector implements MembersInjector<OnboardingFeaturesFragment> {
  /**
   * Never resolved during injection; it is only wrapped in a lazy handle.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  private final Provider<ViewModelFactory<OnboardingFeaturesViewModel>> viewModelFactoryProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  private OnboardingFeaturesFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<ViewModelFactory<OnboardingFeaturesViewModel>> viewModelFactoryProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.diffConfigProvider = diffConfigProvider;
  }

  public static MembersInjector<OnboardingFeaturesFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<ViewModelFactory<OnboardingFeaturesViewModel>> viewModelFactoryProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider) {
    return new OnboardingFeaturesFragment_MembersInjector(androidMediaPickerDelegateProvider, bundleFactoryProvider, viewModelFactoryProvider, diffConfigProvider);
  }

  @Override
  public void injectMembers(OnboardingFeaturesFragment instance) {
    // DoubleCheck.lazy defers creating the media picker delegate until the fragment first calls
    // get() on the handle. After that it returns the same instance on every later call, so
    // injection does no work for this dependency if it is never used.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // These three are resolved eagerly, with one provider call each per injectMembers call. A
    // second injection pass on the same fragment therefore fetches them again and overwrites the
    // earlier values.
    injectBundleFactory(instance, bundleFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectDiffConfig(instance, diffConfigProvider.get());
  }

  /**
   * The setters are listed alphabetically, while injectMembers calls them in the order
   * bundleFactory, viewModelFactory, diffConfig.
   */
  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.OnboardingFeaturesFragment.bundleFactory")
  public static void injectBundleFactory(OnboardingFeaturesFragment instance,
      BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.OnboardingFeaturesFragment.diffConfig")
  public static void injectDiffConfig(OnboardingFeaturesFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    instance.diffConfig = diffConfig;
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.OnboardingFeaturesFragment.viewModelFactory")
  public static void injectViewModelFactory(OnboardingFeaturesFragment instance,
      ViewModelFactory<OnboardingFeaturesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
