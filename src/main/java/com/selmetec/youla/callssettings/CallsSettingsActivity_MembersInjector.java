/*
 * Sets the ViewModelFactory field on a CallsSettingsActivity by direct assignment, replacing any
 * earlier value without a null check.
 */
package com.selmetec.youla.callssettings;

import com.selmetec.youla.di.factory.ViewModelFactory;

public final class CallsSettingsActivity_MembersInjector {
  public static void injectViewModelFactory(CallsSettingsActivity instance,
      ViewModelFactory<CallsSettingsViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
