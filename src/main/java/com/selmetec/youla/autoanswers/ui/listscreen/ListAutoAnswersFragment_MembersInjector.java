/*
 * Fills the injectable fields of a ListAutoAnswersFragment from six providers held since
 * construction. A caller gets the injector through create and then calls injectMembers on each
 * fragment. That method first sets the inherited media picker delegate as a lazy handle through
 * the base fragment's injector. It then pulls the router, view model factory, work executor,
 * schedulers factory and diff config from their providers and writes each straight into the
 * fragment's fields. The static per-field methods do the same single assignment and can be called
 * on their own, without an injector instance.
 */
package com.selmetec.youla.autoanswers.ui.listscreen;

import com.selmetec.youla.autoanswers.ui.AutoAnswersRouter;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

/**
 * Holds only providers, not resolved values, so nothing is fetched until injectMembers runs, and
 * one injector can fill any number of fragment instances.
 */
@QualifierMetadata
@DaggerGenerated
public final class ListAutoAnswersFragment_MembersInjector implements MembersInjector<ListAutoAnswersFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<AutoAnswersRouter> autoAnswersRouterProvider;

  private final Provider<ViewModelFactory<ListAutoAnswersViewModel>> viewModelFactoryProvider;

  private final Provider<Executor> workExecutorProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  /**
   * Providers are stored without null checks; a null one fails with a NullPointerException only
   * when injectMembers calls it.
   */
  private ListAutoAnswersFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<AutoAnswersRouter> autoAnswersRouterProvider,
      Provider<ViewModelFactory<ListAutoAnswersViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.autoAnswersRouterProvider = autoAnswersRouterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.workExecutorProvider = workExecutorProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.diffConfigProvider = diffConfigProvider;
  }

  public static MembersInjector<ListAutoAnswersFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<AutoAnswersRouter> autoAnswersRouterProvider,
      Provider<ViewModelFactory<ListAutoAnswersViewModel>> viewModelFactoryProvider,
      Provider<Executor> workExecutorProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<AdapterItemAsyncDiffConfig> diffConfigProvider) {
    return new ListAutoAnswersFragment_MembersInjector(androidMediaPickerDelegateProvider, autoAnswersRouterProvider, viewModelFactoryProvider, workExecutorProvider, schedulersFactoryProvider, diffConfigProvider);
  }

  /**
   * The inherited member is set before the fragment's own fields. Each non-lazy provider is
   * queried once per call, so injecting two fragments asks each of those providers twice.
   */
  @Override
  public void injectMembers(ListAutoAnswersFragment instance) {
    // DoubleCheck.lazy wraps the provider so the delegate is not requested until the fragment
    // first calls get on the lazy handle; that first value is then cached inside the handle for
    // later calls.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy( androidMediaPickerDelegateProvider));
    injectRouter(instance, autoAnswersRouterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectDiffConfig(instance, diffConfigProvider.get());
  }

  /**
   * Writes the field directly, so router must stay non-private and visible from this package; the
   * annotation records the fully qualified field being set.
   */
  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.listscreen.ListAutoAnswersFragment.router")
  public static void injectRouter(ListAutoAnswersFragment instance, AutoAnswersRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.listscreen.ListAutoAnswersFragment.viewModelFactory")
  public static void injectViewModelFactory(ListAutoAnswersFragment instance,
      ViewModelFactory<ListAutoAnswersViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.listscreen.ListAutoAnswersFragment.workExecutor")
  public static void injectWorkExecutor(ListAutoAnswersFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.listscreen.ListAutoAnswersFragment.schedulersFactory")
  public static void injectSchedulersFactory(ListAutoAnswersFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.autoanswers.ui.listscreen.ListAutoAnswersFragment.diffConfig")
  public static void injectDiffConfig(ListAutoAnswersFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    instance.diffConfig = diffConfig;
  }
}
