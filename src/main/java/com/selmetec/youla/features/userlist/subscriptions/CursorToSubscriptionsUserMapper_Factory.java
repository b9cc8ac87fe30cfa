/*
 * Builds CursorToSubscriptionsUserMapper objects for Dagger from a CurrentUserInfoProvider. create
 * stores the provider, and each get() asks it for a value and passes it to newInstance, which runs
 * the constructor. Unlike the blacklist mapper factory, this one needs a dependency. It therefore
 * keeps a provider field, and create makes a new factory each time instead of sharing one.
 */
package com.selmetec.youla.features.userlist.subscriptions;

import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes",
        "KotlinInternal",
        "KotlinInternalInJava"
})
public final class CursorToSubscriptionsUserMapper_Factory implements Factory<CursorToSubscriptionsUserMapper> {
    private final Provider<CurrentUserInfoProvider> currentUserInfoProvider;

    private CursorToSubscriptionsUserMapper_Factory(
            Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
        this.currentUserInfoProvider = currentUserInfoProvider;
    }

    @Override
    public CursorToSubscriptionsUserMapper get() {
        // A new mapper is built on each call, holding whatever CurrentUserInfoProvider the
        // provider returns at that moment.
        return newInstance(currentUserInfoProvider.get());
    }

    public static CursorToSubscriptionsUserMapper_Factory create(
            Provider<CurrentUserInfoProvider> currentUserInfoProvider) {
        return new CursorToSubscriptionsUserMapper_Factory(currentUserInfoProvider);
    }

    public static CursorToSubscriptionsUserMapper newInstance(
            CurrentUserInfoProvider currentUserInfoProvider) {
        return new CursorToSubscriptionsUserMapper(currentUserInfoProvider);
    }
}
