/*
 * Fills the injectable fields of an AddReviewFragment from four Dagger providers that are held
 * from construction onward. injectMembers first sets the media picker delegate declared on the
 * base fragment, wrapped in a lazy holder. It then fetches and assigns the view model factory, the
 * image loader and the review interactor, in that order. The static inject methods each write one
 * field and can also be called directly with ready-made values, bypassing the providers.
 */
package com.selmetec.youla.review.presentation;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.review.ReviewExternalInteractor;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddReviewFragment_MembersInjector implements MembersInjector<AddReviewFragment> {
  // Not read eagerly: injectMembers wraps it with DoubleCheck.lazy, so the delegate is requested
  // only when the fragment first asks the Lazy for a value. That value is then cached for that
  // fragment.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<AddReviewViewModel>> viewModelFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ReviewExternalInteractor> reviewExternalInteractorProvider;

  private AddReviewFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<AddReviewViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ReviewExternalInteractor> reviewExternalInteractorProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.reviewExternalInteractorProvider = reviewExternalInteractorProvider;
  }

  // Each call builds a separate injector over the same providers, and nothing is resolved until
  // injectMembers runs.
  public static MembersInjector<AddReviewFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<AddReviewViewModel>> viewModelFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<ReviewExternalInteractor> reviewExternalInteractorProvider) {
    return new AddReviewFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, imageLoaderProvider, reviewExternalInteractorProvider);
  }

  // Assigns the field directly, so AddReviewFragment.imageLoader must be visible from this
  // package; the annotation names that exact field.
  @InjectedFieldSignature("com.selmetec.youla.review.presentation.AddReviewFragment.imageLoader")
  public static void injectImageLoader(AddReviewFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.review.presentation.AddReviewFragment.reviewExternalInteractor")
  public static void injectReviewExternalInteractor(AddReviewFragment instance,
      ReviewExternalInteractor reviewExternalInteractor) {
    instance.reviewExternalInteractor = reviewExternalInteractor;
  }

  @InjectedFieldSignature("com.selmetec.youla.review.presentation.AddReviewFragment.viewModelFactory")
  public static void injectViewModelFactory(AddReviewFragment instance,
      ViewModelFactory<AddReviewViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  // Each call pulls fresh values from the three eager providers, so two fragments may receive
  // different instances unless those providers cache. The base-class field is set before the
  // subclass fields.
  @Override
  public void injectMembers(AddReviewFragment instance) {
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectReviewExternalInteractor(instance, reviewExternalInteractorProvider.get());
  }
}
