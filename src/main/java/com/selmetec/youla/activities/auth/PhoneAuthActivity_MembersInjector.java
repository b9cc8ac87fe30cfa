/*
 * Holds three static setters that write a PhoneAuthRouter, a ViewModel factory for
 * PhoneAuthViewModel and a BundleFactory into PhoneAuthActivity's fields. Those fields must be
 * non-private for these direct assignments to compile.
 */
package com.selmetec.youla.activities.auth;

import com.selmetec.youla.auth.navigation.PhoneAuthRouter;
import com.selmetec.youla.auth.presentation.PhoneAuthViewModel;
import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.utils.BundleFactory;

public final class PhoneAuthActivity_MembersInjector {
  public static void injectAuthRouter(PhoneAuthActivity instance, PhoneAuthRouter authRouter) {
    instance.authRouter = authRouter;
  }

  public static void injectViewModelFactory(PhoneAuthActivity instance,
      ViewModelFactory<PhoneAuthViewModel> viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectBundleFactory(PhoneAuthActivity instance, BundleFactory bundleFactory) {
    instance.bundleFactory = bundleFactory;
  }
}
