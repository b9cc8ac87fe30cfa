/*
 * Fills the injected fields of an existing StorePromoFragment. injectMembers() first sets the
 * base-class media picker delegate as a lazy value. It then assigns the view-model factory, the
 * executors and the router from their providers. Each static inject method writes one field
 * directly, so those fields in StorePromoFragment must not be private and must keep the names
 * recorded in the InjectedFieldSignature annotations.
 */
package com.selmetec.youla.store.store_promo.presentation.fragment;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.store.store_promo.presentation.view_model.StorePromoViewModel;
import com.selmetec.youla.store.store_promo.router.StorePromoRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StorePromoFragment_MembersInjector implements MembersInjector<StorePromoFragment> {
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<StorePromoViewModel>> viewModelFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<StorePromoRouter> routerProvider;

  private StorePromoFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<StorePromoViewModel>> viewModelFactoryProvider,
      Provider<YExecutors> executorsProvider, Provider<StorePromoRouter> routerProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(StorePromoFragment instance) {
    // DoubleCheck.lazy defers creating the delegate until the fragment first asks the Lazy for it,
    // then returns that same object on later calls through that Lazy. The write to this inherited
    // field is left to the base-class injector.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The remaining three values are fetched eagerly and in this order, so a failing provider
    // throws during injection rather than on first use.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static MembersInjector<StorePromoFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<ViewModelFactory<StorePromoViewModel>> viewModelFactoryProvider,
      Provider<YExecutors> executorsProvider, Provider<StorePromoRouter> routerProvider) {
    return new StorePromoFragment_MembersInjector(androidMediaPickerDelegateProvider, viewModelFactoryProvider, executorsProvider, routerProvider);
  }

  /**
   * Public and static so other injectors, such as one for a subclass, can set this field without
   * an instance of this class.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.store_promo.presentation.fragment.StorePromoFragment.viewModelFactory")
  public static void injectViewModelFactory(StorePromoFragment instance,
      ViewModelFactory<StorePromoViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.store_promo.presentation.fragment.StorePromoFragment.executors")
  public static void injectExecutors(StorePromoFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.store_promo.presentation.fragment.StorePromoFragment.router")
  public static void injectRouter(StorePromoFragment instance, StorePromoRouter router) {
    instance.router = router;
  }
}
