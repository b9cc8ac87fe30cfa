/*
 * Assigns a given delivery-data view-model factory straight to the search address fragment's
 * package-visible field, with no checks.
 */
package com.selmetec.youla.fragments;

import com.selmetec.youla.di.factory.ViewModelFactory;
import com.selmetec.youla.vm.DeliveryDataViewModel;

public final class SearchAddressFragment_MembersInjector {
    public static void injectViewModelFactory(SearchAddressFragment fragment, ViewModelFactory<DeliveryDataViewModel> viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
