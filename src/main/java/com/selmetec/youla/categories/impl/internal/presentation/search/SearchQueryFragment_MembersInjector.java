/*
 * Sets the dependency fields of an existing SearchQueryFragment from six stored providers.
 * injectMembers first hands over the base-fragment media picker delegate as a lazy wrapper. It
 * then resolves the remaining five providers immediately and writes each result through a static
 * inject method that assigns the matching field directly. Those fields must therefore be reachable
 * from this package rather than private, and injectMembers must run before the fragment reads any
 * of them. The fragment receives a ViewModelFactory for CategorySearchVm, the same view model type
 * that CategorySearchVm_Factory constructs.
 */
package com.selmetec.youla.categories.impl.internal.presentation.search;

import com.selmetec.youla.analitycs.api.AnalyticsTracker;
import com.selmetec.youla.analitycs.api.pixel.PixelAnalytics;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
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
public final class SearchQueryFragment_MembersInjector implements MembersInjector<SearchQueryFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<PixelAnalytics> pixelAnalyticsProvider;

  private final Provider<AnalyticsTracker> trackerProvider;

  private final Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactoryProvider;

  private final Provider<YExecutors> yExecutorsProvider;

  /**
   * Private; instances come from create(), which stores the providers without calling them.
   */
  private SearchQueryFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PixelAnalytics> pixelAnalyticsProvider,
      Provider<AnalyticsTracker> trackerProvider,
      Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactoryProvider,
      Provider<YExecutors> yExecutorsProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.pixelAnalyticsProvider = pixelAnalyticsProvider;
    this.trackerProvider = trackerProvider;
    this.categorySearchVmFactoryProvider = categorySearchVmFactoryProvider;
    this.yExecutorsProvider = yExecutorsProvider;
  }

  public static MembersInjector<SearchQueryFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<PixelAnalytics> pixelAnalyticsProvider, Provider<AnalyticsTracker> trackerProvider,
      Provider<ViewModelFactory<CategorySearchVm>> categorySearchVmFactoryProvider,
      Provider<YExecutors> yExecutorsProvider) {
    return new SearchQueryFragment_MembersInjector(androidMediaPickerDelegateProvider, schedulersFactoryProvider, pixelAnalyticsProvider, trackerProvider, categorySearchVmFactoryProvider, yExecutorsProvider);
  }

  /**
   * The base-class member goes first, as Dagger injects supertype members before subtype ones.
   * DoubleCheck.lazy defers the delegate: its provider is called only when the fragment first asks
   * the Lazy for a value, and that value is then cached in the Lazy for this fragment. Calling
   * injectMembers again overwrites every field with freshly fetched values and a new Lazy.
   */
  @Override
  public void injectMembers(SearchQueryFragment instance) {
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectPixelAnalytics(instance, pixelAnalyticsProvider.get());
    injectTracker(instance, trackerProvider.get());
    injectCategorySearchVmFactory(instance, categorySearchVmFactoryProvider.get());
    injectYExecutors(instance, yExecutorsProvider.get());
  }

  /**
   * Static so that a single field can be set on its own; the annotation string names the exact
   * field this method writes, and the direct assignment runs no setter or check.
   */
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.search.SearchQueryFragment.schedulersFactory")
  public static void injectSchedulersFactory(SearchQueryFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.search.SearchQueryFragment.pixelAnalytics")
  public static void injectPixelAnalytics(SearchQueryFragment instance,
      PixelAnalytics pixelAnalytics) {
    instance.pixelAnalytics = pixelAnalytics;
  }

  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.search.SearchQueryFragment.tracker")
  public static void injectTracker(SearchQueryFragment instance, AnalyticsTracker tracker) {
    instance.tracker = tracker;
  }

  /**
   * Stores the factory object as obtained from its provider; this injector never calls it.
   */
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.search.SearchQueryFragment.categorySearchVmFactory")
  public static void injectCategorySearchVmFactory(SearchQueryFragment instance,
      ViewModelFactory<CategorySearchVm> categorySearchVmFactory) {
    instance.categorySearchVmFactory = categorySearchVmFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.search.SearchQueryFragment.yExecutors")
  public static void injectYExecutors(SearchQueryFragment instance, YExecutors yExecutors) {
    instance.yExecutors = yExecutors;
  }
}
