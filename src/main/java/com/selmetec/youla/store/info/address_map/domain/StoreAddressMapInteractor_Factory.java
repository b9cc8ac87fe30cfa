/*
 * Supplies StoreAddressMapInteractor instances. Each get reads the single StoreBlockRepository
 * provider and passes the result to newInstance, which calls the interactor constructor. The
 * factory keeps only that provider and caches nothing, so each get yields a new interactor.
 */
package com.selmetec.youla.store.info.address_map.domain;

import com.selmetec.youla.store.data.repository.StoreBlockRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StoreAddressMapInteractor_Factory implements Factory<StoreAddressMapInteractor> {
    private final Provider<StoreBlockRepository> storeBlockRepository;

    private StoreAddressMapInteractor_Factory(Provider<StoreBlockRepository> storeBlockRepository) {

        this.storeBlockRepository = storeBlockRepository;
    }

    /**
     * The repository provider is read on every call, so each interactor receives whatever instance
     * the repository binding returns at that moment.
     */
    @Override
    public StoreAddressMapInteractor get() {
        return newInstance(
                storeBlockRepository.get());
    }

    public static StoreAddressMapInteractor_Factory create(Provider<StoreBlockRepository> storeBlockRepository) {

        return new StoreAddressMapInteractor_Factory(
                storeBlockRepository);
    }

    public static StoreAddressMapInteractor newInstance(StoreBlockRepository storeBlockRepository) {

        return new StoreAddressMapInteractor(
                storeBlockRepository);
    }
}
