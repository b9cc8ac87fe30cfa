/*
 * Fills the injectable fields of a VkAuthFragment from five providers that are passed in once
 * through create. injectMembers gives the base fragment a lazy media picker delegate. It then
 * eagerly fetches the view model factory, router, VK connect initializer and error popup delegate,
 * and assigns each one to its field through a static helper that can also be called on its own.
 */
package com.selmetec.youla.auth.login.vk;

import com.selmetec.youla.auth.delegate.AuthErrorPopupDelegate;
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
public final class VkAuthFragment_MembersInjector implements MembersInjector<VkAuthFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<VkAuthViewModel>> authViewModelFactoryProvider;

  private final Provider<VkAuthRouter> vkAuthRouterProvider;

  private final Provider<VkConnectInitializer> vkConnectInitializerProvider;

  private final Provider<AuthErrorPopupDelegate> authErrorPopupDelegateProvider;

  /**
   * Stores the providers only. None of them is called until injectMembers runs.
   */
  private VkAuthFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<VkAuthViewModel>> authViewModelFactoryProvider,
      Provider<VkAuthRouter> vkAuthRouterProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider,
      Provider<AuthErrorPopupDelegate> authErrorPopupDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.authViewModelFactoryProvider = authViewModelFactoryProvider;
    this.vkAuthRouterProvider = vkAuthRouterProvider;
    this.vkConnectInitializerProvider = vkConnectInitializerProvider;
    this.authErrorPopupDelegateProvider = authErrorPopupDelegateProvider;
  }

  /**
   * Each call makes a new injector over the same providers.
   */
  public static MembersInjector<VkAuthFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<VkAuthViewModel>> authViewModelFactoryProvider,
      Provider<VkAuthRouter> vkAuthRouterProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider,
      Provider<AuthErrorPopupDelegate> authErrorPopupDelegateProvider) {
    return new VkAuthFragment_MembersInjector(androidMediaPickerDelegateProvider, authViewModelFactoryProvider, vkAuthRouterProvider, vkConnectInitializerProvider, authErrorPopupDelegateProvider);
  }

  @Override
  public void injectMembers(VkAuthFragment instance) {
    // The media picker provider is called at most once, on first access through the base fragment.
    // That value is reused after that.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The other four values are fetched right away, in this order. If the router provider throws,
    // the VK connect initializer and error popup delegate fields are left unset.
    injectAuthViewModelFactory(instance, authViewModelFactoryProvider.get());
    injectVkAuthRouter(instance, vkAuthRouterProvider.get());
    injectVkConnectInitializer(instance, vkConnectInitializerProvider.get());
    injectAuthErrorPopupDelegate(instance, authErrorPopupDelegateProvider.get());
  }

  /**
   * Assigns the field named in the annotation directly. There is no null check, and a repeated
   * call overwrites the earlier value.
   */
  @InjectedFieldSignature("com.selmetec.youla.auth.login.vk.VkAuthFragment.authViewModelFactory")
  public static void injectAuthViewModelFactory(VkAuthFragment instance,
      ViewModelFactory<VkAuthViewModel> authViewModelFactory) {
    instance.authViewModelFactory = authViewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.login.vk.VkAuthFragment.vkAuthRouter")
  public static void injectVkAuthRouter(VkAuthFragment instance, VkAuthRouter vkAuthRouter) {
    instance.vkAuthRouter = vkAuthRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.login.vk.VkAuthFragment.vkConnectInitializer")
  public static void injectVkConnectInitializer(VkAuthFragment instance,
      VkConnectInitializer vkConnectInitializer) {
    instance.vkConnectInitializer = vkConnectInitializer;
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.login.vk.VkAuthFragment.authErrorPopupDelegate")
  public static void injectAuthErrorPopupDelegate(VkAuthFragment instance,
      AuthErrorPopupDelegate authErrorPopupDelegate) {
    instance.authErrorPopupDelegate = authErrorPopupDelegate;
  }
}
