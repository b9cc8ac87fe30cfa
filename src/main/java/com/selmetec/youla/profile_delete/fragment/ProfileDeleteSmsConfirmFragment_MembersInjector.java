/*
 * Fills the injectable fields of a ProfileDeleteSmsConfirmFragment from six providers held since
 * construction. create builds the injector, and injectMembers then resolves the providers and
 * writes the values into the fragment. Base-type fields go first, through the BaseFragment and
 * ConfirmSmsFragment injectors. The fragment's own three fields follow, through the static inject
 * methods below. The media picker delegate is the only value handed over lazily; the other five
 * are resolved during injection itself.
 */
package com.selmetec.youla.profile_delete.fragment;

import com.selmetec.youla.auth.fragments.ConfirmSmsFragment_MembersInjector;
import com.selmetec.youla.auth.presentation.PhoneAuthViewModel;
import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.profile_delete.ProfileDeleteViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileDeleteSmsConfirmFragment_MembersInjector implements MembersInjector<ProfileDeleteSmsConfirmFragment> {
  /**
   * Passed on through DoubleCheck.lazy rather than read at injection, so the delegate is built
   * only when the fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<PhoneAuthViewModel>> phoneAuthVmFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  private final Provider<ProfileDeleteViewModel> viewModelProvider;

  private final Provider<ViewModelFactory<ProfileDeleteViewModel>> vmFactoryProvider;

  /**
   * Providers are stored as given, with no null check. A null provider fails with
   * NullPointerException only when injectMembers calls it.
   */
  private ProfileDeleteSmsConfirmFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<PhoneAuthViewModel>> phoneAuthVmFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<ProfileDeleteViewModel> viewModelProvider,
      Provider<ViewModelFactory<ProfileDeleteViewModel>> vmFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.phoneAuthVmFactoryProvider = phoneAuthVmFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.vmFactoryProvider = vmFactoryProvider;
  }

  public static MembersInjector<ProfileDeleteSmsConfirmFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<PhoneAuthViewModel>> phoneAuthVmFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<BundleFactory> bundleFactoryProvider,
      Provider<ProfileDeleteViewModel> viewModelProvider,
      Provider<ViewModelFactory<ProfileDeleteViewModel>> vmFactoryProvider) {
    return new ProfileDeleteSmsConfirmFragment_MembersInjector(androidMediaPickerDelegateProvider, phoneAuthVmFactoryProvider, schedulersFactoryProvider, bundleFactoryProvider, viewModelProvider, vmFactoryProvider);
  }

  /**
   * Each call asks the eager providers again, so two injected fragments may get different
   * instances unless a provider returns a shared one. If a provider throws, the fields written
   * before it stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(ProfileDeleteSmsConfirmFragment instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once and caches the result,
    // with thread-safe double-checked locking.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The phone auth view model factory and the schedulers factory belong to fields of the
    // ConfirmSmsFragment type, so that type's injector writes them.
    ConfirmSmsFragment_MembersInjector.injectViewModelFactory(instance, phoneAuthVmFactoryProvider.get());
    ConfirmSmsFragment_MembersInjector.injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    // The fragment's own fields start here. Each static setter assigns the field directly, so none
    // of these fields can be private.
    injectBundleFactory(instance, bundleFactoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectVmFactory(instance, vmFactoryProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the field that this method writes.
   */
  @InjectedFieldSignature("com.selmetec.youla.profile_delete.fragment.ProfileDeleteSmsConfirmFragment.bundleFactory")
  public static void injectBundleFactory(ProfileDeleteSmsConfirmFragment instance,
      BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.profile_delete.fragment.ProfileDeleteSmsConfirmFragment.viewModel")
  public static void injectViewModel(ProfileDeleteSmsConfirmFragment instance,
      ProfileDeleteViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.selmetec.youla.profile_delete.fragment.ProfileDeleteSmsConfirmFragment.vmFactory")
  public static void injectVmFactory(ProfileDeleteSmsConfirmFragment instance,
      ViewModelFactory<ProfileDeleteViewModel> vmFactory) {
    instance.vmFactory = vmFactory;
  }
}
