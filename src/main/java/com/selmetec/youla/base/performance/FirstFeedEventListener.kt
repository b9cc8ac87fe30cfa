package com.selmetec.youla.base.performance

import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import okhttp3.Call
import okhttp3.Connection
import okhttp3.EventListener
import okhttp3.Handshake
import okhttp3.HttpUrl
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response

/**
 * Maps okhttp call phases to repeatable traces. S_FEED_CALL spans the whole call, and each
 * L_FEED_* trace times one phase. A failing phase stops its own trace with success "false" and
 * tags S_FEED_CALL with FEED_ERROR_SOURCE, set to connection, request, response or cache_rules.
 */
class FirstFeedEventListener(private val performanceManager: PerformanceManager) : EventListener() {

    private var secureConnectOpen = false

    override fun callEnd(call: Call) {
        performanceManager.stopRepeatableTrace(S_FEED_CALL, mapOf(SUCCESS_ATTR_KEY to "true"))
        super.callEnd(call)
    }

    /**
     * No error source is set here. It comes from the phase callbacks that tag S_FEED_CALL through
     * putAttributes.
     */
    override fun callFailed(call: Call, ioe: IOException) {
        performanceManager.stopRepeatableTrace(S_FEED_CALL, mapOf(SUCCESS_ATTR_KEY to "false"))
        super.callFailed(call, ioe)
    }

    override fun callStart(call: Call) {
        // Started without attributes. Success and error source are added when the call stops or
        // fails.
        performanceManager.startRepeatableTrace(S_FEED_CALL)
        super.callStart(call)
    }

    override fun canceled(call: Call) {
        // Cancellation is the only path that stops the call trace and sets its error source in the
        // same attribute map.
        performanceManager.stopRepeatableTrace(S_FEED_CALL, mapOf(SUCCESS_ATTR_KEY to "false", FEED_ERROR_SOURCE to "cancelled"))
        super.canceled(call)
    }

    override fun connectEnd(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?
    ) {
        performanceManager.stopRepeatableTrace(L_FEED_CONNECT, mapOf(SUCCESS_ATTR_KEY to "true"))
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
    }

    override fun connectFailed(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy,
        protocol: Protocol?,
        ioe: IOException
    ) {
        // Tag the overall call first, so S_FEED_CALL carries the failing phase even though only
        // the connect trace is stopped here.
        performanceManager.putAttributes(S_FEED_CALL, mapOf(FEED_ERROR_SOURCE to "connection"))
        if (secureConnectOpen) {
            secureConnectOpen = false
            performanceManager.stopRepeatableTrace(L_FEED_SECURE_CONNECT, mapOf(SUCCESS_ATTR_KEY to "false"))
        }
        performanceManager.stopRepeatableTrace(L_FEED_CONNECT, mapOf(SUCCESS_ATTR_KEY to "false"))
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
    }

    override fun connectStart(
        call: Call,
        inetSocketAddress: InetSocketAddress,
        proxy: Proxy
    ) {
        performanceManager.startRepeatableTrace(L_FEED_CONNECT)
        super.connectStart(call, inetSocketAddress, proxy)
    }

    override fun connectionAcquired(call: Call, connection: Connection) {
        // Runs from acquire to release, so it covers both request and response on that connection.
        performanceManager.startRepeatableTrace(L_FEED_CONNECTION_HELD)
        super.connectionAcquired(call, connection)
    }

    override fun connectionReleased(call: Call, connection: Connection) {
        performanceManager.stopRepeatableTrace(L_FEED_CONNECTION_HELD)
        super.connectionReleased(call, connection)
    }

    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) {
        performanceManager.stopRepeatableTrace(L_FEED_DNS)
        super.dnsEnd(call, domainName, inetAddressList)
    }

    override fun dnsStart(call: Call, domainName: String) {
        performanceManager.startRepeatableTrace(L_FEED_DNS)
        super.dnsStart(call, domainName)
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) {
        performanceManager.stopRepeatableTrace(L_FEED_PROXY)
        super.proxySelectEnd(call, url, proxies)
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) {
        performanceManager.startRepeatableTrace(L_FEED_PROXY)
        super.proxySelectStart(call, url)
    }

    override fun requestBodyEnd(call: Call, byteCount: Long) {
        performanceManager.stopRepeatableTrace(L_FEED_REQUEST_BODY)
        // The request trace closes at body end. The factory only hands this listener requests with
        // a body over its size threshold, so a body phase is expected.
        performanceManager.stopRepeatableTrace(L_FEED_REQUEST, mapOf(SUCCESS_ATTR_KEY to "true"))
        super.requestBodyEnd(call, byteCount)
    }

    override fun requestBodyStart(call: Call) {
        performanceManager.startRepeatableTrace(L_FEED_REQUEST_BODY)
        super.requestBodyStart(call)
    }

    override fun requestFailed(call: Call, ioe: IOException) {
        performanceManager.putAttributes(S_FEED_CALL, mapOf(FEED_ERROR_SOURCE to "request"))
        performanceManager.stopRepeatableTrace(L_FEED_REQUEST, mapOf(SUCCESS_ATTR_KEY to "false"))
        super.requestFailed(call, ioe)
    }

    override fun requestHeadersEnd(call: Call, request: Request) {
        performanceManager.stopRepeatableTrace(L_FEED_REQUEST_HEADERS)
        super.requestHeadersEnd(call, request)
    }

    override fun requestHeadersStart(call: Call) {
        // L_FEED_REQUEST spans headers and body. It is started before the headers trace so that it
        // encloses it.
        performanceManager.startRepeatableTrace(L_FEED_REQUEST)
        performanceManager.startRepeatableTrace(L_FEED_REQUEST_HEADERS)
        super.requestHeadersStart(call)
    }

    override fun responseBodyEnd(call: Call, byteCount: Long) {
        performanceManager.stopRepeatableTrace(L_FEED_RESPONSE_BODY)
        performanceManager.stopRepeatableTrace(L_FEED_RESPONSE, mapOf(SUCCESS_ATTR_KEY to "true"))
        super.responseBodyEnd(call, byteCount)
    }

    override fun responseBodyStart(call: Call) {
        performanceManager.startRepeatableTrace(L_FEED_RESPONSE_BODY)
        super.responseBodyStart(call)
    }

    override fun responseFailed(call: Call, ioe: IOException) {
        performanceManager.putAttributes(S_FEED_CALL, mapOf(FEED_ERROR_SOURCE to "response"))
        performanceManager.stopRepeatableTrace(L_FEED_RESPONSE, mapOf(SUCCESS_ATTR_KEY to "false"))
        super.responseFailed(call, ioe)
    }

    override fun responseHeadersEnd(call: Call, response: Response) {
        performanceManager.stopRepeatableTrace(L_FEED_RESPONSE_HEADERS)
        // Also stopped at headers end, so a response whose body is never read still closes
        // L_FEED_RESPONSE.
        performanceManager.stopRepeatableTrace(L_FEED_RESPONSE, mapOf(SUCCESS_ATTR_KEY to "true"))
        super.responseHeadersEnd(call, response)
    }

    override fun responseHeadersStart(call: Call) {
        // L_FEED_RESPONSE is started before the headers trace and encloses the headers and body
        // phases.
        performanceManager.startRepeatableTrace(L_FEED_RESPONSE)
        performanceManager.startRepeatableTrace(L_FEED_RESPONSE_HEADERS)
        super.responseHeadersStart(call)
    }

    /**
     * Only the error source is recorded here. No trace is stopped, so S_FEED_CALL is left for the
     * call-end callbacks.
     */
    override fun satisfactionFailure(call: Call, response: Response) {
        performanceManager.putAttributes(S_FEED_CALL, mapOf(FEED_ERROR_SOURCE to "cache_rules"))
        super.satisfactionFailure(call, response)
    }

    override fun secureConnectEnd(call: Call, handshake: Handshake?) {
        secureConnectOpen = false
        performanceManager.stopRepeatableTrace(L_FEED_SECURE_CONNECT)
        super.secureConnectEnd(call, handshake)
    }

    override fun secureConnectStart(call: Call) {
        secureConnectOpen = true
        performanceManager.startRepeatableTrace(L_FEED_SECURE_CONNECT)
        super.secureConnectStart(call)
    }
}
