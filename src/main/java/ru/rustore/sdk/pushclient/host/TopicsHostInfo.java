/*
 * Supplies a fixed HTTPS scheme and host for the topics endpoint.
 */
package ru.rustore.sdk.pushclient.host;

import com.vk.push.common.HostInfoProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TopicsHostInfo implements HostInfoProvider {

    /**
     * Delegates to the HostInfoProvider default implementation, so the port is whatever that
     * returns, possibly null.
     */
    @Override
    @Nullable
    public final Integer getPort() {
        return DefaultImpls.getPort(this);
    }

    @Override
    @NotNull
    public final String getHost() {
        return "vkpns-topics.rustore.ru";
    }

    @Override
    @NotNull
    public final String getScheme() {
        return "https";
    }
}
