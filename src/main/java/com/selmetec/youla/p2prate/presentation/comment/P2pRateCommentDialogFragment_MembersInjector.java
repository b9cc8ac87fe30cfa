/*
 * Fills the injectable fields of P2pRateCommentDialogFragment: a view model factory for
 * P2pRateViewModel and a P2pRateRouter. injectMembers resolves both providers and hands each value
 * to a static setter that assigns the fragment's field directly, so those fields must be visible
 * from this package. Injection works on an existing fragment instance rather than through its
 * constructor.
 */
package com.selmetec.youla.p2prate.presentation.comment;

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
public final class P2pRateCommentDialogFragment_MembersInjector implements MembersInjector<P2pRateCommentDialogFragment> {
  private final Provider<ViewModelFactory<P2pRateViewModel>> viewModelFactoryProvider;

  private final Provider<P2pRateRouter> routerProvider;

  private P2pRateCommentDialogFragment_MembersInjector(
      Provider<ViewModelFactory<P2pRateViewModel>> viewModelFactoryProvider,
      Provider<P2pRateRouter> routerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public void injectMembers(P2pRateCommentDialogFragment instance) {
    // The view model factory is set before the router. Each call resolves the providers again, so
    // injecting the same fragment twice replaces both fields.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static MembersInjector<P2pRateCommentDialogFragment> create(
      Provider<ViewModelFactory<P2pRateViewModel>> viewModelFactoryProvider,
      Provider<P2pRateRouter> routerProvider) {
    return new P2pRateCommentDialogFragment_MembersInjector(viewModelFactoryProvider, routerProvider);
  }

  /**
   * Static, so a component can inject the router alone. The annotation records which field
   * receives the value.
   */
  @InjectedFieldSignature("com.selmetec.youla.p2prate.presentation.comment.P2pRateCommentDialogFragment.router")
  public static void injectRouter(P2pRateCommentDialogFragment instance, P2pRateRouter router) {
    instance.router = router;
  }

  @InjectedFieldSignature("com.selmetec.youla.p2prate.presentation.comment.P2pRateCommentDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(P2pRateCommentDialogFragment instance,
      ViewModelFactory<P2pRateViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
