/*
 * Fills the dependency fields of a StoreEditContactInfoBlockFragment. create stores seven
 * providers; injectMembers then hands the base-class media picker delegate over as a lazy wrapper
 * and reads the other six providers once each, writing each result into the fragment through its
 * own static setter. The setters assign the fragment's fields directly, so those fields must be
 * reachable from this package. Call injectMembers before the fragment reads these fields, since
 * nothing here sets them any other way.
 */
package com.selmetec.youla.store.edit.contact_info_block.presentation.fragment;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.store.domain.router.StoreEditRouter;
import com.selmetec.youla.store.edit.contact_info_block.presentation.view_model.StoreEditContactInfoBlockViewModel;
import com.selmetec.youla.store.edit.data.mapper.StoreActionEntityToActionBottomSheetItemMapper;
import com.selmetec.youla.store.edit.presentation.delegate.ConfirmExitDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class StoreEditContactInfoBlockFragment_MembersInjector implements MembersInjector<StoreEditContactInfoBlockFragment> {
  /**
   * Unlike the other six, this provider is never read during injection; it is wrapped so the media
   * picker delegate is resolved only on first use.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<ViewModelFactory<StoreEditContactInfoBlockViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<StoreEditRouter> routerProvider;

  private final Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider;

  private final Provider<ConfirmExitDelegate> confirmExitDelegateProvider;

  /**
   * Private; outside code gets an injector through create, which passes the seven providers
   * through unchanged and in the same order.
   */
  private StoreEditContactInfoBlockFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<StoreEditContactInfoBlockViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider, Provider<StoreEditRouter> routerProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider,
      Provider<ConfirmExitDelegate> confirmExitDelegateProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.executorsProvider = executorsProvider;
    this.routerProvider = routerProvider;
    this.storeActionMapperProvider = storeActionMapperProvider;
    this.confirmExitDelegateProvider = confirmExitDelegateProvider;
  }

  public static MembersInjector<StoreEditContactInfoBlockFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<ViewModelFactory<StoreEditContactInfoBlockViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<YExecutors> executorsProvider, Provider<StoreEditRouter> routerProvider,
      Provider<StoreActionEntityToActionBottomSheetItemMapper> storeActionMapperProvider,
      Provider<ConfirmExitDelegate> confirmExitDelegateProvider) {
    return new StoreEditContactInfoBlockFragment_MembersInjector(mediaPickerDelegateProvider, viewModelFactoryProvider, schedulersFactoryProvider, executorsProvider, routerProvider, storeActionMapperProvider, confirmExitDelegateProvider);
  }

  /**
   * The base-class delegate is set first, then the fragment's own six fields; each setter in this
   * class only assigns one field, so the order changes only which provider is asked first.
   */
  @Override
  public void injectMembers(StoreEditContactInfoBlockFragment instance) {
    // DoubleCheck.lazy returns a Lazy that calls the provider's get at most once, on first use,
    // and returns the cached value after that; a new Lazy is made on every injectMembers call, so
    // two fragments do not share that cache.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Resolved eagerly: the provider is asked now, and the fragment holds the resulting object,
    // not the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectExecutors(instance, executorsProvider.get());
    injectRouter(instance, routerProvider.get());
    injectStoreActionMapper(instance, storeActionMapperProvider.get());
    injectConfirmExitDelegate(instance, confirmExitDelegateProvider.get());
  }

  /**
   * Static and public so other code can set this one field without a whole injector; the
   * annotation records the fully qualified name of the field it writes.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.contact_info_block.presentation.fragment.StoreEditContactInfoBlockFragment.viewModelFactory")
  public static void injectViewModelFactory(StoreEditContactInfoBlockFragment instance,
      ViewModelFactory<StoreEditContactInfoBlockViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.contact_info_block.presentation.fragment.StoreEditContactInfoBlockFragment.schedulersFactory")
  public static void injectSchedulersFactory(StoreEditContactInfoBlockFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  /**
   * Same pattern as the other setters: a single direct assignment that replaces any value the
   * field already had.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.contact_info_block.presentation.fragment.StoreEditContactInfoBlockFragment.executors")
  public static void injectExecutors(StoreEditContactInfoBlockFragment instance,
      YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.contact_info_block.presentation.fragment.StoreEditContactInfoBlockFragment.router")
  public static void injectRouter(StoreEditContactInfoBlockFragment instance,
      StoreEditRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.store.edit.contact_info_block.presentation.fragment.StoreEditContactInfoBlockFragment.storeActionMapper")
  public static void injectStoreActionMapper(StoreEditContactInfoBlockFragment instance,
      StoreActionEntityToActionBottomSheetItemMapper storeActionMapper) {
    instance.storeActionMapper = storeActionMapper;
  }

  /**
   * Like the setters above, a plain assignment with no null check, so a null from the provider
   * leaves the field null.
   */
  @InjectedFieldSignature("com.selmetec.youla.store.edit.contact_info_block.presentation.fragment.StoreEditContactInfoBlockFragment.confirmExitDelegate")
  public static void injectConfirmExitDelegate(StoreEditContactInfoBlockFragment instance,
      ConfirmExitDelegate confirmExitDelegate) {
    instance.confirmExitDelegate = confirmExitDelegate;
  }
}
