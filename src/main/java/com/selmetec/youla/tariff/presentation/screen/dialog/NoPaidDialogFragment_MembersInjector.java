/*
 * Sets the tariff flow interactor on a no-paid dialog fragment by writing the argument straight
 * into the fragment's field, so that field has to be accessible from this package.
 */
package com.selmetec.youla.tariff.presentation.screen.dialog;

import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

public final class NoPaidDialogFragment_MembersInjector {
    public static void injectTariffFlowInteractor(NoPaidDialogFragment instance,
                                                  TariffFlowInteractor tariffFlowInteractor) {
        instance.tariffFlowInteractor = tariffFlowInteractor;
    }
}
