/*
 * Fills the injected fields of ActiveSellerVasActivity from eight providers. injectMembers first
 * sets the three fields the activity inherits, through BaseActivity_MembersInjector, then assigns
 * the five fields declared on the activity itself through the static inject methods. Two inherited
 * dependencies, the media picker delegate and the activity tracker, are wrapped in
 * DoubleCheck.lazy so they are created on first use and then reused for that activity, while every
 * other provider is resolved at injection time.
 */
package com.selmetec.youla.active_seller_vas.presentation;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.activity.BaseActivity_MembersInjector;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.lifecycle.ActivityTracker;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ActiveSellerVasActivity_MembersInjector implements MembersInjector<ActiveSellerVasActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTracker> activityTrackerProvider;

  private final Provider<ViewModelFactory<ActiveSellerVasViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ActiveSellerVasRouter> routerProvider;

  public ActiveSellerVasActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ViewModelFactory<ActiveSellerVasViewModel>> viewModelFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ActiveSellerVasRouter> routerProvider) {
    this.dispatchingInjectorProvider = dispatchingInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector so callers depend only on injectMembers; the
   * providers are stored and none is resolved until injection runs.
   */
  public static MembersInjector<ActiveSellerVasActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTracker> activityTrackerProvider,
      Provider<ViewModelFactory<ActiveSellerVasViewModel>> viewModelFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ActiveSellerVasRouter> routerProvider) {
    return new ActiveSellerVasActivity_MembersInjector(dispatchingInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, viewModelFactoryProvider, imageLoaderProvider, schedulersFactoryProvider, executorsProvider, routerProvider);
  }

  @Override
  public void injectMembers(ActiveSellerVasActivity instance) {
    // Base-class fields are filled first, then the activity's own fields; each static method in
    // this class only writes a single field on the instance.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingInjectorProvider.get());
    // DoubleCheck.lazy wraps the provider in a Lazy that calls it at most once and keeps the
    // result, so the delegate is not built unless the activity asks for it.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Same lazy wrapping for the activity tracker; injecting the Lazy costs nothing until its
    // get() is called.
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // Unlike the two above, this and the following dependencies are resolved now, so a failing
    // binding throws during injection rather than on first use.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  /**
   * InjectedFieldSignature names the activity field this method writes; the direct assignment
   * needs that field to be non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasActivity.viewModelFactory")
  public static void injectViewModelFactory(ActiveSellerVasActivity instance,
      ViewModelFactory<ActiveSellerVasViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasActivity.imageLoader")
  public static void injectImageLoader(ActiveSellerVasActivity instance,
      ImageLoaderProvider imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasActivity.schedulersFactory")
  public static void injectSchedulersFactory(ActiveSellerVasActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasActivity.executors")
  public static void injectExecutors(ActiveSellerVasActivity instance, YExecutors executors) {
    instance.executors = executors;
  }

  /**
   * The router's own factory takes a provider of ActiveSellerVasActivity, so that binding must be
   * resolvable while this activity is being injected.
   */
  @InjectedFieldSignature("com.selmetec.youla.active_seller_vas.presentation.ActiveSellerVasActivity.router")
  public static void injectRouter(ActiveSellerVasActivity instance, ActiveSellerVasRouter router) {
    instance.router = router;
  }
}
