/*
 * Assigns the view model factory for phone authentication directly into the SMS confirmation
 * fragment's field.
 */
package com.selmetec.youla.fragments.auth;

import com.selmetec.youla.auth.presentation.PhoneAuthViewModel;
import com.selmetec.youla.di.factory.ViewModelFactory;

public final class ConfirmSmsFragment_MembersInjector {
    public static void injectViewModelFactory(ConfirmSmsFragment instance, ViewModelFactory<PhoneAuthViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
