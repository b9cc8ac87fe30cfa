/*
 * Fills the injectable fields of a SubscriptionsGroupFragment from ten Dagger providers. A
 * component gets an injector through create() and then calls injectMembers on each fragment. That
 * call passes the media-picker delegate to the base fragment's injector as a lazy wrapper. It
 * writes the other nine dependencies straight into the fragment's non-private fields through the
 * static inject methods. None of these fields is set until injectMembers has run, so the fragment
 * must be injected before it reads them.
 */
package com.selmetec.youla.subscriptions.impl.internal.presentation;

import com.selmetec.youla.analytics.MainPageAnalyticsProvider;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.feed.contract.SettingsProvider;
import com.selmetec.youla.domain.interactor.CountersInteractor;
import com.selmetec.youla.preferences.api.PreferencesSelectedTabHolder;
import com.selmetec.youla.presentation.adapters.carousel.CarouselItemsAdapterFactory;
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
public final class SubscriptionsGroupFragment_MembersInjector implements MembersInjector<SubscriptionsGroupFragment> {
  /**
   * This provider is read only through DoubleCheck.lazy, so the delegate is not built when the
   * fragment is injected but on the first get() of the Lazy.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Each of the remaining providers is called once per injectMembers call. Whether a call returns
   * a shared object or a new one depends on the binding's scope in the component, not on this
   * class.
   */
  private final Provider<ViewModelFactory<SubscriptionsGroupViewModel>> subscriptionVmFactoryProvider;

  private final Provider<CountersInteractor> countersInteractorProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SettingsProvider> settingsProviderProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<PreferencesSelectedTabHolder> preferencesSelectedTabHolderProvider;

  private final Provider<SubscriptionsGroupRouter> subscriptionsGroupRouterProvider;

  private final Provider<MainPageAnalyticsProvider> mainPageProvider;

  private final Provider<CarouselItemsAdapterFactory> carouselItemsAdapterFactoryProvider;

  /**
   * Private, so injectors are built only through create(). It only stores the providers and calls
   * none of them, so building an injector creates no dependencies.
   */
  private SubscriptionsGroupFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<SubscriptionsGroupViewModel>> subscriptionVmFactoryProvider,
      Provider<CountersInteractor> countersInteractorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SettingsProvider> settingsProviderProvider, Provider<YExecutors> executorsProvider,
      Provider<PreferencesSelectedTabHolder> preferencesSelectedTabHolderProvider,
      Provider<SubscriptionsGroupRouter> subscriptionsGroupRouterProvider,
      Provider<MainPageAnalyticsProvider> mainPageProvider,
      Provider<CarouselItemsAdapterFactory> carouselItemsAdapterFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.subscriptionVmFactoryProvider = subscriptionVmFactoryProvider;
    this.countersInteractorProvider = countersInteractorProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.settingsProviderProvider = settingsProviderProvider;
    this.executorsProvider = executorsProvider;
    this.preferencesSelectedTabHolderProvider = preferencesSelectedTabHolderProvider;
    this.subscriptionsGroupRouterProvider = subscriptionsGroupRouterProvider;
    this.mainPageProvider = mainPageProvider;
    this.carouselItemsAdapterFactoryProvider = carouselItemsAdapterFactoryProvider;
  }

  /**
   * The arguments pass through in the same order as the constructor's parameters. Each parameter
   * has a distinct generic type, so swapping two of them fails to compile instead of injecting the
   * wrong object.
   */
  public static MembersInjector<SubscriptionsGroupFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<SubscriptionsGroupViewModel>> subscriptionVmFactoryProvider,
      Provider<CountersInteractor> countersInteractorProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SettingsProvider> settingsProviderProvider, Provider<YExecutors> executorsProvider,
      Provider<PreferencesSelectedTabHolder> preferencesSelectedTabHolderProvider,
      Provider<SubscriptionsGroupRouter> subscriptionsGroupRouterProvider,
      Provider<MainPageAnalyticsProvider> mainPageProvider,
      Provider<CarouselItemsAdapterFactory> carouselItemsAdapterFactoryProvider) {
    return new SubscriptionsGroupFragment_MembersInjector(androidMediaPickerDelegateProvider, subscriptionVmFactoryProvider, countersInteractorProvider, imageLoaderProvider, settingsProviderProvider, executorsProvider, preferencesSelectedTabHolderProvider, subscriptionsGroupRouterProvider, mainPageProvider, carouselItemsAdapterFactoryProvider);
  }

  /**
   * The base-class field is set first, then this class's own fields in declaration order. Every
   * provider is resolved here and not later. If one get() throws, the fields before it are already
   * set and the later ones stay unset.
   */
  @Override
  public void injectMembers(SubscriptionsGroupFragment instance) {
    // Only the media-picker delegate goes through BaseFragment_MembersInjector, because that field
    // belongs to the base class. The Lazy wrapper consults the provider at most once per fragment,
    // on its first get(), and caches the result.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // From here on each dependency is fetched eagerly and assigned through this class's own static
    // methods.
    injectSubscriptionVmFactory(instance, subscriptionVmFactoryProvider.get());
    injectCountersInteractor(instance, countersInteractorProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSettingsProvider(instance, settingsProviderProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectPreferencesSelectedTabHolder(instance, preferencesSelectedTabHolderProvider.get());
    injectSubscriptionsGroupRouter(instance, subscriptionsGroupRouterProvider.get());
    injectMainPage(instance, mainPageProvider.get());
    injectCarouselItemsAdapterFactory(instance, carouselItemsAdapterFactoryProvider.get());
  }

  /**
   * Each static inject method assigns exactly one field, and the annotation records the fully
   * qualified field it targets. The field must stay non-private and keep this name, or the
   * assignment no longer compiles.
   */
  @InjectedFieldSignature("com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupFragment.subscriptionVmFactory")
  public static void injectSubscriptionVmFactory(SubscriptionsGroupFragment instance,
      ViewModelFactory<SubscriptionsGroupViewModel> subscriptionVmFactory) {
    instance.subscriptionVmFactory = subscriptionVmFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupFragment.countersInteractor")
  public static void injectCountersInteractor(SubscriptionsGroupFragment instance,
      CountersInteractor countersInteractor) {
    instance.countersInteractor = countersInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupFragment.imageLoader")
  public static void injectImageLoader(SubscriptionsGroupFragment instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupFragment.settingsProvider")
  public static void injectSettingsProvider(SubscriptionsGroupFragment instance,
      SettingsProvider settingsProvider) {
    instance.settingsProvider = settingsProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupFragment.executors")
  public static void injectExecutors(SubscriptionsGroupFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupFragment.preferencesSelectedTabHolder")
  public static void injectPreferencesSelectedTabHolder(SubscriptionsGroupFragment instance,
      PreferencesSelectedTabHolder preferencesSelectedTabHolder) {
    instance.preferencesSelectedTabHolder = preferencesSelectedTabHolder;
  }

  @InjectedFieldSignature("com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupFragment.subscriptionsGroupRouter")
  public static void injectSubscriptionsGroupRouter(SubscriptionsGroupFragment instance,
      SubscriptionsGroupRouter subscriptionsGroupRouter) {
    instance.subscriptionsGroupRouter = subscriptionsGroupRouter;
  }

  /**
   * The target field is named mainPage although it holds a MainPageAnalyticsProvider, and the
   * annotation string follows that field name, not the type.
   */
  @InjectedFieldSignature("com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupFragment.mainPage")
  public static void injectMainPage(SubscriptionsGroupFragment instance,
      MainPageAnalyticsProvider mainPage) {
    instance.mainPage = mainPage;
  }

  @InjectedFieldSignature("com.selmetec.youla.subscriptions.impl.internal.presentation.SubscriptionsGroupFragment.carouselItemsAdapterFactory")
  public static void injectCarouselItemsAdapterFactory(SubscriptionsGroupFragment instance,
      CarouselItemsAdapterFactory carouselItemsAdapterFactory) {
    instance.carouselItemsAdapterFactory = carouselItemsAdapterFactory;
  }
}
