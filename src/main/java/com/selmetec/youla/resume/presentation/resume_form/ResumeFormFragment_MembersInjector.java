/*
 * Populates the injectable fields of a ResumeFormFragment from six Dagger providers that are held
 * from construction onward. Callers get an injector through create and then call injectMembers for
 * each fragment. That call resolves the providers and routes each value through the matching
 * static inject method. Those static methods can also be called directly to set a single field.
 * The media picker delegate is the exception: it is wrapped lazily and handed to the base
 * fragment's injector, while the other five dependencies are fetched eagerly on every
 * injectMembers call.
 */
package com.selmetec.youla.resume.presentation.resume_form;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.resume.domain.router.ResumeRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@QualifierMetadata
@DaggerGenerated
public final class ResumeFormFragment_MembersInjector implements MembersInjector<ResumeFormFragment> {
  /**
   * Kept as a provider rather than a value so that injectMembers can wrap it in a lazy holder
   * instead of resolving it up front.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<Executor> executorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<ResumeRouter> routerProvider;

  private final Provider<ResumeFormViewModel.Factory> viewModelFactoryProvider;

  /**
   * Private so that instances come only from create; the providers are stored as given and none is
   * resolved until injectMembers runs.
   */
  private ResumeFormFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Executor> executorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResumeRouter> routerProvider,
      Provider<ResumeFormViewModel.Factory> viewModelFactoryProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.executorProvider = executorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.routerProvider = routerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ResumeFormFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<Executor> executorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<ResumeRouter> routerProvider,
      Provider<ResumeFormViewModel.Factory> viewModelFactoryProvider) {
    return new ResumeFormFragment_MembersInjector(mediaPickerDelegateProvider, imageLoaderProvider, executorProvider, schedulersFactoryProvider, routerProvider, viewModelFactoryProvider);
  }

  /**
   * The annotation records which fragment field this method writes. The plain assignment below
   * needs that field to be visible from this package, and a second call simply overwrites the
   * earlier value.
   */
  @InjectedFieldSignature("com.selmetec.youla.resume.presentation.resume_form.ResumeFormFragment.imageLoader")
  public static void injectImageLoader(ResumeFormFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.resume.presentation.resume_form.ResumeFormFragment.router")
  public static void injectRouter(ResumeFormFragment instance, ResumeRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.resume.presentation.resume_form.ResumeFormFragment.schedulersFactory")
  public static void injectSchedulersFactory(ResumeFormFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.resume.presentation.resume_form.ResumeFormFragment.viewModelFactory")
  public static void injectViewModelFactory(ResumeFormFragment instance,
      ResumeFormViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.resume.presentation.resume_form.ResumeFormFragment.workExecutor")
  public static void injectWorkExecutor(ResumeFormFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  /**
   * The base fragment's lazy delegate is set first, and then the five eager fields are set one by
   * one from their providers.
   */
  @Override
  public void injectMembers(ResumeFormFragment instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get, and
    // caches the result. A fresh Lazy is made on each call here, so each fragment caches its own
    // delegate rather than sharing one through this injector.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Each get here runs once per injection, so whether fragments share an ImageLoader depends on
    // how the provider is scoped, not on this class.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectWorkExecutor(instance, executorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}
