/*
 * Fills the injected fields of an existing StoreEditModerationErrorsFragment. create stores four
 * providers. injectMembers first sets the media picker field declared on the base fragment through
 * BaseFragment_MembersInjector, then resolves the executors, router and view model factory and
 * writes each through its own static inject method. Those fields are assigned directly, so they
 * must be visible from this package.
 */
package com.selmetec.youla.store.edit.moderation_errors.presentation.fragment;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.store.domain.router.StoreEditRouter;
import com.selmetec.youla.store.edit.moderation_errors.presentation.view_model.StoreEditModerationErrorsViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StoreEditModerationErrorsFragment_MembersInjector implements MembersInjector<StoreEditModerationErrorsFragment> {
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<StoreEditModerationErrorsViewModel>> viewModelFactoryProvider;

  private final Provider<StoreEditRouter> routerProvider;

  private final Provider<YExecutors> executorsProvider;

  /**
   * The parameter order here (media picker, executors, router, view model factory) differs from
   * the field declaration order. create passes the same order, and because the four generic types
   * differ, a swap would not compile.
   */
  private StoreEditModerationErrorsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<YExecutors> executorsProvider, Provider<StoreEditRouter> routerProvider,
      Provider<ViewModelFactory<StoreEditModerationErrorsViewModel>> viewModelFactoryProvider) {this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.executorsProvider = executorsProvider;}

  @Override
  public void injectMembers(StoreEditModerationErrorsFragment instance) {
    // DoubleCheck.lazy wraps the provider in a Lazy that resolves the media picker only on first
    // use and returns that same object afterwards. Injection therefore does not build the picker
    // up front.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // These three dependencies are resolved eagerly, with one provider get each, in the order
    // executors, router, view model factory. Calling injectMembers again overwrites all four
    // fields with newly obtained values.
    injectExecutors(instance, executorsProvider.get());
    injectRouter(instance, routerProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static MembersInjector<StoreEditModerationErrorsFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<YExecutors> executorsProvider, Provider<StoreEditRouter> routerProvider,
      Provider<ViewModelFactory<StoreEditModerationErrorsViewModel>> viewModelFactoryProvider) {
    return new StoreEditModerationErrorsFragment_MembersInjector(mediaPickerDelegateProvider, executorsProvider, routerProvider, viewModelFactoryProvider);
  }

  /**
   * Each static inject method writes exactly one field and can be called on its own. The
   * annotation names the field it targets.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.moderation_errors.presentation.fragment.StoreEditModerationErrorsFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreEditModerationErrorsFragment instance,
      ViewModelFactory<StoreEditModerationErrorsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.moderation_errors.presentation.fragment.StoreEditModerationErrorsFragment.router")
  public static void injectRouter(StoreEditModerationErrorsFragment instance,
      StoreEditRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.moderation_errors.presentation.fragment.StoreEditModerationErrorsFragment.executors")
  public static void injectExecutors(StoreEditModerationErrorsFragment instance,
      YExecutors executors) {
    instance.executors = executors;
  }
}
