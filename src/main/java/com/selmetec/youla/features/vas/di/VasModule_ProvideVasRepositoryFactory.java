/*
 * Assembles the VasRepository binding from three API clients and two mappers. get resolves the
 * five providers in constructor order: VasApi, VasAutoRenewalApi, VasAutoBoostApi,
 * VasIdToAutoPromotionTypeMapper, then VasAutoBoostMapper. It passes them to
 * VasModule.provideVasRepository through the static provideVasRepository, which rejects a null
 * result. The component obtains this factory through create. No scope is recorded, so any sharing
 * of the repository must come from VasModule or from bindings that wrap this factory.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.api.VasApi;
import com.selmetec.youla.api.VasAutoBoostApi;
import com.selmetec.youla.api.VasAutoRenewalApi;
import com.selmetec.youla.domain.mappers.VasAutoBoostMapper;
import com.selmetec.youla.domain.mappers.VasIdToAutoPromotionTypeMapper;
import com.selmetec.youla.repository.VasRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasModule_ProvideVasRepositoryFactory implements Factory<VasRepository> {
    /**
     * Each field holds a provider rather than a value, so nothing is created when the factory is
     * built; all five are first resolved inside get.
     */
    private final Provider<VasApi> vasApiProvider;

    private final Provider<VasAutoRenewalApi> vasAutoRenewalApiProvider;

    private final Provider<VasAutoBoostApi> vasAutoBoostApiProvider;

    private final Provider<VasIdToAutoPromotionTypeMapper> vasIdToAutoPromotionTypeMapperProvider;

    private final Provider<VasAutoBoostMapper> vasAutoBoostMapperProvider;

    private VasModule_ProvideVasRepositoryFactory(Provider<VasApi> vasApiProvider,
            Provider<VasAutoRenewalApi> vasAutoRenewalApiProvider,
            Provider<VasAutoBoostApi> vasAutoBoostApiProvider,
            Provider<VasIdToAutoPromotionTypeMapper> vasIdToAutoPromotionTypeMapperProvider,
            Provider<VasAutoBoostMapper> vasAutoBoostMapperProvider) {
        this.vasApiProvider = vasApiProvider;
        this.vasAutoRenewalApiProvider = vasAutoRenewalApiProvider;
        this.vasAutoBoostApiProvider = vasAutoBoostApiProvider;
        this.vasIdToAutoPromotionTypeMapperProvider = vasIdToAutoPromotionTypeMapperProvider;
        this.vasAutoBoostMapperProvider = vasAutoBoostMapperProvider;
    }

    @Override
    public VasRepository get() {
        // Arguments are resolved left to right, so VasApi is obtained first. If any provider
        // throws, the later ones are not resolved and no repository is built.
        return provideVasRepository(vasApiProvider.get(), vasAutoRenewalApiProvider.get(), vasAutoBoostApiProvider.get(), vasIdToAutoPromotionTypeMapperProvider.get(), vasAutoBoostMapperProvider.get());
    }

    /**
     * The five providers must be passed in the same order as the constructor parameters. Each has
     * a different type, so a swapped pair fails to compile.
     */
    public static VasModule_ProvideVasRepositoryFactory create(Provider<VasApi> vasApiProvider,
            Provider<VasAutoRenewalApi> vasAutoRenewalApiProvider,
            Provider<VasAutoBoostApi> vasAutoBoostApiProvider,
            Provider<VasIdToAutoPromotionTypeMapper> vasIdToAutoPromotionTypeMapperProvider,
            Provider<VasAutoBoostMapper> vasAutoBoostMapperProvider) {
        return new VasModule_ProvideVasRepositoryFactory(vasApiProvider, vasAutoRenewalApiProvider, vasAutoBoostApiProvider, vasIdToAutoPromotionTypeMapperProvider, vasAutoBoostMapperProvider);
    }

    public static VasRepository provideVasRepository(VasApi vasApi,
            VasAutoRenewalApi vasAutoRenewalApi, VasAutoBoostApi vasAutoBoostApi,
            VasIdToAutoPromotionTypeMapper vasIdToAutoPromotionTypeMapper,
            VasAutoBoostMapper vasAutoBoostMapper) {
        return Preconditions.checkNotNullFromProvides(VasModule.provideVasRepository(vasApi, vasAutoRenewalApi, vasAutoBoostApi, vasIdToAutoPromotionTypeMapper, vasAutoBoostMapper));
    }
}
