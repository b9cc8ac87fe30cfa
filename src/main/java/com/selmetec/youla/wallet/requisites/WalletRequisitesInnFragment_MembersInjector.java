/*
 * Fills three fields of a WalletRequisitesInnFragment: a view model factory, a SchedulersFactory
 * and a WalletRouter. injectMembers resolves each provider and writes the result through a static
 * inject method. No base-class injector is called, so only these three fields are set. The static
 * inject methods assign the fields directly, so those fields must stay non-private.
 */
package com.selmetec.youla.wallet.requisites;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.selmetec.youla.wallet.domain.WalletRouter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WalletRequisitesInnFragment_MembersInjector implements MembersInjector<WalletRequisitesInnFragment> {
  // Although this provider is named for the field view model, its factory is typed for
  // WalletRequisitesFieldViewModel and is written into the fragment's viewModelFactory field.
  private final Provider<ViewModelFactory<WalletRequisitesFieldViewModel>> viewModelFieldFactoryProvider;

  private final Provider<SchedulersFactory> schedulersFactoryProvider;

  private final Provider<WalletRouter> routerProvider;

  public WalletRequisitesInnFragment_MembersInjector(
      Provider<ViewModelFactory<WalletRequisitesFieldViewModel>> viewModelFieldFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRouter> routerProvider) {
    this.viewModelFieldFactoryProvider = viewModelFieldFactoryProvider;
    this.schedulersFactoryProvider = schedulersFactoryProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<WalletRequisitesInnFragment> create(
      Provider<ViewModelFactory<WalletRequisitesFieldViewModel>> viewModelFieldFactoryProvider,
      Provider<SchedulersFactory> schedulersFactoryProvider,
      Provider<WalletRouter> routerProvider) {
    // create stores the providers without resolving any of them. Resolution happens only in
    // injectMembers.
    return new WalletRequisitesInnFragment_MembersInjector(viewModelFieldFactoryProvider, schedulersFactoryProvider, routerProvider);
  }

  @Override
  public void injectMembers(WalletRequisitesInnFragment instance) {
    // The fragment's viewModelFactory field receives the factory for
    // WalletRequisitesFieldViewModel. This fragment therefore creates the same per-field view
    // model type that WalletRequisitesFragment gets through its viewModelFieldFactory.
    injectViewModelFactory(instance, viewModelFieldFactoryProvider.get());
    injectSchedulersFactory(instance, schedulersFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  // The annotation names the field that this method writes. Renaming the fragment's
  // viewModelFactory field requires this signature and the assignment to match.
  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.WalletRequisitesInnFragment.viewModelFactory")
  public static void injectViewModelFactory(WalletRequisitesInnFragment instance,
      ViewModelFactory<WalletRequisitesFieldViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.WalletRequisitesInnFragment.schedulersFactory")
  public static void injectSchedulersFactory(WalletRequisitesInnFragment instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.wallet.requisites.WalletRequisitesInnFragment.router")
  public static void injectRouter(WalletRequisitesInnFragment instance, WalletRouter router) {
    // The router is resolved fresh from its provider on each injection. Sharing with other
    // fragments depends on how the WalletRouter binding is scoped.
    instance.router = router;
  }
}
