/*
 * Static setters that write dependencies straight into a PayStoriesActivity's fields, one method
 * per field. Each one only assigns its value and checks nothing, so the calls can run in any
 * order.
 */
package com.selmetec.youla.stories.payment;

import com.selmetec.youla.YAppRouter;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.utils.support.SupportLinkProvider;

public final class PayStoriesActivity_MembersInjector {
  public static void injectViewModelFactory(PayStoriesActivity instance,
      ViewModelFactory<PayStoriesViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectAppRouter(PayStoriesActivity instance, YAppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectSupportLinkProvider(PayStoriesActivity instance,
      SupportLinkProvider supportLinkProvider) {
    instance.supportLinkProvider = supportLinkProvider;
  }
}
