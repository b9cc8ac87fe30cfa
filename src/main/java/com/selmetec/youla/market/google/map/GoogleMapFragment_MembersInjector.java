/*
 * Injects four fields of GoogleMapFragment from Dagger providers: router, schedulers factory, view
 * model factory and map state differ. create() wraps the providers. injectMembers resolves each
 * one and assigns it through a static per-field method that writes the field directly, so those
 * fields must be reachable from this package. Generated component code can also call the static
 * methods on their own.
 */
package com.selmetec.youla.market.google.map;

import com.selmetec.youla.base.map.diff.MapStateDiffer;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.map.MapRouter;
import com.selmetec.youla.map.MapViewModel;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class GoogleMapFragment_MembersInjector implements MembersInjector<GoogleMapFragment> {
  private final Provider<MapRouter> routerProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<MapViewModel>> viewModelFactoryProvider;

  private final Provider<MapStateDiffer> stateDifferProvider;

  public GoogleMapFragment_MembersInjector(Provider<MapRouter> routerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<MapViewModel>> viewModelFactoryProvider,
      Provider<MapStateDiffer> stateDifferProvider) {
    this.routerProvider = routerProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.stateDifferProvider = stateDifferProvider;
  }

  public static MembersInjector<GoogleMapFragment> create(Provider<MapRouter> routerProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<MapViewModel>> viewModelFactoryProvider,
      Provider<MapStateDiffer> stateDifferProvider) {
    return new GoogleMapFragment_MembersInjector(routerProvider, schedulersFactoryProvider, viewModelFactoryProvider, stateDifferProvider);
  }

  /**
   * Nothing is injected through the constructor, so the fragment must be passed here after
   * creation and before code that reads these fields runs. Each call resolves fresh values from
   * the providers.
   */
  @Override
  public void injectMembers(GoogleMapFragment instance) {
    injectRouter(instance, routerProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectStateDiffer(instance, stateDifferProvider.get());
  }

  /**
   * The annotation names the exact field this method assigns.
   */
  @InjectedFieldSignature("com.selmetec.youla.market.google.map.GoogleMapFragment.router")
  public static void injectRouter(GoogleMapFragment instance, MapRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.market.google.map.GoogleMapFragment.schedulersFactory")
  public static void injectSchedulersFactory(GoogleMapFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.market.google.map.GoogleMapFragment.viewModelFactory")
  public static void injectViewModelFactory(GoogleMapFragment instance,
      ViewModelFactory<MapViewModel> viewModelFactory) {
    // The factory is typed to MapViewModel, so the fragment's field must accept
    // ViewModelFactory<MapViewModel>.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.market.google.map.GoogleMapFragment.stateDiffer")
  public static void injectStateDiffer(GoogleMapFragment instance, MapStateDiffer stateDiffer) {
    // Assignment replaces any earlier value, so calling injectMembers twice overwrites all four
    // fields.
    instance.stateDiffer = stateDiffer;
  }
}
