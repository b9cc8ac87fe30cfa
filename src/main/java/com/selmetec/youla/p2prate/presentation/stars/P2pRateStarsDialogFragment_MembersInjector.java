/*
 * Injects P2pRateStarsDialogFragment with a factory for P2pRateViewModel and a P2pRateRouter. The
 * two providers are held unresolved until injectMembers runs; then each is resolved and passed to
 * a static setter that assigns the field on the given fragment. The same setters can also be
 * called directly with ready objects.
 */
package com.selmetec.youla.p2prate.presentation.stars;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.p2prate.presentation.P2pRateRouter;
import com.selmetec.youla.p2prate.presentation.P2pRateViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class P2pRateStarsDialogFragment_MembersInjector implements MembersInjector<P2pRateStarsDialogFragment> {
  private final Provider<ViewModelFactory<P2pRateViewModel>> viewModelFactoryProvider;

  private final Provider<P2pRateRouter> routerProvider;

  private P2pRateStarsDialogFragment_MembersInjector(
      Provider<ViewModelFactory<P2pRateViewModel>> viewModelFactoryProvider,
      Provider<P2pRateRouter> routerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(P2pRateStarsDialogFragment instance) {
    // View model factory first, router second. No value is cached between calls, so every
    // injection asks both providers again.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static MembersInjector<P2pRateStarsDialogFragment> create(
      Provider<ViewModelFactory<P2pRateViewModel>> viewModelFactoryProvider,
      Provider<P2pRateRouter> routerProvider) {
    return new P2pRateStarsDialogFragment_MembersInjector(viewModelFactoryProvider, routerProvider);
  }

  @InjectedFieldSignature("com.selmetec.youla.p2prate.presentation.stars.P2pRateStarsDialogFragment.router")
  public static void injectRouter(P2pRateStarsDialogFragment instance, P2pRateRouter router) {
    instance.router = router;
  }

  /**
   * The annotation string names the target field, so it has to follow any rename of
   * viewModelFactory in the fragment.
   */
  @InjectedFieldSignature("com.selmetec.youla.p2prate.presentation.stars.P2pRateStarsDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(P2pRateStarsDialogFragment instance,
      ViewModelFactory<P2pRateViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
