/*
 * Writes two dependencies, a tariff flow interactor and an image loader provider, straight into
 * the fields of a paid dialog fragment, using one static method per field.
 */
package com.selmetec.youla.tariff.presentation.screen.dialog;

import com.selmetec.youla.providers.ImageLoaderProvider;
import com.selmetec.youla.tariff.domain.interactors.TariffFlowInteractor;

public final class PaidDialogFragment_MembersInjector {

    public static void injectTariffFlowInteractor(PaidDialogFragment instance,
                                                  TariffFlowInteractor tariffFlowInteractor) {
        instance.tariffFlowInteractor = tariffFlowInteractor;
    }

    /**
     * The two setters share no state and can be called in either order, and neither checks its
     * argument, so a null is stored as given.
     */
    public static void injectImageLoaderProvider(PaidDialogFragment instance,
                                                 ImageLoaderProvider imageLoaderProvider) {
        instance.imageLoaderProvider = imageLoaderProvider;
    }

}
