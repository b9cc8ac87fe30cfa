/*
 * Fills the Dagger-injected fields of a UserListFragment that already exists: image loader,
 * schedulers, the view-model factory, router and screen config. create stores one provider for
 * each field. injectMembers reads every provider once and assigns the values through the static
 * inject methods. Those methods can also set a single field on their own.
 */
package com.selmetec.youla.user_list.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.user_list.UserListScreenConfig;
import com.selmetec.youla.user_list.router.UserListRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserListFragment_MembersInjector implements MembersInjector<UserListFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<UserListViewModel.Factory> viewModelFactoryProvider;

  private final Provider<UserListRouter> routerProvider;

  private final Provider<UserListScreenConfig> screenConfigProvider;

  // All five providers are stored once here. Later calls to injectMembers read them again, so
  // injecting twice can give different values, depending on how each provider is scoped.
  private UserListFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserListViewModel.Factory> viewModelFactoryProvider, Provider<UserListRouter> routerProvider,
      Provider<UserListScreenConfig> screenConfigProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.screenConfigProvider = screenConfigProvider;
  }

  public static MembersInjector<UserListFragment> create(
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<UserListViewModel.Factory> viewModelFactoryProvider, Provider<UserListRouter> routerProvider,
      Provider<UserListScreenConfig> screenConfigProvider) {
    return new UserListFragment_MembersInjector(imageLoaderProvider, schedulersFactoryProvider, viewModelFactoryProvider, routerProvider, screenConfigProvider);
  }

  // Fields are set one after another in declaration order. Every field is overwritten on each
  // call, including any value set earlier.
  @Override
  public void injectMembers(UserListFragment instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectScreenConfig(instance, screenConfigProvider.get());
  }

  // The annotation names the target field. The method writes instance.imageLoader directly, so
  // that field must not be private in UserListFragment.
  @InjectedFieldSignature("com.selmetec.youla.user_list.presentation.UserListFragment.imageLoader")
  public static void injectImageLoader(UserListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  // Writes the schedulers field directly, so that field must stay visible to this package.
  @InjectedFieldSignature("com.selmetec.youla.user_list.presentation.UserListFragment.schedulersFactory")
  public static void injectSchedulersFactory(UserListFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  // Stores the factory that the fragment later uses to create its view model with a
  // SavedStateHandle.
  @InjectedFieldSignature("com.selmetec.youla.user_list.presentation.UserListFragment.viewModelFactory")
  public static void injectViewModelFactory(UserListFragment instance,
      UserListViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Writes the router field directly, so that field must not be private.
  @InjectedFieldSignature("com.selmetec.youla.user_list.presentation.UserListFragment.router")
  public static void injectRouter(UserListFragment instance, UserListRouter router) {
    instance.router = router;
  }

  // Writes the screen config field. The same config type is also given to the view model factory
  // through its own provider.
  @InjectedFieldSignature("com.selmetec.youla.user_list.presentation.UserListFragment.screenConfig")
  public static void injectScreenConfig(UserListFragment instance,
      UserListScreenConfig screenConfig) {
    instance.screenConfig = screenConfig;
  }
}
