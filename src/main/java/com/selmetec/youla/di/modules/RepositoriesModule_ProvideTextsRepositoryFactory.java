/*
 * Yields a TextRepository that the module's provideTextsRepository builds from a Gson, a
 * ContentResolver, a TextsApi and a TextsDelegate. The constructor or create() stores the module
 * and the four providers. get() reads each provider and calls the static proxy, which invokes the
 * module and rejects null. The TextsDelegate argument is the type the delegate factory in the same
 * package produces.
 */
package com.selmetec.youla.di.modules;

import android.content.ContentResolver;

import com.selmetec.youla.api.TextsApi;
import com.selmetec.youla.repository.text.TextRepository;
import com.selmetec.youla.texts.impl.internal.data.TextsDelegate;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoriesModule_ProvideTextsRepositoryFactory implements Factory<TextRepository> {
    @Override
    public TextRepository get() {
        // Arguments follow the module signature: gson, content resolver, api, delegate. All four
        // providers are read on every call, in that order.
        return provideTextsRepository(
                module,
                gsonProvider.get(),
                contentResolverProvider.get(),
                textsApiProvider.get(),
                textsDelegateProvider.get());
    }

    private final RepositoriesModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<ContentResolver> contentResolverProvider;

    private final Provider<TextsApi> textsApiProvider;

    /**
     * Supplies the TextsDelegate argument, the last parameter of the module method.
     */
    private final Provider<TextsDelegate> textsDelegateProvider;

    public RepositoriesModule_ProvideTextsRepositoryFactory(
            RepositoriesModule module,
            Provider<Gson> gsonProvider,
            Provider<ContentResolver> contentResolverProvider,
            Provider<TextsApi> textsApiProvider,
            Provider<TextsDelegate> textsDelegateProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.contentResolverProvider = contentResolverProvider;
        this.textsApiProvider = textsApiProvider;
        this.textsDelegateProvider = textsDelegateProvider;
    }

    public static RepositoriesModule_ProvideTextsRepositoryFactory create(
            RepositoriesModule module,
            Provider<Gson> gsonProvider,
            Provider<ContentResolver> contentResolverProvider,
            Provider<TextsApi> textsApiProvider,
            Provider<TextsDelegate> textsDelegateProvider) {
        // Forwards unchanged to the constructor; the arguments are positional, so their order must
        // match the constructor exactly.
        return new RepositoriesModule_ProvideTextsRepositoryFactory(
                module,
                gsonProvider,
                contentResolverProvider,
                textsApiProvider,
                textsDelegateProvider);
    }

    /** Proxies {@link RepositoriesModule#provideTextsRepository(Gson, ContentResolver, TextsApi, TextsDelegate)}. */
    public static TextRepository provideTextsRepository(
            RepositoriesModule instance,
            Gson gson,
            ContentResolver contentResolver,
            TextsApi textsApi,
            TextsDelegate textsDelegate) {
        // Throws a NullPointerException with this message when the module method yields null.
        return Preconditions.checkNotNull(
                instance.provideTextsRepository(gson, contentResolver, textsApi, textsDelegate),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
