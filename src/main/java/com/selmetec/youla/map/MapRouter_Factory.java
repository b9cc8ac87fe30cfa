/*
 * Supplies MapRouter objects, which need no dependencies: get builds a new MapRouter on every
 * call, while create always returns one shared factory.
 */
package com.selmetec.youla.map;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class MapRouter_Factory implements Factory<MapRouter> {
    @Override
    public MapRouter get() {
        return newInstance();
    }

    public static MapRouter_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MapRouter newInstance() {
        return new MapRouter();
    }

    /**
     * The shared factory is built on the first call to create, and JVM class initialization makes
     * that happen once, even across threads.
     */
    private static final class InstanceHolder {
        static final MapRouter_Factory INSTANCE = new MapRouter_Factory();
    }
}
