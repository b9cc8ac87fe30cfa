/*
 * Fills the injectable fields of a MapFragment from six Dagger providers that are stored when the
 * injector is built. injectMembers first sets the base-fragment media picker field through
 * BaseFragment_MembersInjector as a DoubleCheck lazy, so that provider is called only on first
 * use. It then resolves the geocoder, autocomplete delegate, schedulers, map view factory and
 * qualified suggestion loader eagerly with get() and assigns each through its static setter. All
 * of these fields are set before the fragment lifecycle methods that read them run.
 */
package com.selmetec.youla.features.location.map;

import com.selmetec.youla.base.map.MapViewFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.location.common.domain.GeoSuggestLoadInteractor;
import com.selmetec.youla.location.geo.api.di.PredictionGeoSuggest;
import com.selmetec.youla.location.geo.api.domain.GeoAutocompleteDelegate;
import com.selmetec.youla.location.geo.api.domain.GeoCoderInteractor;
import com.selmetec.youla.location.geo.api.domain.Prediction;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.List;

/**
 * The recorded qualifier is the one on injectSuggestionLoader, so the Prediction suggestion loader
 * is bound by qualifier and not by its type alone.
 */
@QualifierMetadata("com.selmetec.youla.location.geo.api.di.PredictionGeoSuggest")
@DaggerGenerated
public final class MapFragment_MembersInjector implements MembersInjector<MapFragment> {
  /**
   * Only this provider is wrapped lazily by injectMembers; the other five are resolved on every
   * injectMembers call.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<GeoCoderInteractor> geoCoderInteractorProvider;

  private final Provider<GeoAutocompleteDelegate> autoCompleteDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<MapViewFactory> mapViewFactoryProvider;

  /**
   * Supplies the qualified loader whose result stream subscribeSearchResults observes and whose
   * search method the autocomplete adapter drives.
   */
  private final Provider<GeoSuggestLoadInteractor<List<Prediction>>> suggestionLoaderProvider;

  /**
   * Private, so create is the only way to build the injector; the arguments are stored in the same
   * order as the fields.
   */
  private MapFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<GeoAutocompleteDelegate> autoCompleteDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<GeoSuggestLoadInteractor<List<Prediction>>> suggestionLoaderProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.geoCoderInteractorProvider = geoCoderInteractorProvider;
    this.autoCompleteDelegateProvider = autoCompleteDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.mapViewFactoryProvider = mapViewFactoryProvider;
    this.suggestionLoaderProvider = suggestionLoaderProvider;
  }

  /**
   * Parameters of different generic types keep most mix-ups from compiling, but the argument order
   * must still match the constructor.
   */
  public static MembersInjector<MapFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<GeoCoderInteractor> geoCoderInteractorProvider,
      Provider<GeoAutocompleteDelegate> autoCompleteDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<GeoSuggestLoadInteractor<List<Prediction>>> suggestionLoaderProvider) {
    return new MapFragment_MembersInjector(androidMediaPickerDelegateProvider, geoCoderInteractorProvider, autoCompleteDelegateProvider, schedulersFactoryProvider, mapViewFactoryProvider, suggestionLoaderProvider);
  }

  /**
   * Each static setter assigns one field directly, so these MapFragment fields must not be
   * private; they can be called without an injector instance.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.location.map.MapFragment.autoCompleteDelegate")
  public static void injectAutoCompleteDelegate(MapFragment instance,
      GeoAutocompleteDelegate autoCompleteDelegate) {
    instance.autoCompleteDelegate = autoCompleteDelegate;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.map.MapFragment.geoCoderInteractor")
  public static void injectGeoCoderInteractor(MapFragment instance,
      GeoCoderInteractor geoCoderInteractor) {
    instance.geoCoderInteractor = geoCoderInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.map.MapFragment.mapViewFactory")
  public static void injectMapViewFactory(MapFragment instance, MapViewFactory mapViewFactory) {
    instance.mapViewFactory = mapViewFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.location.map.MapFragment.schedulersFactory")
  public static void injectSchedulersFactory(MapFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Takes the interactor itself, not a Lazy, so the loader exists from injection onward.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.location.map.MapFragment.suggestionLoader")
  @PredictionGeoSuggest
  public static void injectSuggestionLoader(MapFragment instance,
      GeoSuggestLoadInteractor<List<Prediction>> suggestionLoader) {
    instance.suggestionLoader = suggestionLoader;
  }

  @Override
  public void injectMembers(MapFragment instance) {
    // The base-class field is set first, as a lazy that calls its provider once on first get() and
    // caches the result.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The fragment fields follow, each resolved now; a provider that fails here stops injection
    // before the later fields are set.
    injectGeoCoderInteractor(instance, geoCoderInteractorProvider.get());
    injectAutoCompleteDelegate(instance, autoCompleteDelegateProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectMapViewFactory(instance, mapViewFactoryProvider.get());
    injectSuggestionLoader(instance, suggestionLoaderProvider.get());
  }
}
