/*
 * Populates a VasPopupAcceptDialogFragment's view-model factory and schedulers factory from two
 * providers captured by create(). injectMembers resolves each once, the view-model factory first,
 * and assigns them through public static setters that write the fragment's fields directly. These
 * setters can also be called one at a time.
 */
package com.selmetec.youla.payment_services.presentation.fragments;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.payment_services.presentation.viewmodels.VasAcceptPaymentViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class VasPopupAcceptDialogFragment_MembersInjector implements MembersInjector<VasPopupAcceptDialogFragment> {
  private final Provider<ViewModelFactory<VasAcceptPaymentViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private VasPopupAcceptDialogFragment_MembersInjector(
      Provider<ViewModelFactory<VasAcceptPaymentViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  /**
   * Each call creates a separate injector around the given providers; nothing is cached.
   */
  public static MembersInjector<VasPopupAcceptDialogFragment> create(
      Provider<ViewModelFactory<VasAcceptPaymentViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new VasPopupAcceptDialogFragment_MembersInjector(viewModelFactoryProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(VasPopupAcceptDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPopupAcceptDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(VasPopupAcceptDialogFragment instance,
      ViewModelFactory<VasAcceptPaymentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Stores the given SchedulersFactory as it is, replacing any earlier value.
   */
  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPopupAcceptDialogFragment.schedulersFactory")
  public static void injectSchedulersFactory(VasPopupAcceptDialogFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
