/*
 * Fills the dependency fields of an existing PortfolioListFragment through Dagger's
 * MembersInjector contract. create stores five providers. injectMembers then takes one value from
 * each and writes it into the fragment. The fragment's own four fields go through the static
 * inject methods below, and the media picker delegate held by the base fragment goes through
 * BaseFragment_MembersInjector. Injection has to run on the fragment before any of these fields
 * are read.
 */
package com.selmetec.youla.portfolio.presentation.portfolios;

import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.domain.provider.ResourceProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

@DaggerGenerated
@QualifierMetadata
public final class PortfolioListFragment_MembersInjector implements MembersInjector<PortfolioListFragment> {
  /**
   * Unlike the other four, this provider is never read directly in this class; injectMembers wraps
   * it in a lazy handle, so the delegate is obtained only when the fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<PortfolioListViewModel>> vmFactoryProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  private final Provider<Executor> workExecutorProvider;

  /**
   * Private, so instances come only from create, which takes the providers in the same order.
   */
  private PortfolioListFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider, 
      Provider<ViewModelFactory<PortfolioListViewModel>> vmFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<Executor> workExecutorProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.vmFactoryProvider = vmFactoryProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.resourceProviderProvider = resourceProviderProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  public static MembersInjector<PortfolioListFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider, 
      Provider<ViewModelFactory<PortfolioListViewModel>> vmFactoryProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<ResourceProvider> resourceProviderProvider,
      Provider<Executor> workExecutorProvider) {
    return new PortfolioListFragment_MembersInjector(mediaPickerDelegateProvider, vmFactoryProvider, imageLoaderProvider, resourceProviderProvider, workExecutorProvider);
  }

  /**
   * Each static inject method writes exactly one field and can also be called on its own. The
   * annotation records which PortfolioListFragment field it targets, and that field must be
   * visible from this package for the plain assignment to compile.
   */
  @InjectedFieldSignature("com.selmetec.youla.portfolio.presentation.portfolios.PortfolioListFragment.imageLoader")
  public static void injectImageLoader(PortfolioListFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.selmetec.youla.portfolio.presentation.portfolios.PortfolioListFragment.resourceProvider")
  public static void injectResourceProvider(PortfolioListFragment instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.portfolio.presentation.portfolios.PortfolioListFragment.vmFactory")
  public static void injectVmFactory(PortfolioListFragment instance,
      ViewModelFactory<PortfolioListViewModel> vmFactory) {
    instance.vmFactory = vmFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.portfolio.presentation.portfolios.PortfolioListFragment.workExecutor")
  public static void injectWorkExecutor(PortfolioListFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  /**
   * The base-class field is set first, then the fragment's own four. DoubleCheck.lazy defers and
   * caches the media picker delegate, so its provider is called at most once, on the first get of
   * that lazy value. Each of the other providers is called once per injection, so whether two
   * fragments share an instance depends on how those bindings are scoped.
   */
  @Override
  public void injectMembers(PortfolioListFragment instance) {
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    injectVmFactory(instance, vmFactoryProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
    injectResourceProvider(instance, resourceProviderProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
  }
}
