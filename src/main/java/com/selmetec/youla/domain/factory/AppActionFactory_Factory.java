/*
 * Supplies AppActionFactory instances for dependency injection. The factory keeps five providers,
 * one per action delegate, and hands the providers themselves to each new AppActionFactory rather
 * than resolved delegates. No delegate is created while an AppActionFactory is built;
 * AppActionFactory decides when to ask each provider. create() and the constructor only store the
 * providers, and get() and newInstance() do the construction.
 */
package com.selmetec.youla.domain.factory;

import com.selmetec.youla.domain.factory.delegate.EmailActionDelegate;
import com.selmetec.youla.domain.factory.delegate.OrderDetailsActionDelegate;
import com.selmetec.youla.domain.factory.delegate.PopupActionDelegate;
import com.selmetec.youla.domain.factory.delegate.ProductActionDelegate;
import com.selmetec.youla.domain.factory.delegate.UserActionDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppActionFactory_Factory implements Factory<AppActionFactory> {
  /**
   * The provider fields are final and set once in the constructor; this factory never calls get()
   * on any of them.
   */
  private final Provider<ProductActionDelegate> productActionDelegateProvider;

  private final Provider<PopupActionDelegate> popupActionDelegateProvider;

  private final Provider<EmailActionDelegate> emailActionDelegateProvider;

  private final Provider<UserActionDelegate> userActionDelegateProvider;

  private final Provider<OrderDetailsActionDelegate> orderDetailsActionDelegateProvider;

  public AppActionFactory_Factory(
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

  @Override
  public AppActionFactory get() {
    // Unlike most factories here, nothing is resolved at this point: the providers are passed
    // through unchanged. Each call builds a new AppActionFactory that shares the same five
    // provider objects.
    return newInstance(productActionDelegateProvider, popupActionDelegateProvider, emailActionDelegateProvider, userActionDelegateProvider, orderDetailsActionDelegateProvider);
  }

  public static AppActionFactory_Factory create(
      Provider<ProductActionDelegate> productActionDelegateProvider,
      Provider<PopupActionDelegate> popupActionDelegateProvider,
      Provider<EmailActionDelegate> emailActionDelegateProvider,
      Provider<UserActionDelegate> userActionDelegateProvider,
      Provider<OrderDetailsActionDelegate> orderDetailsActionDelegateProvider) {
    return new AppActionFactory_Factory(productActionDelegateProvider, popupActionDelegateProvider, emailActionDelegateProvider, userActionDelegateProvider, orderDetailsActionDelegateProvider);
  }

  /**
   * Argument order must match the AppActionFactory constructor: product, popup, email, user, then
   * order details. Each provider is typed by its delegate, so swapping two of them would not
   * compile.
   */
  public static AppActionFactory newInstance(
      Provider<ProductActionDelegate> productActionDelegateProvider,
      Provider<PopupActionDelegate> popupActionDelegateProvider,
      Provider<EmailActionDelegate> emailActionDelegateProvider,
      Provider<UserActionDelegate> userActionDelegateProvider,
      Provider<OrderDetailsActionDelegate> orderDetailsActionDelegateProvider) {
    return new AppActionFactory(productActionDelegateProvider, popupActionDelegateProvider, emailActionDelegateProvider, userActionDelegateProvider, orderDetailsActionDelegateProvider);
  }
}
