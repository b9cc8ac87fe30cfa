/*
 * Supplies VasTextRepositoryProviderImpl to Dagger. The factory keeps a TextRepository provider
 * and, on every get(), resolves it and passes the repository to the constructor through
 * newInstance().
 */
package com.selmetec.youla.features.vas;

import com.selmetec.youla.texts.api.data.TextRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class VasTextRepositoryProviderImpl_Factory implements Factory<VasTextRepositoryProviderImpl> {
    private final Provider<TextRepository> textRepositoryProvider;

    private VasTextRepositoryProviderImpl_Factory(Provider<TextRepository> provider) {
        this.textRepositoryProvider = provider;
    }

    /**
     * Each create() call makes a new factory around the given provider, unlike factories whose
     * targets take no arguments and share one instance.
     */
    public static VasTextRepositoryProviderImpl_Factory create(Provider<TextRepository> provider) {
        return new VasTextRepositoryProviderImpl_Factory(provider);
    }

    public static VasTextRepositoryProviderImpl newInstance(TextRepository textRepository) {
        return new VasTextRepositoryProviderImpl(textRepository);
    }

    @Override
    public VasTextRepositoryProviderImpl get() {
        // The repository provider is consulted on every call, so any scoping of TextRepository is
        // decided by that provider, not here.
        return newInstance(this.textRepositoryProvider.get());
    }
}
