/*
 * Holds an outgoing HTTP request's URL, method and body, plus a mutable header map that callers
 * fill after construction.
 */
package ru.ok.android.api.http;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest
{
    public final String url, method;
    public final byte[] body;
    public final Map<String, String> headers = new HashMap<String, String>();

    public HttpRequest(String url, String method, byte[] body, String urlRest, boolean cacheData)
    {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
