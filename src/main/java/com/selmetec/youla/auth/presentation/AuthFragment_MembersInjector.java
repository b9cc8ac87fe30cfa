/*
 * Puts dependencies into an AuthFragment by assigning its fields directly: two view-model
 * factories (auth and fast login), an image loader, a bundle factory, a router and a support-link
 * provider. Each static method writes one field without a null check. The fields must therefore be
 * reachable from this package, and these setters must run before the fragment reads them.
 */
package com.selmetec.youla.auth.presentation;

import com.selmetec.youla.auth.navigation.AuthRouter;
import com.selmetec.youla.auth.presentation.fastlogin.VkFastLoginViewModel;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.BundleFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

public final class AuthFragment_MembersInjector {
  public static void injectAuthViewModelFactory(AuthFragment instance,
      ViewModelFactory<AuthViewModel> authViewModelFactory) {
    instance.authViewModelFactory = authViewModelFactory;
  }

  public static void injectVkViewModelFactory(AuthFragment instance,
      ViewModelFactory<VkFastLoginViewModel> vkViewModelFactory) {
    instance.vkViewModelFactory = vkViewModelFactory;
  }

  public static void injectImageLoader(AuthFragment instance, ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectBundleFactory(AuthFragment instance, BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }

  public static void injectAuthRouter(AuthFragment instance, AuthRouter authRouter) {
    instance.authRouter = authRouter;
  }

  public static void injectSupportLinkProvider(AuthFragment instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }
}
