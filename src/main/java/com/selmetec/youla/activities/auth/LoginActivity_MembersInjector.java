/*
 * Holds one static setter that writes the ViewModel factory LoginActivity uses to obtain its
 * AuthViewModel into the activity's package-visible field.
 */
package com.selmetec.youla.activities.auth;

import com.selmetec.youla.auth.presentation.AuthViewModel;
import com.selmetec.youla.di.factory.ViewModelFactory;

public final class LoginActivity_MembersInjector {
  public static void injectAuthViewModelFactory(LoginActivity instance,
      ViewModelFactory<AuthViewModel> authViewModelFactory) {
    instance.authViewModelFactory = authViewModelFactory;
  }
}
