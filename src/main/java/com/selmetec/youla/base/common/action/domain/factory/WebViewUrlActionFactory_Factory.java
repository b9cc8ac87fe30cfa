/*
 * Hands out new WebViewUrlActionFactory objects, which take no dependencies. A single shared
 * factory is reached through create().
 */
package com.selmetec.youla.base.common.action.domain.factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
    public final class WebViewUrlActionFactory_Factory implements Factory<WebViewUrlActionFactory> {
    @Override
    public WebViewUrlActionFactory get() {
        return newInstance();
    }

    /**
     * The same factory object is returned on every call. Each get() on it still builds a separate
     * WebViewUrlActionFactory.
     */
    public static WebViewUrlActionFactory_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static WebViewUrlActionFactory newInstance() {
        return new WebViewUrlActionFactory();
    }

    /**
     * The JVM initializes this class lazily and only once, which defers and guards creation of the
     * shared instance.
     */
    private static final class InstanceHolder {
        private static final WebViewUrlActionFactory_Factory INSTANCE = new WebViewUrlActionFactory_Factory();
    }
}
