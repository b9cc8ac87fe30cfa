/*
 * Injects six members into a ReviewsListFragment: one handed to the base fragment's injector and
 * five fields declared on the list fragment itself. create keeps a provider for each, and
 * injectMembers applies them in a fixed order, starting with the base fragment's media picker
 * delegate, which is wrapped lazily, then resolving the other five at once. The static inject
 * methods each write a single field and can be called on their own with an already built value.
 */
package com.selmetec.youla.reviews.presentation.reviews_list;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.reviews.ReviewsListExternalRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
public final class ReviewsListFragment_MembersInjector implements MembersInjector<ReviewsListFragment> {
  /**
   * Kept as a raw provider so injectMembers can wrap it in a lazy holder instead of creating the
   * delegate during injection.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<ReviewsListViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<ReviewsListExternalRouter> reviewsListExternalRouterProvider;

  private final Provider<AdapterItemAsyncDiffConfig> differProvider;

  private ReviewsListFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<ReviewsListViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Executor> workExecutorProvider,
      Provider<ReviewsListExternalRouter> reviewsListExternalRouterProvider,
      Provider<AdapterItemAsyncDiffConfig> differProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.reviewsListExternalRouterProvider = reviewsListExternalRouterProvider;
    this.differProvider = differProvider;
  }

  /**
   * The only way to obtain this injector, since the constructor is private; the providers are
   * taken in the same order injectMembers applies them.
   */
  public static MembersInjector<ReviewsListFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<ReviewsListViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<Executor> workExecutorProvider,
      Provider<ReviewsListExternalRouter> reviewsListExternalRouterProvider,
      Provider<AdapterItemAsyncDiffConfig> differProvider) {
    return new ReviewsListFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, imageLoaderProvider, workExecutorProvider, reviewsListExternalRouterProvider, differProvider);
  }

  @Override
  public void injectMembers(ReviewsListFragment instance) {
    // DoubleCheck.lazy defers creation: the delegate is built on the first get of the returned
    // Lazy, and later gets return that same object. The base-class member is set before the
    // subclass fields, matching Dagger's supertype-first injection order.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the delegate, these five providers are resolved right now, once per injectMembers
    // call, so an error while building any of them is raised here during injection rather than
    // later.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectReviewsListExternalRouter(instance, reviewsListExternalRouterProvider.get());
    injectDiffer(instance, differProvider.get());
  }

  /**
   * Each setter below assigns a field directly, so viewModelFactory, imageLoader, workExecutor,
   * reviewsListExternalRouter and differ must stay non-private and reachable from this package.
   */
  @InjectedFieldSignature("com.selmetec.youla.reviews.presentation.reviews_list.ReviewsListFragment.viewModelFactory")
  public static void injectViewModelFactory(ReviewsListFragment instance,
      ViewModelFactory<ReviewsListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.reviews.presentation.reviews_list.ReviewsListFragment.imageLoader")
  public static void injectImageLoader(ReviewsListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.reviews.presentation.reviews_list.ReviewsListFragment.workExecutor")
  public static void injectWorkExecutor(ReviewsListFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.reviews.presentation.reviews_list.ReviewsListFragment.reviewsListExternalRouter")
  public static void injectReviewsListExternalRouter(ReviewsListFragment instance,
      ReviewsListExternalRouter reviewsListExternalRouter) {
    instance.reviewsListExternalRouter = reviewsListExternalRouter;
  }

  @InjectedFieldSignature("com.selmetec.youla.reviews.presentation.reviews_list.ReviewsListFragment.differ")
  public static void injectDiffer(ReviewsListFragment instance,
      AdapterItemAsyncDiffConfig differ) {
    instance.differ = differ;
  }
}
