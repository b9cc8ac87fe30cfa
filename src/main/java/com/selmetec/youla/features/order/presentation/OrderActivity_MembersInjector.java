/*
 * Fills the injectable fields of an existing OrderActivity. create captures twelve providers.
 * injectMembers first hands four of them to BaseActivity_MembersInjector for the inherited fields,
 * then sets the eight OrderActivity fields through the static setters. Three inherited values are
 * wrapped with DoubleCheck.lazy, so their providers are called only on first use. Every other
 * provider is asked once per injectMembers call.
 */
package com.selmetec.youla.features.order.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.ActivityWatcher;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.delivery.api.ChooseDeliveryMethodBottomSheetProvider;
import com.selmetec.youla.delivery.api.OrderBottomSheerDialogProvider;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.adapters.YAdapterItemFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.presentation.view.RecommendationTechNoticeOverlay;
import com.selmetec.youla.support.api.SupportHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OrderActivity_MembersInjector implements MembersInjector<OrderActivity> {
  /**
   * Wrapped lazily at injection, so the media picker delegate is not obtained until the activity
   * first calls get on it.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  /**
   * Unlike the three inherited providers around it, this one is resolved eagerly on each
   * injection.
   */
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider;

  /**
   * Supplies the factory that builds OrderVm; the activity receives the factory, not a view model.
   */
  private final Provider<ViewModelFactory<OrderVm>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<ActivityWatcher> activityWatcherProvider;

  /**
   * The field name keeps the Sheer spelling of its type, while the activity field and setter it
   * feeds are named orderBottomSheetProvider.
   */
  private final Provider<OrderBottomSheerDialogProvider> orderBottomSheerDialogProvider;

  private final Provider<ChooseDeliveryMethodBottomSheetProvider> chooseDeliveryMethodProvider;

  private final Provider<YAdapterItemFactory> yAdapterItemFactoryProvider;

  /**
   * The parameter order fixes the argument order of create; the vmFactoryProvider parameter is
   * stored as viewModelFactoryProvider.
   */
  private OrderActivity_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<OrderVm>> vmFactoryProvider,
      Provider<SchedulersFactory> schedulersProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<ActivityWatcher> activityWatcherProvider,
      Provider<OrderBottomSheerDialogProvider> orderBottomSheerDialogProvider,
      Provider<ChooseDeliveryMethodBottomSheetProvider> chooseDeliveryMethodProvider,
      Provider<YAdapterItemFactory> yAdapterItemFactoryProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.recommendationTechNoticeOverlayProvider = recommendationTechNoticeOverlayProvider;
    this.viewModelFactoryProvider = vmFactoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.activityWatcherProvider = activityWatcherProvider;
    this.orderBottomSheerDialogProvider = orderBottomSheerDialogProvider;
    this.chooseDeliveryMethodProvider = chooseDeliveryMethodProvider;
    this.yAdapterItemFactoryProvider = yAdapterItemFactoryProvider;
  }

  /**
   * Only stores the providers, so no dependency is resolved until injectMembers runs.
   */
  public static MembersInjector<OrderActivity> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<RecommendationTechNoticeOverlay> recommendationTechNoticeOverlayProvider,
      Provider<ViewModelFactory<OrderVm>> vmFactoryProvider,
      Provider<SchedulersFactory> schedulersProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<ActivityWatcher> activityWatcherProvider,
      Provider<OrderBottomSheerDialogProvider> orderBottomSheerDialogProvider,
      Provider<ChooseDeliveryMethodBottomSheetProvider> chooseDeliveryMethodProvider,
      Provider<YAdapterItemFactory> yAdapterItemFactoryProvider) {
    return new OrderActivity_MembersInjector(androidMediaPickerDelegateProvider, dispatchingFragmentsInjectorProvider, activityTrackerProvider, recommendationTechNoticeOverlayProvider, vmFactoryProvider, schedulersProvider, imageLoaderProvider, supportHelperProvider, activityWatcherProvider, orderBottomSheerDialogProvider, chooseDeliveryMethodProvider, yAdapterItemFactoryProvider);
  }

  @Override
  public void injectMembers(OrderActivity instance) {
    // Inherited BaseActivity fields are set before the OrderActivity ones. DoubleCheck.lazy
    // returns a Lazy that calls the provider at most once, on its first get, and then returns that
    // same value.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The fragment injector is resolved right away rather than lazily.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    BaseActivity_MembersInjector.injectRecommendationTechNoticeOverlay(instance, DoubleCheck.lazy(recommendationTechNoticeOverlayProvider));
    // From here on each value is fetched with get at injection time. If a provider throws,
    // injection stops, and this field and the ones after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSupportHelper(instance, supportHelperProvider.get());
    injectActivityWatcher(instance, activityWatcherProvider.get());
    injectOrderBottomSheetProvider(instance, orderBottomSheerDialogProvider.get());
    injectChooseDeliveryMethodProvider(instance, chooseDeliveryMethodProvider.get());
    injectAdapterItemFactory(instance, yAdapterItemFactoryProvider.get());
  }

  /**
   * The annotation records which field this setter writes; the body is a plain assignment with no
   * null check.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderActivity.viewModelFactory")
  public static void injectViewModelFactory(OrderActivity instance,
      ViewModelFactory<OrderVm> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderActivity.schedulers")
  public static void injectSchedulers(OrderActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulers = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderActivity.imageLoader")
  public static void injectImageLoader(OrderActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderActivity.supportHelper")
  public static void injectSupportHelper(OrderActivity instance, SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderActivity.activityWatcher")
  public static void injectActivityWatcher(OrderActivity instance, ActivityWatcher activityWatcher) {
    instance.activityWatcher = activityWatcher;
  }

  /**
   * Writes the orderBottomSheetProvider field from a parameter typed
   * OrderBottomSheerDialogProvider.
   */
  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderActivity.orderBottomSheetProvider")
  public static void injectOrderBottomSheetProvider(OrderActivity instance,
      OrderBottomSheerDialogProvider orderBottomSheerDialogProvider) {
    instance.orderBottomSheetProvider = orderBottomSheerDialogProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderActivity.chooseDeliveryMethodProvider")
  public static void injectChooseDeliveryMethodProvider(OrderActivity instance,
      ChooseDeliveryMethodBottomSheetProvider chooseDeliveryMethodProvider) {
    instance.chooseDeliveryMethodProvider = chooseDeliveryMethodProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.features.order.presentation.OrderActivity.adapterItemFactory")
  public static void injectAdapterItemFactory(OrderActivity instance,
      YAdapterItemFactory yAdapterItemFactory) {
    // Last of the eight OrderActivity setters. A new injected OrderActivity field needs a matching
    // provider field, constructor and create parameters, and a call in injectMembers.
    instance.adapterItemFactory = yAdapterItemFactory;
  }
}
