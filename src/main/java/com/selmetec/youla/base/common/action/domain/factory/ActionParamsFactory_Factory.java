/*
 * Creates ActionParamsFactory objects while handing over both dependencies, ShortUrlApi and
 * MyUserIdProvider, as unresolved Providers. Building an ActionParamsFactory therefore triggers no
 * work in either dependency. The returned object decides when, and whether, to call get() on them.
 */
package com.selmetec.youla.base.common.action.domain.factory;

import com.selmetec.youla.api.ShortUrlApi;
import com.selmetec.youla.providers.MyUserIdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
    public final class ActionParamsFactory_Factory implements Factory<ActionParamsFactory> {

    private final Provider<ShortUrlApi> shortUrlApiProvider;

    private final Provider<MyUserIdProvider> myUserIdProvider;

    /**
     * The parameter myUserIdProviderProvider is stored in the field myUserIdProvider. Both names
     * refer to the same Provider of MyUserIdProvider.
     */
    public ActionParamsFactory_Factory(Provider<ShortUrlApi> shortUrlApiProvider,
                                       Provider<MyUserIdProvider> myUserIdProviderProvider) {
        this.shortUrlApiProvider = shortUrlApiProvider;
        this.myUserIdProvider = myUserIdProviderProvider;
    }

    @Override
    public ActionParamsFactory get() {
        // Neither provider is queried here. This differs from most factories, which resolve their
        // dependencies inside get(). Any failure in ShortUrlApi or MyUserIdProvider creation
        // surfaces only later, inside ActionParamsFactory.
        return newInstance(shortUrlApiProvider, myUserIdProvider);
    }

    public static ActionParamsFactory_Factory create(Provider<ShortUrlApi> shortUrlApiProvider,
                                                     Provider<MyUserIdProvider> myUserIdProviderProvider) {
        return new ActionParamsFactory_Factory(shortUrlApiProvider, myUserIdProviderProvider);
    }

    /**
     * Both parameters are Providers, so a direct caller must wrap existing values rather than pass
     * them plainly.
     */
    public static ActionParamsFactory newInstance(Provider<ShortUrlApi> shortUrlApiProvider,
                                                  Provider<MyUserIdProvider> myUserIdProviderProvider) {
        return new ActionParamsFactory(shortUrlApiProvider, myUserIdProviderProvider);
    }
}
