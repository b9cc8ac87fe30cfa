/*
 * Builds UserToContentValuesListMapper objects for Dagger from a Gson instance. create stores the
 * Gson provider. Each get() asks it for a Gson and passes it to newInstance, which runs the
 * constructor, so each call yields a new mapper.
 */
package com.selmetec.youla.features.userlist.subscriptions;

import com.google.gson.Gson;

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
public final class UserToContentValuesListMapper_Factory implements Factory<UserToContentValuesListMapper> {
    // Whether mappers share one Gson depends on what this provider returns, because the factory
    // itself holds no Gson.
    private final Provider<Gson> gsonProvider;

    private UserToContentValuesListMapper_Factory(Provider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    @Override
    public UserToContentValuesListMapper get() {
        return newInstance(gsonProvider.get());
    }

    public static UserToContentValuesListMapper_Factory create(Provider<Gson> gsonProvider) {
        return new UserToContentValuesListMapper_Factory(gsonProvider);
    }

    public static UserToContentValuesListMapper newInstance(Gson gson) {
        return new UserToContentValuesListMapper(gson);
    }
}
