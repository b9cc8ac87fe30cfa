/*
 * Builds ChoiceActionsInteractorImpl around an AnalyticDelegate that is pulled from its provider
 * each time get runs, so every produced interactor receives whatever delegate the provider returns
 * at that moment.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.tariff.domain.AnalyticDelegate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class ChoiceActionsInteractorImpl_Factory implements Factory<ChoiceActionsInteractorImpl> {
  private final Provider<AnalyticDelegate> analyticDelegateProvider;

  private ChoiceActionsInteractorImpl_Factory(
      Provider<AnalyticDelegate> analyticDelegateProvider) {
    this.analyticDelegateProvider = analyticDelegateProvider;
  }

  @Override
  public ChoiceActionsInteractorImpl get() {
    // The delegate is resolved eagerly at build time and passed as a plain object, not as a
    // provider.
    return newInstance(analyticDelegateProvider.get());
  }

  public static ChoiceActionsInteractorImpl_Factory create(
      Provider<AnalyticDelegate> analyticDelegateProvider) {
    // Each create call wraps the given provider in a new factory object; no shared instance is
    // kept.
    return new ChoiceActionsInteractorImpl_Factory(analyticDelegateProvider);
  }

  public static ChoiceActionsInteractorImpl newInstance(
      AnalyticDelegate analyticDelegate) {
    // Callers outside the graph can use this to build the interactor with a delegate of their
    // choosing.
    return new ChoiceActionsInteractorImpl(analyticDelegate);
  }
}
