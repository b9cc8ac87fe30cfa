/*
 * Builds a TextsDelegate for Dagger from a Gson and a ResourceProvider. Both are taken from
 * providers on each get() call and passed with the stored module to provideTextsDelegate. The same
 * TextsDelegate type is an input of the texts repository factory.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.texts.impl.internal.data.TextsDelegate;
import com.selmetec.youla.utils.ResourceProvider;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideTextsDelegateFactory implements Factory<TextsDelegate> {
    @Override
    public TextsDelegate get() {
        // Gson is read before the resource provider, and each call runs the module method again.
        return provideTextsDelegate(module, gsonProvider.get(), resourceProvider.get());
    }

    private final RepositoriesModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<ResourceProvider> resourceProvider;

    public RepositoriesModule_ProvideTextsDelegateFactory(
            RepositoriesModule module,
            Provider<Gson> gsonProvider,
            Provider<ResourceProvider> resourceProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.resourceProvider = resourceProvider;
    }

    public static RepositoriesModule_ProvideTextsDelegateFactory create(
            RepositoriesModule module,
            Provider<Gson> gsonProvider,
            Provider<ResourceProvider> resourceProvider) {
        // Equivalent to calling the constructor.
        return new RepositoriesModule_ProvideTextsDelegateFactory(module, gsonProvider, resourceProvider);
    }

    /** Proxies {@link RepositoriesModule#provideTextsDelegate(Gson, ResourceProvider)}. */
    public static TextsDelegate provideTextsDelegate(
            RepositoriesModule instance, Gson gson, ResourceProvider resourceProvider) {
        // A null delegate from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideTextsDelegate(gson, resourceProvider),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
