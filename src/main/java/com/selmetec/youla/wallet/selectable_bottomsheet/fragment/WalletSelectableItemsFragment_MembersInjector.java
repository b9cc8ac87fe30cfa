/*
 * Sets the injected members of an existing WalletSelectableItemsFragment in two steps.
 * injectMembers first hands the base fragment a lazy wrapper around the media picker delegate
 * provider, using the base class's injector. It then resolves the service event delegate at once
 * and stores it in the fragment's field. Because of the lazy wrapper, the media picker delegate is
 * only fetched when the fragment first reads it.
 */
package com.selmetec.youla.wallet.selectable_bottomsheet.fragment;

import com.selmetec.youla.presentation.delegate.AndroidMediaPickerDelegate;
import com.selmetec.youla.presentation.fragment.BaseFragment_MembersInjector;
import com.selmetec.youla.wallet.common.delegates.WalletServiceEventDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WalletSelectableItemsFragment_MembersInjector implements MembersInjector<WalletSelectableItemsFragment> {
  /**
   * Only wrapped lazily during injection, never resolved by this class itself.
   */
  private final Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider;

  private final Provider<WalletServiceEventDelegate> serviceEventDelegateProvider;

  /**
   * Private, so instances come only from create.
   */
  private WalletSelectableItemsFragment_MembersInjector(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider) {
    this.androidMediaPickerDelegateProvider = androidMediaPickerDelegateProvider;
    this.serviceEventDelegateProvider = serviceEventDelegateProvider;
  }

  public static MembersInjector<WalletSelectableItemsFragment> create(
      Provider<AndroidMediaPickerDelegate> androidMediaPickerDelegateProvider,
      Provider<WalletServiceEventDelegate> serviceEventDelegateProvider) {
    return new WalletSelectableItemsFragment_MembersInjector(androidMediaPickerDelegateProvider, serviceEventDelegateProvider);
  }

  @Override
  public void injectMembers(WalletSelectableItemsFragment instance) {
    // The base-class member is set before the subclass field. DoubleCheck.lazy makes a new Lazy
    // for each injectMembers call, and that Lazy caches the first value it gets from the provider.
    BaseFragment_MembersInjector.injectAndroidMediaPickerDelegateLazy(instance, DoubleCheck.lazy(androidMediaPickerDelegateProvider));
    // Unlike the media picker delegate, this provider is called during injection itself.
    injectServiceEventDelegate(instance, serviceEventDelegateProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.selectable_bottomsheet.fragment.WalletSelectableItemsFragment.serviceEventDelegate")
  public static void injectServiceEventDelegate(WalletSelectableItemsFragment instance,
      WalletServiceEventDelegate serviceEventDelegate) {
    // Direct field write from the same package, so the field cannot be private in the fragment
    // class.
    instance.serviceEventDelegate = serviceEventDelegate;
  }
}
