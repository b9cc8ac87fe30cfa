/*
 * Assigns the view model factory for phone authentication directly into the number input
 * fragment's field.
 */
package com.selmetec.youla.fragments.auth;

import com.selmetec.youla.auth.presentation.PhoneAuthViewModel;
import com.selmetec.youla.di.factory.ViewModelFactory;

public final class InputNumberFragment_MembersInjector {
    public static void injectViewModelFactory(InputNumberFragment instance, ViewModelFactory<PhoneAuthViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
