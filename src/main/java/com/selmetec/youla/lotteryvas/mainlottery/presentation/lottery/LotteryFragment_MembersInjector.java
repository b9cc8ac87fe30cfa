/*
 * Fills the injected fields of an existing LotteryFragment. injectMembers() hands the base
 * fragment's media picker delegate to BaseFragment_MembersInjector as a lazy handle. It then pulls
 * the schedulers factory, view model factory, image loader provider and work executor from their
 * providers and stores each through a static helper that writes the field directly. Those fields
 * therefore cannot be private, and the fragment must exist before injection. Every value except
 * the lazy delegate is resolved at the moment of the call.
 */
package com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery;

import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.utils.rx.SchedulersFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.concurrent.Executor;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LotteryFragment_MembersInjector implements MembersInjector<LotteryFragment> {
  // The only dependency not resolved during injection; it reaches the fragment wrapped in a Lazy.
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<LotteryViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ImageLoaderProvider> imageLoaderProviderProvider;

  // A plain java.util.concurrent.Executor, stored as-is in the fragment's workExecutor field.
  private final Provider<Executor> workExecutorProvider;

  public LotteryFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LotteryViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<Executor> workExecutorProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.imageLoaderProviderProvider = imageLoaderProviderProvider;
    this.workExecutorProvider = workExecutorProvider;
  }

  public static MembersInjector<LotteryFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<LotteryViewModel.Factory> viewModelFactoryProvider,
      Provider<ImageLoaderProvider> imageLoaderProviderProvider,
      Provider<Executor> workExecutorProvider) {
    return new LotteryFragment_MembersInjector(androidMediaPickerDelegateProvider, schedulersFactoryProvider, viewModelFactoryProvider, imageLoaderProviderProvider, workExecutorProvider);
  }

  @Override
  public void injectMembers(LotteryFragment instance) {
    // With DoubleCheck.lazy, the first Lazy.get() calls this provider and later calls return that
    // cached delegate, so a picker that is never used is never built.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // The four remaining fields are set in this order. If a provider throws, the fields before it
    // stay set and the later ones stay unset.
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectImageLoaderProvider(instance, imageLoaderProviderProvider.get());
    injectWorkExecutor(instance, workExecutorProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryFragment.schedulersFactory")
  public static void injectSchedulersFactory(LotteryFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  // This helper shares a field name with the one in MainLotteryFragment_MembersInjector but
  // targets a different class, so the two are independent.
  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryFragment.viewModelFactory")
  public static void injectViewModelFactory(LotteryFragment instance,
      LotteryViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryFragment.imageLoaderProvider")
  public static void injectImageLoaderProvider(LotteryFragment instance,
      ImageLoaderProvider imageLoaderProvider) {
    instance.imageLoaderProvider = imageLoaderProvider;
  }

  // Can be called on its own to swap the executor a fragment uses, since it only assigns the
  // field.
  @InjectedFieldSignature("com.selmetec.youla.lotteryvas.mainlottery.presentation.lottery.LotteryFragment.workExecutor")
  public static void injectWorkExecutor(LotteryFragment instance, Executor workExecutor) {
    instance.workExecutor = workExecutor;
  }
}
