/*
 * Supplies AppActionFactory objects to Dagger's object graph from five stored providers, one each
 * for the product, popup, email, user and order-details action delegates. create captures the
 * providers once. Each later get call builds a new AppActionFactory that receives the providers
 * themselves, so no delegate is built at that point. newInstance does the same construction for
 * callers that already hold javax.inject providers, with the arguments in the same order.
 */
package com.selmetec.youla.appactions.factory;

import com.selmetec.youla.appactions.factory.delegate.EmailActionDelegate;
import com.selmetec.youla.appactions.factory.delegate.OrderDetailsActionDelegate;
import com.selmetec.youla.appactions.factory.delegate.PopupActionDelegate;
import com.selmetec.youla.appactions.factory.delegate.ProductActionDelegate;
import com.selmetec.youla.appactions.factory.delegate.UserActionDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppActionFactory_Factory implements Factory<AppActionFactory> {
  /**
   * The five provider fields follow the parameter order of AppActionFactory's constructor. get,
   * create and newInstance all rely on that order, so a new delegate kind has to be added at the
   * same position everywhere.
   */
  private final Provider<ProductActionDelegate> productActionDelegateProvider;

  private final Provider<PopupActionDelegate> popupActionDelegateProvider;

  private final Provider<EmailActionDelegate> emailActionDelegateProvider;

  private final Provider<UserActionDelegate> userActionDelegateProvider;

  private final Provider<OrderDetailsActionDelegate> orderDetailsActionDelegateProvider;

  /**
   * Private, so instances come only from create; it stores the providers and resolves none of
   * them.
   */
  private AppActionFactory_Factory(
      Provider<ProductActionDelegate> productActionDelegateProvider,
      Provider<PopupActionDelegate> popupActionDelegateProvider,
      Provider<EmailActionDelegate> emailActionDelegateProvider,
      Provider<UserActionDelegate> userActionDelegateProvider,
      Provider<OrderDetailsActionDelegate> orderDetailsActionDelegateProvider) {
    this.productActionDelegateProvider = productActionDelegateProvider;
    this.popupActionDelegateProvider = popupActionDelegateProvider;
    this.emailActionDelegateProvider = emailActionDelegateProvider;
    this.userActionDelegateProvider = userActionDelegateProvider;
    this.orderDetailsActionDelegateProvider = orderDetailsActionDelegateProvider;
  }

  /**
   * Builds a fresh AppActionFactory on each call and caches nothing. Passing providers rather than
   * their values leaves each delegate unbuilt until AppActionFactory asks for it. Whether repeated
   * asks give one delegate or many depends on the provider that was bound.
   */
  @Override
  public AppActionFactory get() {
    return new AppActionFactory(
        productActionDelegateProvider,
        popupActionDelegateProvider,
        emailActionDelegateProvider,
        userActionDelegateProvider,
        orderDetailsActionDelegateProvider);
  }

  /**
   * Wires the factory once; the arguments are stored as given, in the order given.
   */
  public static AppActionFactory_Factory create(
      Provider<ProductActionDelegate> productActionDelegateProvider,
      Provider<PopupActionDelegate> popupActionDelegateProvider,
      Provider<EmailActionDelegate> emailActionDelegateProvider,
      Provider<UserActionDelegate> userActionDelegateProvider,
      Provider<OrderDetailsActionDelegate> orderDetailsActionDelegateProvider) {
    return new AppActionFactory_Factory(
        productActionDelegateProvider,
        popupActionDelegateProvider,
        emailActionDelegateProvider,
        userActionDelegateProvider,
        orderDetailsActionDelegateProvider);
  }

  /** Proxies {@link AppActionFactory#AppActionFactory(javax.inject.Provider, javax.inject.Provider, javax.inject.Provider, javax.inject.Provider, javax.inject.Provider)}. */
  public static AppActionFactory newInstance(
      javax.inject.Provider<ProductActionDelegate> productActionDelegateProvider,
      javax.inject.Provider<PopupActionDelegate> popupActionDelegateProvider,
      javax.inject.Provider<EmailActionDelegate> emailActionDelegateProvider,
      javax.inject.Provider<UserActionDelegate> userActionDelegateProvider,
      javax.inject.Provider<OrderDetailsActionDelegate> orderDetailsActionDelegateProvider) {
    // Passes the caller's providers straight through in constructor order, so this path and get
    // build AppActionFactory the same way.
    return new AppActionFactory(
        productActionDelegateProvider,
        popupActionDelegateProvider,
        emailActionDelegateProvider,
        userActionDelegateProvider,
        orderDetailsActionDelegateProvider);
  }
}
