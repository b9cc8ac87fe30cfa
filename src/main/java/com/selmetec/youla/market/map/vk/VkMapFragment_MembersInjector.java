/*
 * Fills the dependency fields of a VkMapFragment that already exists, for Dagger member injection.
 * It works like the other map injectors but has a fifth provider, for a VkMapInitializer. create
 * keeps the five providers. injectMembers takes one value from each and writes it through the
 * matching static method, in the order router, schedulers factory, state differ, map initializer,
 * view model factory. Those methods assign the fragment's fields directly, so the fields must be
 * reachable from this package and cannot be private. A null provider is not caught here and only
 * fails with NullPointerException during injectMembers.
 */
package com.selmetec.youla.market.map.vk;

import com.selmetec.youla.base.map.diff.MapStateDiffer;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.map.MapRouter;
import com.selmetec.youla.map.MapViewModel;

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
public final class VkMapFragment_MembersInjector implements MembersInjector<VkMapFragment> {
  private final Provider<MapRouter> routerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MapStateDiffer> stateDifferProvider;

  private final Provider<VkMapInitializer> vkMapInitializerProvider;

  private final Provider<MapViewModel.Factory> viewModelFactoryProvider;

  // Private, so create is the only way to build one; its parameter order must match create's,
  // because the two are positional and three parameters share no type only by luck of their
  // generics.
  private VkMapFragment_MembersInjector(Provider<MapRouter> routerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapStateDiffer> stateDifferProvider,
      Provider<VkMapInitializer> vkMapInitializerProvider,
      Provider<MapViewModel.Factory> viewModelFactoryProvider) {
    this.routerProvider = routerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.stateDifferProvider = stateDifferProvider;
    this.vkMapInitializerProvider = vkMapInitializerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(VkMapFragment instance) {
    // Each provider is called once per injectMembers call. Calling it again on the same fragment
    // fetches new values and overwrites all five fields, including a VkMapInitializer built
    // earlier.
    injectRouter(instance, routerProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectStateDiffer(instance, stateDifferProvider.get());
    injectVkMapInitializer(instance, vkMapInitializerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<VkMapFragment> create(Provider<MapRouter> routerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapStateDiffer> stateDifferProvider,
      Provider<VkMapInitializer> vkMapInitializerProvider,
      Provider<MapViewModel.Factory> viewModelFactoryProvider) {
    return new VkMapFragment_MembersInjector(routerProvider, schedulersFactoryProvider, stateDifferProvider, vkMapInitializerProvider, viewModelFactoryProvider);
  }

  // The annotation names the fragment field this method writes; public and static, it sets only
  // that field and needs no injector instance.
  @InjectedFieldSignature("com.selmetec.youla.market.map.vk.VkMapFragment.router")
  public static void injectRouter(VkMapFragment instance, MapRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.market.map.vk.VkMapFragment.schedulersFactory")
  public static void injectSchedulersFactory(VkMapFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  // The parameter type is the same VkMapInitializer the provider yields, only written with its
  // full package name.
  @InjectedFieldSignature("com.selmetec.youla.market.map.vk.VkMapFragment.vkMapInitializer")
  public static void injectVkMapInitializer(VkMapFragment instance,
      com.selmetec.youla.market.map.vk.VkMapInitializer vkMapInitializer) {
    instance.vkMapInitializer = vkMapInitializer;
  }

  @InjectedFieldSignature("com.selmetec.youla.market.map.vk.VkMapFragment.viewModelFactory")
  public static void injectViewModelFactory(VkMapFragment instance,
      MapViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.market.map.vk.VkMapFragment.stateDiffer")
  public static void injectStateDiffer(VkMapFragment instance, MapStateDiffer stateDiffer) {
    instance.stateDiffer = stateDiffer;
  }
}
