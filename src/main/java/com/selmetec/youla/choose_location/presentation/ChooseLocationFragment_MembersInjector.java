/*
 * Fills the injectable fields of a ChooseLocationFragment from six providers. The media picker
 * delegate inherited from the base fragment is stored as a lazy handle. The map view factory,
 * schedulers factory, diff config, composite view-model factory and router are each fetched once
 * and assigned directly. create builds the injector from the providers, and injectMembers runs the
 * assignments in a fixed order. Each static inject method writes one field and can also be called
 * on its own, for example from a test, to set just that field.
 */
package com.selmetec.youla.choose_location.presentation;

import com.selmetec.youla.base.map.MapViewFactory;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.choose_location.presentation.view_model.CompositeLocationVmFactory;
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ChooseLocationFragment_MembersInjector implements MembersInjector<ChooseLocationFragment> {
  /**
   * Not read at injection time: it is wrapped with DoubleCheck.lazy, so the delegate is obtained
   * only when the fragment first asks for it, and then reused.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<MapViewFactory> mapViewFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  private final Provider<CompositeLocationVmFactory> compositeVmFactoryProvider;

  private final Provider<ChooseLocationRouter> routerProvider;

  /**
   * Private, so instances come only through create; it stores the providers and calls none of
   * them.
   */
  private ChooseLocationFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<CompositeLocationVmFactory> compositeVmFactoryProvider,
      Provider<ChooseLocationRouter> routerProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.mapViewFactoryProvider = mapViewFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.diffConfigProvider = diffConfigProvider;
    this.compositeVmFactoryProvider = compositeVmFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<ChooseLocationFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<MapViewFactory> mapViewFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider,
      Provider<CompositeLocationVmFactory> compositeVmFactoryProvider,
      Provider<ChooseLocationRouter> routerProvider) {
    return new ChooseLocationFragment_MembersInjector(mediaPickerDelegateProvider, mapViewFactoryProvider, schedulersFactoryProvider, diffConfigProvider, compositeVmFactoryProvider, routerProvider);
  }

  /**
   * Each provider's get runs here, once per injectMembers call. Two injected fragments may
   * therefore receive different objects or the same one, depending on how each provider is bound.
   */
  @Override
  public void injectMembers(ChooseLocationFragment instance) {
    // Runs first, through the base fragment's injector, so the inherited field is set before the
    // fragment's own fields. DoubleCheck.lazy returns a Lazy that calls the provider at most once
    // and caches the value.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectMapViewFactory(instance, mapViewFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectDiffConfig(instance, diffConfigProvider.get());
    injectCompositeLocationVmFactory(instance, compositeVmFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * The assignment reaches the field directly, so ChooseLocationFragment.mapViewFactory must stay
   * visible to this package; the same holds for every field written below.
   */
  @InjectedFieldSignature("com.selmetec.youla.choose_location.presentation.ChooseLocationFragment.mapViewFactory")
  public static void injectMapViewFactory(ChooseLocationFragment instance,
      MapViewFactory mapViewFactory) {
    instance.mapViewFactory = mapViewFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.choose_location.presentation.ChooseLocationFragment.schedulersFactory")
  public static void injectSchedulersFactory(ChooseLocationFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.choose_location.presentation.ChooseLocationFragment.diffConfig")
  public static void injectDiffConfig(ChooseLocationFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    instance.diffConfig = diffConfig;
  }

  @InjectedFieldSignature("com.selmetec.youla.choose_location.presentation.ChooseLocationFragment.compositeLocationVmFactory")
  public static void injectCompositeLocationVmFactory(ChooseLocationFragment instance,
      CompositeLocationVmFactory compositeLocationVmFactory) {
    instance.compositeLocationVmFactory = compositeLocationVmFactory;
  }

  /**
   * The router is whatever routerProvider returns; when ChooseLocationRouter_Factory is used
   * directly as that provider, each get gives a new router.
   */
  @InjectedFieldSignature("com.selmetec.youla.choose_location.presentation.ChooseLocationFragment.router")
  public static void injectRouter(ChooseLocationFragment instance, ChooseLocationRouter router) {
    instance.router = router;
  }
}
