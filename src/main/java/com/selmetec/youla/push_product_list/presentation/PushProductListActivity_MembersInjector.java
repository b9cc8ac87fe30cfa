package com.selmetec.youla.push_product_list.presentation;

import com.selmetec.youla.activities.BaseActivity_MembersInjector;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.lifecycle.ActivityTrackerImpl;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.recommended_list.domain.RecommendedProductsInteractor;
import com.selmetec.youla.utils.YExecutors;
import com.selmetec.youla.utils.delegates.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the injected fields of PushProductListActivity. The BaseActivity fields are set first,
 * then the activity's own five. Providers are only stored here and are not asked for values until
 * injectMembers runs.
 */
@QualifierMetadata
@DaggerGenerated
public final class PushProductListActivity_MembersInjector implements MembersInjector<PushProductListActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider;

  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ActivityTrackerImpl> activityTrackerProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<RecommendedProductsInteractor> interactorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<PushProductListViewModel>> viewModelFactoryPushProvider;

  private final Provider<YExecutors> executorsProvider;

  /**
   * Each provider is kept as given. Building this injector creates no dependency, so it can be
   * made before the bindings behind the providers are ready.
   */
  public PushProductListActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecommendedProductsInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<PushProductListViewModel>> viewModelFactoryPushProvider,
      Provider<YExecutors> executorsProvider) {
    this.dispatchingFragmentsInjectorProvider = dispatchingFragmentsInjectorProvider;
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.activityTrackerProvider = activityTrackerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.interactorProvider = interactorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryPushProvider = viewModelFactoryPushProvider;
    this.executorsProvider = executorsProvider;
  }

  @Override
  public void injectMembers(PushProductListActivity instance) {
    // The fragment injector is fetched right away. The media picker delegate and activity tracker
    // below are deferred instead.
    BaseActivity_MembersInjector.injectDispatchingFragmentsInjector(instance, dispatchingFragmentsInjectorProvider.get());
    // DoubleCheck.lazy wraps the provider so the delegate is built only on the first get() of the
    // Lazy. Every later call on that Lazy returns the same object, for this activity only.
    BaseActivity_MembersInjector.inject_androidMediaPickerDelegate(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    BaseActivity_MembersInjector.injectActivityTracker(instance, DoubleCheck.lazy(activityTrackerProvider));
    // These get() calls run once per injectMembers call. An activity recreated and injected again
    // receives new objects unless the binding behind the provider is scoped.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectInteractor(instance, interactorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactoryPush(instance, viewModelFactoryPushProvider.get());
    injectExecutors(instance, executorsProvider.get());
  }

  /**
   * Parameters go in the same order as the constructor. Passing the eight providers in another
   * order fails to compile, because their types all differ.
   */
  public static MembersInjector<PushProductListActivity> create(
      Provider<DispatchingAndroidInjector<Object>> dispatchingFragmentsInjectorProvider,
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ActivityTrackerImpl> activityTrackerProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<RecommendedProductsInteractor> interactorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<PushProductListViewModel>> viewModelFactoryPushProvider,
      Provider<YExecutors> executorsProvider) {
    return new PushProductListActivity_MembersInjector(dispatchingFragmentsInjectorProvider, mediaPickerDelegateProvider, activityTrackerProvider, imageLoaderProvider, interactorProvider, schedulersFactoryProvider, viewModelFactoryPushProvider, executorsProvider);
  }

  /**
   * Writes the field directly, so executors must stay non-private and in this package. It can also
   * be called on its own to set just this one field.
   */
  @InjectedFieldSignature("com.selmetec.youla.push_product_list.presentation.PushProductListActivity.executors")
  public static void injectExecutors(PushProductListActivity instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.push_product_list.presentation.PushProductListActivity.imageLoader")
  public static void injectImageLoader(PushProductListActivity instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.push_product_list.presentation.PushProductListActivity.interactor")
  public static void injectInteractor(PushProductListActivity instance,
      RecommendedProductsInteractor interactor) {
    instance.interactor = interactor;
  }

  @InjectedFieldSignature("com.selmetec.youla.push_product_list.presentation.PushProductListActivity.schedulersFactory")
  public static void injectSchedulersFactory(PushProductListActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.push_product_list.presentation.PushProductListActivity.viewModelFactoryPush")
  public static void injectViewModelFactoryPush(PushProductListActivity instance,
      ViewModelFactory<PushProductListViewModel> viewModelFactoryPush) {
    instance.viewModelFactoryPush = viewModelFactoryPush;
  }
}
