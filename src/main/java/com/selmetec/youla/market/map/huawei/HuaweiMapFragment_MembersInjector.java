/*
 * Fills the dependency fields of a HuaweiMapFragment that already exists, for Dagger member
 * injection. create keeps four providers. injectMembers takes one value from each and hands it to
 * the matching static inject method, in the order router, schedulers factory, view model factory,
 * state differ. Those methods write the fragment's fields directly, so the fields have to be
 * reachable from this package and cannot be private. The providers are not null-checked here, so a
 * null provider only fails with NullPointerException when injectMembers runs.
 */
package com.selmetec.youla.market.map.huawei;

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
public final class HuaweiMapFragment_MembersInjector implements MembersInjector<HuaweiMapFragment> {
  private final Provider<MapRouter> routerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MapViewModel.Factory> viewModelFactoryProvider;

  private final Provider<MapStateDiffer> stateDifferProvider;

  // Private, so only create builds an injector; the providers are held but not called until a
  // fragment is injected.
  private HuaweiMapFragment_MembersInjector(Provider<MapRouter> routerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewModel.Factory> viewModelFactoryProvider,
      Provider<MapStateDiffer> stateDifferProvider) {
    this.routerProvider = routerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stateDifferProvider = stateDifferProvider;
  }

  @Override
  public void injectMembers(HuaweiMapFragment instance) {
    // Every injectMembers call queries each provider once, so injecting the same fragment again
    // replaces the earlier values with freshly fetched ones.
    injectRouter(instance, routerProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStateDiffer(instance, stateDifferProvider.get());
  }

  public static MembersInjector<HuaweiMapFragment> create(Provider<MapRouter> routerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewModel.Factory> viewModelFactoryProvider,
      Provider<MapStateDiffer> stateDifferProvider) {
    return new HuaweiMapFragment_MembersInjector(routerProvider, schedulersFactoryProvider, viewModelFactoryProvider, stateDifferProvider);
  }

  // The annotation records which fragment field this method assigns; being public and static, it
  // sets just that one field with no injector needed.
  @InjectedFieldSignature("com.selmetec.youla.market.map.huawei.HuaweiMapFragment.router")
  public static void injectRouter(HuaweiMapFragment instance, MapRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.market.map.huawei.HuaweiMapFragment.schedulersFactory")
  public static void injectSchedulersFactory(HuaweiMapFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.market.map.huawei.HuaweiMapFragment.viewModelFactory")
  public static void injectViewModelFactory(HuaweiMapFragment instance,
      MapViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.market.map.huawei.HuaweiMapFragment.stateDiffer")
  public static void injectStateDiffer(HuaweiMapFragment instance, MapStateDiffer stateDiffer) {
    instance.stateDiffer = stateDiffer;
  }
}
