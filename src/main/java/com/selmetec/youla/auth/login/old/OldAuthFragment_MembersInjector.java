/*
 * Fills the injectable fields of an OldAuthFragment from nine providers that are passed in once
 * through create. injectMembers first gives the media picker delegate to the base-fragment
 * injector as a lazy wrapper. It then takes one value from each of the other eight providers and
 * writes it straight into the matching fragment field through a static helper. The providers are
 * kept for the injector's whole life, so each injectMembers call asks them again. Each static
 * helper can also be called alone to set a single field.
 */
package com.selmetec.youla.auth.login.old;

import com.selmetec.youla.auth.delegate.AuthErrorPopupDelegate;
import com.selmetec.youla.auth.model.VkConnectInitializer;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.BundleFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.support.api.SupportLinkProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OldAuthFragment_MembersInjector implements MembersInjector<OldAuthFragment> {
  /**
   * Never read directly here: injectMembers wraps it in a lazy handle, so the delegate is built
   * only when first used.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<OldAuthViewModel>> authViewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<BundleFactory> bundleFactoryProvider;

  private final Provider<OldAuthRouter> oldAuthRouterProvider;

  private final Provider<SupportLinkProvider> supportLinkProviderProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  private final Provider<VkConnectInitializer> vkConnectInitializerProvider;

  private final Provider<AuthErrorPopupDelegate> authErrorPopupDelegateProvider;

  /**
   * Private, so callers must go through create. It only stores the providers and calls none of
   * them, so nothing is built until injectMembers runs.
   */
  private OldAuthFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<OldAuthViewModel>> authViewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<BundleFactory> bundleFactoryProvider,
      Provider<OldAuthRouter> oldAuthRouterProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider,
      Provider<AuthErrorPopupDelegate> authErrorPopupDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.authViewModelFactoryProvider = authViewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.bundleFactoryProvider = bundleFactoryProvider;
    this.oldAuthRouterProvider = oldAuthRouterProvider;
    this.supportLinkProviderProvider = supportLinkProviderProvider;
    this.diffConfigProvider = diffConfigProvider;
    this.vkConnectInitializerProvider = vkConnectInitializerProvider;
    this.authErrorPopupDelegateProvider = authErrorPopupDelegateProvider;
  }

  /**
   * Returns the MembersInjector interface type. Each call makes a new injector over the same nine
   * providers.
   */
  public static MembersInjector<OldAuthFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<OldAuthViewModel>> authViewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<BundleFactory> bundleFactoryProvider,
      Provider<OldAuthRouter> oldAuthRouterProvider,
      Provider<SupportLinkProvider> supportLinkProviderProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<VkConnectInitializer> vkConnectInitializerProvider,
      Provider<AuthErrorPopupDelegate> authErrorPopupDelegateProvider) {
    return new OldAuthFragment_MembersInjector(androidMediaPickerDelegateProvider, authViewModelFactoryProvider, imageLoaderProvider, bundleFactoryProvider, oldAuthRouterProvider, supportLinkProviderProvider, diffConfigProvider, vkConnectInitializerProvider, authErrorPopupDelegateProvider);
  }

  @Override
  public void injectMembers(OldAuthFragment instance) {
    // DoubleCheck.lazy calls the provider at most once, on the first get, and caches the result.
    // The fragment therefore pays for the media picker only if it actually uses it.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Every remaining field is filled eagerly, in the order below. If a provider throws, injection
    // stops at that point. For example, a failure in the router provider leaves the support link
    // provider, diff config, VK connect initializer and error popup delegate fields unset.
    injectAuthViewModelFactory(instance, authViewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectBundleFactory(instance, bundleFactoryProvider.get());
    injectOldAuthRouter(instance, oldAuthRouterProvider.get());
    injectSupportLinkProvider(instance, supportLinkProviderProvider.get());
    injectDiffConfig(instance, diffConfigProvider.get());
    injectVkConnectInitializer(instance, vkConnectInitializerProvider.get());
    injectAuthErrorPopupDelegate(instance, authErrorPopupDelegateProvider.get());
  }

  /**
   * The annotation records the fully qualified name of the target field. The plain assignment
   * compiles only because that field is visible from this package. A null argument is stored as it
   * is.
   */
  @InjectedFieldSignature("com.selmetec.youla.auth.login.old.OldAuthFragment.authViewModelFactory")
  public static void injectAuthViewModelFactory(OldAuthFragment instance,
      ViewModelFactory<OldAuthViewModel> authViewModelFactory) {
    instance.authViewModelFactory = authViewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.login.old.OldAuthFragment.imageLoader")
  public static void injectImageLoader(OldAuthFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.login.old.OldAuthFragment.bundleFactory")
  public static void injectBundleFactory(OldAuthFragment instance, BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.login.old.OldAuthFragment.oldAuthRouter")
  public static void injectOldAuthRouter(OldAuthFragment instance, OldAuthRouter oldAuthRouter) {
    instance.oldAuthRouter = oldAuthRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.login.old.OldAuthFragment.supportLinkProvider")
  public static void injectSupportLinkProvider(OldAuthFragment instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.login.old.OldAuthFragment.diffConfig")
  public static void injectDiffConfig(OldAuthFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    instance.diffConfig = diffConfig;
  }

  /**
   * The helpers below follow the same pattern: one field, no checks. Calling a helper twice
   * overwrites the earlier value.
   */
  @InjectedFieldSignature("com.selmetec.youla.auth.login.old.OldAuthFragment.vkConnectInitializer")
  public static void injectVkConnectInitializer(OldAuthFragment instance,
      VkConnectInitializer vkConnectInitializer) {
    instance.vkConnectInitializer = vkConnectInitializer;
  }

  @InjectedFieldSignature("com.selmetec.youla.auth.login.old.OldAuthFragment.authErrorPopupDelegate")
  public static void injectAuthErrorPopupDelegate(OldAuthFragment instance,
      AuthErrorPopupDelegate authErrorPopupDelegate) {
    instance.authErrorPopupDelegate = authErrorPopupDelegate;
  }
}
