/*
 * Supplies VkConnectInitializerOverrideImpl objects that need no dependencies. All factory lookups
 * go through create(), which returns one lazily built shared factory, while each get() or
 * newInstance() call constructs a new override object.
 */
package com.selmetec.youla.auth.provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
    public final class VkConnectInitializerOverrideImpl_Factory implements Factory<VkConnectInitializerOverrideImpl> {
    @Override
    public VkConnectInitializerOverrideImpl get() {
        return newInstance();
    }

    /**
     * The holder class is initialized by the JVM on first access, so the shared factory is created
     * once, only when first requested, without explicit locking.
     */
    public static VkConnectInitializerOverrideImpl_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VkConnectInitializerOverrideImpl newInstance() {
        return new VkConnectInitializerOverrideImpl();
    }

    /**
     * Holding no state, one factory instance can serve every caller.
     */
    private static final class InstanceHolder {
        private static final VkConnectInitializerOverrideImpl_Factory INSTANCE = new VkConnectInitializerOverrideImpl_Factory();
    }
}
