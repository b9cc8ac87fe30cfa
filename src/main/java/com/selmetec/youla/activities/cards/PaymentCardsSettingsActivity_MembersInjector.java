/*
 * Only writes the given view model factory into the activity's package-visible field, which must
 * be set before the activity reads it.
 */
package com.selmetec.youla.activities.cards;

import com.selmetec.youla.di.factory.ViewModelFactory;

public final class PaymentCardsSettingsActivity_MembersInjector {

  public static void injectViewModelFactory(PaymentCardsSettingsActivity instance,
      ViewModelFactory<PaymentCardsSettingsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
