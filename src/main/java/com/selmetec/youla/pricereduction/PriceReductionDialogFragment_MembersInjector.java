/*
 * Sets the fragment's viewModelFactory field from outside the class, so that field must be
 * accessible from this package and not private.
 */
package com.selmetec.youla.pricereduction;

import com.selmetec.youla.di.factory.ViewModelFactory;

public final class PriceReductionDialogFragment_MembersInjector {
    public static void injectViewModelFactory(PriceReductionDialogFragment instance,
                                              ViewModelFactory<PriceReductionViewModel> viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
