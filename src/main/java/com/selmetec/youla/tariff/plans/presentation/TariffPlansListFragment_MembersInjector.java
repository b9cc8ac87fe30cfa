/*
 * Fills the injectable fields of a TariffPlansListFragment after the fragment already exists,
 * since a fragment is not built through its constructor. create stores eight providers;
 * injectMembers first sets the base fragment's media picker delegate lazily, then resolves the
 * other seven providers and writes each value through a static inject method that assigns one
 * field directly. Those fields stay unset until injectMembers runs, so fragment code that reads
 * them must run after injection.
 */
package com.selmetec.youla.tariff.plans.presentation;

import com.selmetec.youla.base.utils.rx.YExecutors;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.payment_services.domain.mappers.EditTariffActivityResultMapper;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.presentation.provider.MarketIntentProvider;
import com.selmetec.youla.support.api.SupportBottomSheetFragmentProvider;
import com.selmetec.youla.support.api.SupportHelper;
import com.selmetec.youla.tariff.domain.mappers.TariffActionStyleToComponentButtonStyleMapper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TariffPlansListFragment_MembersInjector implements MembersInjector<TariffPlansListFragment> {
  /**
   * Unlike the other seven providers, this one is never called directly; it is wrapped in a lazy
   * holder so the media picker delegate is built only when the fragment first asks for it.
   */
  private final Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider;

  private final Provider<YExecutors> executorsProvider;

  private final Provider<ViewModelFactory<TariffPlansListViewModel>> viewModelFactoryProvider;

  private final Provider<TariffActionStyleToComponentButtonStyleMapper> buttonStyleMapperProvider;

  private final Provider<MarketIntentProvider> marketIntentProvider;

  private final Provider<EditTariffActivityResultMapper> editResultMapperProvider;

  private final Provider<SupportHelper> supportHelperProvider;

  private final Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider;

  /**
   * Private; the eight providers arrive only through create and are kept unchanged for every later
   * injectMembers call.
   */
  private TariffPlansListFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ViewModelFactory<TariffPlansListViewModel>> viewModelFactoryProvider,
      Provider<TariffActionStyleToComponentButtonStyleMapper> buttonStyleMapperProvider,
      Provider<MarketIntentProvider> marketIntentProvider,
      Provider<EditTariffActivityResultMapper> editResultMapperProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    this.mediaPickerDelegateProvider = mediaPickerDelegateProvider;
    this.executorsProvider = executorsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.buttonStyleMapperProvider = buttonStyleMapperProvider;
    this.marketIntentProvider = marketIntentProvider;
    this.editResultMapperProvider = editResultMapperProvider;
    this.supportHelperProvider = supportHelperProvider;
    this.supportBottomSheetFragmentProvider = supportBottomSheetFragmentProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers and not
   * on the individual inject methods.
   */
  public static MembersInjector<TariffPlansListFragment> create(
      Provider<AndroidMediaPickerDelegate> mediaPickerDelegateProvider,
      Provider<YExecutors> executorsProvider,
      Provider<ViewModelFactory<TariffPlansListViewModel>> viewModelFactoryProvider,
      Provider<TariffActionStyleToComponentButtonStyleMapper> buttonStyleMapperProvider,
      Provider<MarketIntentProvider> marketIntentProvider,
      Provider<EditTariffActivityResultMapper> editResultMapperProvider,
      Provider<SupportHelper> supportHelperProvider,
      Provider<SupportBottomSheetFragmentProvider> supportBottomSheetFragmentProvider) {
    return new TariffPlansListFragment_MembersInjector(mediaPickerDelegateProvider, executorsProvider, viewModelFactoryProvider, buttonStyleMapperProvider, marketIntentProvider, editResultMapperProvider, supportHelperProvider, supportBottomSheetFragmentProvider);
  }

  @Override
  public void injectMembers(TariffPlansListFragment instance) {
    // DoubleCheck.lazy makes a Lazy that calls the provider at most once, on the first get(), and
    // returns the same object afterwards. Base fragment fields are handled by the base class's
    // injector, so the base part is filled before this fragment's own fields.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(mediaPickerDelegateProvider));
    // Each of these lines resolves its provider immediately, so any construction failure in one of
    // these seven dependencies surfaces during injection, and the fields after it are left unset.
    injectExecutors(instance, executorsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectButtonStyleMapper(instance, buttonStyleMapperProvider.get());
    injectMarketIntentProvider(instance, marketIntentProvider.get());
    injectEditResultMapper(instance, editResultMapperProvider.get());
    injectSupportHelper(instance, supportHelperProvider.get());
    injectSupportBottomSheetDialogFragment(instance, supportBottomSheetFragmentProvider.get());
  }

  /**
   * Each static inject method writes one field by plain assignment, so the field must be visible
   * from this package; the annotation records which field the method fills.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.plans.presentation.TariffPlansListFragment.executors")
  public static void injectExecutors(TariffPlansListFragment instance, YExecutors executors) {
    instance.executors = executors;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.plans.presentation.TariffPlansListFragment.viewModelFactory")
  public static void injectViewModelFactory(TariffPlansListFragment instance,
      ViewModelFactory<TariffPlansListViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.plans.presentation.TariffPlansListFragment.buttonStyleMapper")
  public static void injectButtonStyleMapper(TariffPlansListFragment instance,
      TariffActionStyleToComponentButtonStyleMapper buttonStyleMapper) {
    instance.buttonStyleMapper = buttonStyleMapper;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.plans.presentation.TariffPlansListFragment.marketIntentProvider")
  public static void injectMarketIntentProvider(TariffPlansListFragment instance,
      MarketIntentProvider marketIntentProvider) {
    instance.marketIntentProvider = marketIntentProvider;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.plans.presentation.TariffPlansListFragment.editResultMapper")
  public static void injectEditResultMapper(TariffPlansListFragment instance,
      EditTariffActivityResultMapper editResultMapper) {
    instance.editResultMapper = editResultMapper;
  }

  @InjectedFieldSignature("com.selmetec.youla.tariff.plans.presentation.TariffPlansListFragment.supportHelper")
  public static void injectSupportHelper(TariffPlansListFragment instance,
      SupportHelper supportHelper) {
    instance.supportHelper = supportHelper;
  }

  /**
   * The field keeps its name as written while holding a SupportBottomSheetFragmentProvider;
   * renaming it requires changing this method and its annotation together.
   */
  @InjectedFieldSignature("com.selmetec.youla.tariff.plans.presentation.TariffPlansListFragment.supportBottomSheetDialogFragment")
  public static void injectSupportBottomSheetDialogFragment(TariffPlansListFragment instance,
      SupportBottomSheetFragmentProvider supportBottomSheetDialogFragment) {
    instance.supportBottomSheetDialogFragment = supportBottomSheetDialogFragment;
  }
}
