/*
 * Provides a ChangePhoneInteractor derived from a VasFlowInteractor via
 * VasModule.provideChangePhoneInteractor. get resolves the VasFlowInteractor from its provider on
 * every call and delegates to the static method. Because this factory keeps no cache, the result's
 * lifetime follows the VasFlowInteractor binding and VasModule.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.domain.VasFlowInteractor;
import com.selmetec.youla.payment_services.domain.interactors.ChangePhoneInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasModule_ProvideChangePhoneInteractorFactory implements Factory<ChangePhoneInteractor> {
    private final Provider<VasFlowInteractor> vasFlowInteractorProvider;

    private VasModule_ProvideChangePhoneInteractorFactory(
            Provider<VasFlowInteractor> vasFlowInteractorProvider) {
        this.vasFlowInteractorProvider = vasFlowInteractorProvider;
    }

    @Override
    public ChangePhoneInteractor get() {
        return provideChangePhoneInteractor(vasFlowInteractorProvider.get());
    }

    /**
     * The only way to obtain an instance, since the constructor is private.
     */
    public static VasModule_ProvideChangePhoneInteractorFactory create(
            Provider<VasFlowInteractor> vasFlowInteractorProvider) {
        return new VasModule_ProvideChangePhoneInteractorFactory(vasFlowInteractorProvider);
    }

    public static ChangePhoneInteractor provideChangePhoneInteractor(
            VasFlowInteractor vasFlowInteractor) {
        // A null from VasModule surfaces here as a NullPointerException instead of reaching the
        // injected class.
        return Preconditions.checkNotNullFromProvides(VasModule.provideChangePhoneInteractor(vasFlowInteractor));
    }
}
