/*
 * Fills four injectable fields of an existing CategoriesFragment: create stores providers for the
 * image loader, work executor, schedulers factory and view model factory, and injectMembers
 * resolves each one and writes it into the fragment through the matching static inject method.
 * Unlike the two tariff fragment injectors, no base-fragment step runs here, so nothing is
 * injected lazily.
 */
package com.selmetec.youla.tariff.presentation.screen.categories;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CategoriesFragment_MembersInjector implements MembersInjector<CategoriesFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ViewModelFactory<CategoriesViewModel>> viewModelFactoryProvider;

  // Private constructor; create is the way to build one, and nothing is resolved at construction
  // time.
  private CategoriesFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider,
      Provider<Executor> workExecutorProvider, Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<CategoriesViewModel>> viewModelFactoryProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public void injectMembers(CategoriesFragment instance) {
    // Each provider is queried once per injectMembers call, in the order written; calling
    // injectMembers again replaces all four fields with whatever the providers return at that
    // point.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  // Returns the injector typed as MembersInjector so callers only see injectMembers.
  public static MembersInjector<CategoriesFragment> create(
      Provider<ImageLoader> imageLoaderProvider, Provider<Executor> workExecutorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ViewModelFactory<CategoriesViewModel>> viewModelFactoryProvider) {
    return new CategoriesFragment_MembersInjector(imageLoaderProvider, workExecutorProvider, schedulersFactoryProvider, viewModelFactoryProvider);
  }

  // Each static method assigns the fragment field named in its annotation directly, so that field
  // must be visible to this package, and a rename or type change of the field needs the method and
  // annotation string changed to match.
  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.categories.CategoriesFragment.imageLoader")
  public static void injectImageLoader(CategoriesFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.categories.CategoriesFragment.schedulersFactory")
  public static void injectSchedulersFactory(CategoriesFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.categories.CategoriesFragment.viewModelFactory")
  public static void injectViewModelFactory(CategoriesFragment instance,
      ViewModelFactory<CategoriesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.presentation.screen.categories.CategoriesFragment.workExecutor")
  public static void injectWorkExecutor(CategoriesFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
