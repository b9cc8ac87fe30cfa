/*
 * Provides a DeepLinkParser that the module's provideDeepLinkParser builds from a YAccountManager
 * and a YRequestManager. Both are read from providers on each get() call. The static proxy makes
 * the module call and turns a null result into an exception.
 */
package com.selmetec.youla.di.modules;

import com.selmetec.youla.loader.DeepLinkParser;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YRequestManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServicesModule_ProvideDeepLinkParserFactory implements Factory<DeepLinkParser> {
    @Override
    public DeepLinkParser get() {
        // The account manager provider is read before the request manager provider, and the module
        // method is called again on every get().
        return provideDeepLinkParser(module, accMangerProvider.get(), rManagerProvider.get());
    }

    private final ServicesModule module;

    private final Provider<YAccountManager> accMangerProvider;

    private final Provider<YRequestManager> rManagerProvider;

    public ServicesModule_ProvideDeepLinkParserFactory(
            ServicesModule module,
            Provider<YAccountManager> accMangerProvider,
            Provider<YRequestManager> rManagerProvider) {
        this.module = module;
        this.accMangerProvider = accMangerProvider;
        this.rManagerProvider = rManagerProvider;
    }

    public static ServicesModule_ProvideDeepLinkParserFactory create(
            ServicesModule module,
            Provider<YAccountManager> accMangerProvider,
            Provider<YRequestManager> rManagerProvider) {
        // Same as the constructor, with no checks on its arguments.
        return new ServicesModule_ProvideDeepLinkParserFactory(module, accMangerProvider, rManagerProvider);
    }

    /** Proxies {@link ServicesModule#provideDeepLinkParser(YAccountManager, YRequestManager)}. */
    public static DeepLinkParser provideDeepLinkParser(
            ServicesModule instance, YAccountManager accMnager, YRequestManager rManager) {
        // A null from provideDeepLinkParser makes checkNotNull throw a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
                instance.provideDeepLinkParser(accMnager, rManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
