/*
 * Assigns a given view-model factory for profile payments straight to the fragment's
 * package-visible field, with no checks.
 */
package com.selmetec.youla.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.vm.ProfilePaymentsVm;

public final class ProfilePaymentsFragment_MembersInjector {
    public static void injectViewModelFactory(ProfilePaymentsFragment fragment, ViewModelFactory<ProfilePaymentsVm> viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
