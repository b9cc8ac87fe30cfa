/*
 * Supplies LimitsPacketsConverter objects that need no dependencies. create returns the single
 * shared factory held in InstanceHolder, while get and newInstance call the no-argument
 * constructor, so each get yields a fresh converter.
 */
package com.selmetec.youla.util;

import dagger.internal.Factory;

public final class LimitsPacketsConverter_Factory implements Factory<LimitsPacketsConverter> {
    @Override
    public LimitsPacketsConverter get() {
        return newInstance();
    }

    public static LimitsPacketsConverter_Factory create() {
        return LimitsPacketsConverter_Factory.InstanceHolder.INSTANCE;
    }

    public static LimitsPacketsConverter newInstance() {
        return new LimitsPacketsConverter();
    }

    /**
     * The holder class is initialized on first access to INSTANCE, which happens only through
     * create, so the shared factory is built once, at that first create call, under the JVM's
     * class initialization rules.
     */
    private static final class InstanceHolder {
        private static final LimitsPacketsConverter_Factory INSTANCE = new LimitsPacketsConverter_Factory();
    }
}
