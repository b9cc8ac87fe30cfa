/*
 * Sets the view-model factory and schedulers factory fields of a VasPopupWaitingDialogFragment
 * from two Dagger providers. create wraps the providers. injectMembers reads one value from each
 * provider and passes it to the matching static setter, which assigns the fragment field directly.
 * Either setter can be called alone. Because both setters write the fields from this package,
 * those fields must stay visible to it.
 */
package com.selmetec.youla.payment_services.presentation.fragments;

import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.payment_services.presentation.viewmodels.VasWaitingPaymentViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class VasPopupWaitingDialogFragment_MembersInjector implements MembersInjector<VasPopupWaitingDialogFragment> {
  /**
   * Kept as a provider, so each injection asks it again rather than reusing a value captured here.
   */
  private final Provider<ViewModelFactory<VasWaitingPaymentViewModel>> viewModelFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private VasPopupWaitingDialogFragment_MembersInjector(
      Provider<ViewModelFactory<VasWaitingPaymentViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
  }

  public static MembersInjector<VasPopupWaitingDialogFragment> create(
      Provider<ViewModelFactory<VasWaitingPaymentViewModel>> viewModelFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider) {
    return new VasPopupWaitingDialogFragment_MembersInjector(viewModelFactoryProvider, schedulersFactoryProvider);
  }

  @Override
  public void injectMembers(VasPopupWaitingDialogFragment instance) {
    // The view-model factory is set before the schedulers factory. A throw from the first provider
    // leaves both fields unset, and a null value is stored without any check.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
  }

  /**
   * The annotation string records which fragment field this setter assigns.
   */
  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPopupWaitingDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(VasPopupWaitingDialogFragment instance,
      ViewModelFactory<VasWaitingPaymentViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.payment_services.presentation.fragments.VasPopupWaitingDialogFragment.schedulersFactory")
  public static void injectSchedulersFactory(VasPopupWaitingDialogFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
