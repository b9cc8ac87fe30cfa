package ru.albenix.amru.utils.analytics;

import annotations.ConversionStrategy;
import annotations.NotBindable;
import annotations.Parameter;
import annotations.RPCMethodScope;

import clearnet.conversion.DefaultSingleFieldConversionStrategy;
import clearnet.interfaces.RequestCallback;

import ru.albenix.amru.service.KonevAnalytics;

@RPCMethodScope("")
public interface AnalyticsApi {

    /**
     * The result arrives through the callback as a String. The payload is passed under the name
     * "payload".
     */
    @ConversionStrategy(parameter = "amuid", value = DefaultSingleFieldConversionStrategy.class)
    @NotBindable
    void add(@Parameter("eventName") String eventName, @Parameter("payload") KonevAnalytics.Payload payload, RequestCallback<String> callback);
}
