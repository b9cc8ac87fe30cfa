/*
 * Builds CursorToBlacklistUserMapper objects for Dagger. The mapper needs no dependencies, so the
 * factory holds no state. create returns the one factory kept in InstanceHolder, while get() and
 * newInstance build a new mapper on each call.
 */
package com.selmetec.youla.features.userlist.blacklist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class CursorToBlacklistUserMapper_Factory implements Factory<CursorToBlacklistUserMapper> {
    @Override
    public CursorToBlacklistUserMapper get() {
        return newInstance();
    }

    public static CursorToBlacklistUserMapper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CursorToBlacklistUserMapper newInstance() {
        return new CursorToBlacklistUserMapper();
    }

    // The JVM builds INSTANCE once, the first time create touches this holder class.
    private static final class InstanceHolder {
        static final CursorToBlacklistUserMapper_Factory INSTANCE = new CursorToBlacklistUserMapper_Factory();
    }
}
