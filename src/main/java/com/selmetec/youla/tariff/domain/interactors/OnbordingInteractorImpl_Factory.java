/*
 * Builds OnbordingInteractorImpl from a ChoiceActionsInteractorImpl and a DateTimeFormatter, both
 * fetched from providers when get runs. The dependency is the concrete choice-actions class rather
 * than an interface, so the graph must be able to supply that exact type.
 */
package com.selmetec.youla.tariff.domain.interactors;

import com.selmetec.youla.utils.DateTimeFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("com.selmetec.youla.di.scope.payments.PaymentsServicesScope")
@QualifierMetadata
@DaggerGenerated
public final class OnbordingInteractorImpl_Factory implements Factory<OnbordingInteractorImpl> {
  /**
   * Provides the concrete ChoiceActionsInteractorImpl type; a binding for only an interface would
   * not satisfy it.
   */
  private final Provider<ChoiceActionsInteractorImpl> choiceActionsInteractorProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private OnbordingInteractorImpl_Factory(
      Provider<ChoiceActionsInteractorImpl> choiceActionsInteractorProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    this.choiceActionsInteractorProvider = choiceActionsInteractorProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
  }

  @Override
  public OnbordingInteractorImpl get() {
    // Both providers are queried on each call, choice actions first, and the results are passed in
    // constructor order.
    return newInstance(choiceActionsInteractorProvider.get(), dateTimeFormatterProvider.get());
  }

  public static OnbordingInteractorImpl_Factory create(
      Provider<ChoiceActionsInteractorImpl> choiceActionsInteractorProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider) {
    // Creates a fresh factory holding both providers; nothing is resolved yet.
    return new OnbordingInteractorImpl_Factory(choiceActionsInteractorProvider, dateTimeFormatterProvider);
  }

  public static OnbordingInteractorImpl newInstance(
      ChoiceActionsInteractorImpl choiceActionsInteractor, DateTimeFormatter dateTimeFormatter) {
    // Builds the interactor directly from already-resolved objects.
    return new OnbordingInteractorImpl(choiceActionsInteractor, dateTimeFormatter);
  }
}
