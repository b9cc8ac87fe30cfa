/*
 * Supplies the AM object from seven dependencies gathered from their providers: the Application,
 * FavoritesService, OAuthInteractor, AnalyticsSender, SchedulersFactory, Picasso and AccountCache.
 * These go, with the stored module, into provideAm. The constructor or create() sets up the module
 * and providers. Each get() reads every provider again and goes through the static proxy, which
 * calls the module and refuses a null result.
 */
package com.selmetec.youla.di.modules;

import android.app.Application;

import com.selmetec.youla.amru.AnalyticsSender;
import com.selmetec.youla.interactor.OAuthInteractor;
import com.selmetec.youla.repository.cache.AccountCache;
import com.selmetec.youla.services.FavoritesService;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.am.entry.AM;

public final class ServicesModule_ProvideAmFactory implements Factory<AM> {
    @Override
    public AM get() {
        // Providers are read in the listed order, the application first and the account cache
        // last. An exception from any one means the later providers and provideAm are not called.
        return provideAm(
                module,
                appProvider.get(),
                favoritesServiceProvider.get(),
                oAuthInteractorProvider.get(),
                senderProvider.get(),
                sfProvider.get(),
                picassoProvider.get(),
                accountCacheProvider.get());
    }

    /**
     * Module whose provideAm does the actual construction; get() always calls it on this instance.
     */
    private final ServicesModule module;

    private final Provider<Application> appProvider;

    private final Provider<FavoritesService> favoritesServiceProvider;

    private final Provider<OAuthInteractor> oAuthInteractorProvider;

    /**
     * Its value reaches provideAm as the amruAnalytics parameter.
     */
    private final Provider<AnalyticsSender> senderProvider;

    /**
     * Supplies the SchedulersFactory that provideAm receives as sf.
     */
    private final Provider<SchedulersFactory> sfProvider;

    private final Provider<Picasso> picassoProvider;

    private final Provider<AccountCache> accountCacheProvider;

    public ServicesModule_ProvideAmFactory(
            ServicesModule module,
            Provider<Application> appProvider,
            Provider<FavoritesService> favoritesServiceProvider,
            Provider<OAuthInteractor> oAuthInteractorProvider,
            Provider<AnalyticsSender> senderProvider,
            Provider<SchedulersFactory> sfProvider,
            Provider<Picasso> picassoProvider,
            Provider<AccountCache> accountCacheProvider) {
        this.module = module;
        this.appProvider = appProvider;
        this.favoritesServiceProvider = favoritesServiceProvider;
        this.oAuthInteractorProvider = oAuthInteractorProvider;
        this.senderProvider = senderProvider;
        this.sfProvider = sfProvider;
        this.picassoProvider = picassoProvider;
        this.accountCacheProvider = accountCacheProvider;
    }

    public static ServicesModule_ProvideAmFactory create(
            ServicesModule module,
            Provider<Application> appProvider,
            Provider<FavoritesService> favoritesServiceProvider,
            Provider<OAuthInteractor> oAuthInteractorProvider,
            Provider<AnalyticsSender> senderProvider,
            Provider<SchedulersFactory> sfProvider,
            Provider<Picasso> picassoProvider,
            Provider<AccountCache> accountCacheProvider) {
        // Forwards to the constructor; since all seven provider types differ, a misordered
        // argument list fails to compile.
        return new ServicesModule_ProvideAmFactory(
                module, appProvider, favoritesServiceProvider, oAuthInteractorProvider, senderProvider, sfProvider, picassoProvider, accountCacheProvider);
    }

    /** Proxies {@link ServicesModule#provideAm(Application, FavoritesService, OAuthInteractor, AnalyticsSender, SchedulersFactory, Picasso, AccountCache)}. */
    public static AM provideAm(
            ServicesModule instance,
            Application app,
            FavoritesService favoritesService,
            OAuthInteractor oAuthInteractor,
            AnalyticsSender amruAnalytics,
            SchedulersFactory sf,
            Picasso picasso,
            AccountCache accountCache) {
        // When provideAm returns null, checkNotNull throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(
                instance.provideAm(app, favoritesService, oAuthInteractor, amruAnalytics, sf, picasso, accountCache),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
