/*
 * Fills three injectable fields of P2pRateOptionsDialogFragment: a view model factory, a router
 * and an AdapterItemAsyncDiffConfig. injectMembers resolves each provider once per call and passes
 * the value to a matching static setter, which writes the fragment field directly. The view model
 * factory lands in a field named p2PRateViewModelFactory rather than viewModelFactory, so renaming
 * that field means changing its setter and the annotation string too.
 */
package com.selmetec.youla.p2prate.presentation.options;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.p2prate.presentation.P2pRateRouter;
import com.selmetec.youla.p2prate.presentation.P2pRateViewModel;
import com.selmetec.youla.presentation.adapters.AdapterItemAsyncDiffConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class P2pRateOptionsDialogFragment_MembersInjector implements MembersInjector<P2pRateOptionsDialogFragment> {
  private final Provider<ViewModelFactory<P2pRateViewModel>> viewModelFactoryProvider;

  private final Provider<P2pRateRouter> routerProvider;

  private final Provider<AdapterItemAsyncDiffConfig> diffConfigProvider;

  /**
   * The three providers are kept unresolved, so nothing is created until a fragment is actually
   * injected.
   */
  private P2pRateOptionsDialogFragment_MembersInjector(
      Provider<ViewModelFactory<P2pRateViewModel>> viewModelFactoryProvider,
      Provider<P2pRateRouter> routerProvider, Provider<AdapterItemAsyncDiffConfig> diffConfigProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
    this.diffConfigProvider = diffConfigProvider;
  }

  @Override
  public void injectMembers(P2pRateOptionsDialogFragment instance) {
    // Order is view model factory, then router, then diff config. Each value comes from a fresh
    // provider lookup.
    injectP2PRateViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
    injectDiffConfig(instance, diffConfigProvider.get());
  }

  public static MembersInjector<P2pRateOptionsDialogFragment> create(
      Provider<ViewModelFactory<P2pRateViewModel>> viewModelFactoryProvider,
      Provider<P2pRateRouter> routerProvider, Provider<AdapterItemAsyncDiffConfig> diffConfigProvider) {
    return new P2pRateOptionsDialogFragment_MembersInjector(viewModelFactoryProvider, routerProvider, diffConfigProvider);
  }

  /**
   * Assigns the diff config alone, for a caller that already holds a resolved
   * AdapterItemAsyncDiffConfig.
   */
  @InjectedFieldSignature("com.selmetec.youla.p2prate.presentation.options.P2pRateOptionsDialogFragment.diffConfig")
  public static void injectDiffConfig(P2pRateOptionsDialogFragment instance,
      AdapterItemAsyncDiffConfig diffConfig) {
    instance.diffConfig = diffConfig;
  }

  @InjectedFieldSignature("com.selmetec.youla.p2prate.presentation.options.P2pRateOptionsDialogFragment.p2PRateViewModelFactory")
  public static void injectP2PRateViewModelFactory(P2pRateOptionsDialogFragment instance,
      ViewModelFactory<P2pRateViewModel> p2PRateViewModelFactory) {
    instance.p2PRateViewModelFactory = p2PRateViewModelFactory;
  }

  @InjectedFieldSignature("com.selmetec.youla.p2prate.presentation.options.P2pRateOptionsDialogFragment.router")
  public static void injectRouter(P2pRateOptionsDialogFragment instance, P2pRateRouter router) {
    instance.router = router;
  }
}
