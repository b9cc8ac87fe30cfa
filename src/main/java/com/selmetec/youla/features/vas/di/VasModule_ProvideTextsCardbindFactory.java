/*
 * Supplies a TextRepositoryProvider from VasModule.provideTextsCardbind, given a TextRepository.
 * get fetches the repository from its provider on each call and passes it to the static method,
 * which adds a non-null check on the result.
 */
package com.selmetec.youla.features.vas.di;

import com.selmetec.youla.texts.api.data.TextRepository;
import com.selmetec.youla.texts.api.data.TextRepositoryProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VasModule_ProvideTextsCardbindFactory implements Factory<TextRepositoryProvider> {
    private final Provider<TextRepository> textRepositoryProvider;

    private VasModule_ProvideTextsCardbindFactory(
            Provider<TextRepository> textRepositoryProvider) {
        this.textRepositoryProvider = textRepositoryProvider;
    }

    @Override
    public TextRepositoryProvider get() {
        return provideTextsCardbind(textRepositoryProvider.get());
    }

    public static VasModule_ProvideTextsCardbindFactory create(
            Provider<TextRepository> textRepositoryProvider) {
        return new VasModule_ProvideTextsCardbindFactory(textRepositoryProvider);
    }

    /**
     * Callable without a provider when a TextRepository is already at hand. It still throws
     * NullPointerException if VasModule returns null.
     */
    public static TextRepositoryProvider provideTextsCardbind(TextRepository textRepository) {
        return Preconditions.checkNotNullFromProvides(VasModule.provideTextsCardbind(textRepository));
    }
}
