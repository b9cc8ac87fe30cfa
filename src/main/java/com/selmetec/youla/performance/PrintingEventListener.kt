/*
 * Logs every OkHttp call lifecycle event this listener receives, from callStart through callEnd or
 * a failure, as an error-level Timber entry under the tag print_e. Each override builds the same
 * message, which holds the event name, the request URL, a literal plus sign and the request body's
 * declared length, and then forwards to the base EventListener, whose default handlers do nothing.
 * The class has no fields, so nothing is carried from one event to the next. Entries from
 * different calls can be told apart only by URL. OkHttp decides the order, and a reused pooled
 * connection skips the DNS and connect events.
 */
package com.selmetec.youla.performance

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
import timber.log.Timber

class PrintingEventListener : EventListener() {

    /**
     * body?.contentLength() yields null for a request without a body, which the template prints as
     * the text null. An unknown body length gives -1. For example, a 42-byte body logs "callEnd
     * <url> + 42", and a bodiless GET logs "callEnd <url> + null".
     */
    override fun callEnd(call: Call) { Timber.tag("print_e").e("""callEnd ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.callEnd(call)
    }

    /**
     * Logged in place of callEnd when the call ends with an IOException; the exception itself is
     * not written into the entry.
     */
    override fun callFailed(call: Call, ioe: IOException) { Timber.tag("print_e").e("""callFailed ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.callFailed(call, ioe)
    }

    override fun callStart(call: Call) { Timber.tag("print_e").e("""callStart ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.callStart(call)
    }

    /**
     * The entry carries no reason or stack trace, only the same URL and length fields as every
     * other event.
     */
    override fun canceled(call: Call) { Timber.tag("print_e").e("""canceled ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.canceled(call)
    }

    /**
     * The socket address, proxy and negotiated protocol are passed in but left out of the entry.
     */
    override fun connectEnd(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?) { Timber.tag("print_e").e("""connectEnd ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.connectEnd(call, inetSocketAddress, proxy, protocol)
    }

    /**
     * OkHttp may try another route after a failed attempt, so one URL can show several
     * connectStart and connectFailed pairs.
     */
    override fun connectFailed(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy, protocol: Protocol?, ioe: IOException) { Timber.tag("print_e").e("""connectFailed ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe)
    }

    override fun connectStart(call: Call, inetSocketAddress: InetSocketAddress, proxy: Proxy) { Timber.tag("print_e").e("""connectStart ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.connectStart(call, inetSocketAddress, proxy)
    }

    /**
     * With a pooled connection this entry can appear without any connectStart before it.
     */
    override fun connectionAcquired(call: Call, connection: Connection) { Timber.tag("print_e").e("""connectionAcquired ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.connectionAcquired(call, connection)
    }

    override fun connectionReleased(call: Call, connection: Connection) { Timber.tag("print_e").e("""connectionReleased ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.connectionReleased(call, connection)
    }

    /**
     * The resolved address list is dropped, so only the start and end markers of the lookup are
     * visible.
     */
    override fun dnsEnd(call: Call, domainName: String, inetAddressList: List<InetAddress>) { Timber.tag("print_e").e("""dnsEnd ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.dnsEnd(call, domainName, inetAddressList)
    }

    override fun dnsStart(call: Call, domainName: String) { Timber.tag("print_e").e("""dnsStart ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.dnsStart(call, domainName)
    }

    override fun proxySelectEnd(call: Call, url: HttpUrl, proxies: List<Proxy>) { Timber.tag("print_e").e("""proxySelectEnd ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.proxySelectEnd(call, url, proxies)
    }

    override fun proxySelectStart(call: Call, url: HttpUrl) { Timber.tag("print_e").e("""proxySelectStart ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.proxySelectStart(call, url)
    }

    /**
     * Prints the body's declared contentLength, not the byteCount argument of bytes actually
     * written.
     */
    override fun requestBodyEnd(call: Call, byteCount: Long) { Timber.tag("print_e").e("""requestBodyEnd ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.requestBodyEnd(call, byteCount)
    }

    override fun requestBodyStart(call: Call) { Timber.tag("print_e").e("""requestBodyStart ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.requestBodyStart(call)
    }

    override fun requestFailed(call: Call, ioe: IOException) { Timber.tag("print_e").e("""requestFailed ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.requestFailed(call, ioe)
    }

    override fun requestHeadersEnd(call: Call, request: Request) { Timber.tag("print_e").e("""requestHeadersEnd ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.requestHeadersEnd(call, request)
    }

    override fun requestHeadersStart(call: Call) { Timber.tag("print_e").e("""requestHeadersStart ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.requestHeadersStart(call)
    }

    /**
     * The length shown is still the request body's, and byteCount is ignored, so response sizes
     * never appear in these logs.
     */
    override fun responseBodyEnd(call: Call, byteCount: Long) { Timber.tag("print_e").e("""responseBodyEnd ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.responseBodyEnd(call, byteCount)
    }

    override fun responseBodyStart(call: Call) { Timber.tag("print_e").e("""responseBodyStart ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.responseBodyStart(call)
    }

    override fun responseFailed(call: Call, ioe: IOException) { Timber.tag("print_e").e("""responseFailed ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.responseFailed(call, ioe)
    }

    /**
     * Neither the response status nor its headers are included in the entry.
     */
    override fun responseHeadersEnd(call: Call, response: Response) { Timber.tag("print_e").e("""responseHeadersEnd ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.responseHeadersEnd(call, response)
    }

    override fun responseHeadersStart(call: Call) { Timber.tag("print_e").e("""responseHeadersStart ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.responseHeadersStart(call)
    }

    /**
     * OkHttp reports this when the cache cannot satisfy the request. It is logged with the same
     * fields as any other event.
     */
    override fun satisfactionFailure(call: Call, response: Response) { Timber.tag("print_e").e("""satisfactionFailure ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.satisfactionFailure(call, response)
    }

    /**
     * The handshake may be null and is not printed either way.
     */
    override fun secureConnectEnd(call: Call, handshake: Handshake?) { Timber.tag("print_e").e("""secureConnectEnd ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.secureConnectEnd(call, handshake)
    }

    override fun secureConnectStart(call: Call) { Timber.tag("print_e").e("""secureConnectStart ${call.request().url} + ${call.request().body?.contentLength()}""")
        super.secureConnectStart(call)
    }
}
