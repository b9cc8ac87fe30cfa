/*
 * Turns a VasFlowInteractor into the PaymentTypeInteractor binding by calling
 * VasModule.providePaymentTypeInteractor. The same VasFlowInteractor binding also feeds the
 * ChangePhoneInteractor factory in this package. Whether the two interactors share one
 * VasFlowInteractor instance depends on that binding's scope.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.payment_services.domain.interactors.PaymentTypeInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasModule_ProvidePaymentTypeInteractorFactory implements Factory<PaymentTypeInteractor> {
    private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

    private VasModule_ProvidePaymentTypeInteractorFactory(
            Provider<VasFlowInteractor> vasFlowInteractorProvider) {
        this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    }

    @Override
    public PaymentTypeInteractor get() {
        // Resolving the provider here, not in the constructor, delays obtaining the
        // VasFlowInteractor until the first request.
        return providePaymentTypeInteractor(vasFlowInteractorProvider.get());
    }

    public static VasModule_ProvidePaymentTypeInteractorFactory create(
            Provider<VasFlowInteractor> vasFlowInteractorProvider) {
        return new VasModule_ProvidePaymentTypeInteractorFactory(vasFlowInteractorProvider);
    }

    public static PaymentTypeInteractor providePaymentTypeInteractor(
            VasFlowInteractor vasFlowInteractor) {
        return Preconditions.checkNotNullFromProvides(VasModule.providePaymentTypeInteractor(vasFlowInteractor));
    }
}
