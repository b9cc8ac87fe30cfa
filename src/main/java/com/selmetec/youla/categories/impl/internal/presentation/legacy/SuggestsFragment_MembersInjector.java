/*
 * Fills SuggestsFragment's injected fields from three Dagger providers. create wraps the providers
 * in an injector. injectMembers gives the base-class media picker delegate a lazy wrapper and then
 * assigns the image loader and the suggested-categories mapper from their providers' get. Each of
 * the two static inject methods writes one package-private field and can be called on its own.
 */
package com.selmetec.youla.categories.impl.internal.presentation.legacy;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.categories.api.presentation.SuggestedCategoriesMapper;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SuggestsFragment_MembersInjector implements MembersInjector<SuggestsFragment> {
  // Used only for the field declared in BaseFragment, which receives a lazy wrapper instead of an
  // instance.
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<SuggestedCategoriesMapper> suggestedCategoriesMapperProvider;

  // Private, so instances come only through create, which takes its arguments in the same order.
  private SuggestsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SuggestedCategoriesMapper> suggestedCategoriesMapperProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.suggestedCategoriesMapperProvider = suggestedCategoriesMapperProvider;
  }

  public static MembersInjector<SuggestsFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<SuggestedCategoriesMapper> suggestedCategoriesMapperProvider) {
    return new SuggestsFragment_MembersInjector(mediaPickerDelegateProvider, imageLoaderProvider, suggestedCategoriesMapperProvider);
  }

  @Override
  public void injectMembers(SuggestsFragment instance) {
    // DoubleCheck.lazy postpones building the delegate until its first use. The other two values
    // are fetched now, before onActivityCreated maps the suggestions and builds the adapter.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectImageLoader(instance, imageLoaderProvider.get());
    injectSuggestedCategoriesMapper(instance, suggestedCategoriesMapperProvider.get());
  }

  // Assigns the value straight to the package-private field named in the annotation.
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.legacy.SuggestsFragment.imageLoader")
  public static void injectImageLoader(SuggestsFragment instance,
      ImageLoader imageLoaderProvider) {
    instance.imageLoader = imageLoaderProvider;
  }

  // Supplies the mapper that onActivityCreated uses to turn suggestions and the current category
  // into list items.
  @InjectedFieldSignature("com.selmetec.youla.categories.impl.internal.presentation.legacy.SuggestsFragment.suggestedCategoriesMapper")
  public static void injectSuggestedCategoriesMapper(SuggestsFragment instance,
      SuggestedCategoriesMapper suggestedCategoriesMapper) {
    instance.suggestedCategoriesMapper = suggestedCategoriesMapper;
  }
}
