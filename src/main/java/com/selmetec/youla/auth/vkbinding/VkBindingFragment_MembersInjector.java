/*
 * Fills the injectable fields of a VkBindingFragment after the fragment object already exists,
 * instead of through a constructor. injectMembers first sets the base-class media picker delegate
 * as a lazy value, then assigns the view model factory and the connect initializer through the
 * static helpers. Those helpers write the fields directly, so the fields must not be private.
 */
package com.selmetec.youla.auth.vkbinding;

import com.selmetec.youla.auth.model.VkConnectInitializer;
import com.selmetec.youla.di.factory.ViewModelFactory;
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
public final class VkBindingFragment_MembersInjector implements MembersInjector<VkBindingFragment> {
  /**
   * Wrapped with DoubleCheck.lazy at injection time, so this provider is not called until the
   * fragment first asks for the delegate.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<VkBindingViewModel>> viewModelFactoryProvider;

  private final Provider<VkConnectInitializer> vkConnectInitializerProvider;

  private VkBindingFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<VkBindingViewModel>> viewModelFactoryProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.vkConnectInitializerProvider = vkConnectInitializerProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface. The providers are stored and read
   * only when injectMembers runs.
   */
  public static MembersInjector<VkBindingFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<VkBindingViewModel>> viewModelFactoryProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider) {
    return new VkBindingFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, vkConnectInitializerProvider);
  }

  @Override
  public void injectMembers(VkBindingFragment instance) {
    // The base-class field is set first, superclass before subclass. DoubleCheck.lazy resolves the
    // delegate on the first get() and returns that same object after that.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the delegate, these two are resolved right away, so any provider error surfaces
    // during injection itself.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectVkConnectInitializer(instance, vkConnectInitializerProvider.get());
  }

  /**
   * The signature annotation records which field this helper writes. A component can call the
   * static helper directly instead of building an injector.
   */
  @InjectedFieldSignature("com.selmetec.youla.auth.vkbinding.VkBindingFragment.viewModelFactory")
  public static void injectViewModelFactory(VkBindingFragment instance,
      ViewModelFactory<VkBindingViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.vkbinding.VkBindingFragment.vkConnectInitializer")
  public static void injectVkConnectInitializer(VkBindingFragment instance,
      VkConnectInitializer vkConnectInitializer) {
    instance.vkConnectInitializer = vkConnectInitializer;
  }
}
