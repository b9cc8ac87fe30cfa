/*
 * Wraps a received HTTP response: its status code, headers, body stream, and a separate Closeable
 * that releases the underlying connection.
 */
package ru.ok.android.api.http;

import java.io.Closeable;
import java.io.InputStream;
import java.util.Map;

public class HttpResponse
{
    public final int code;
    public final String statusLine;
    public final Map<String, String> headers;
    public final InputStream inputStream;
    public final Closeable closeable;

    public HttpResponse(int code, int contentLength, Map<String, String> headers, InputStream inputStream, Closeable closeable)
    {
        this.code = code;
        // The status line is taken from the entry keyed by null, so the headers map must permit a
        // null key.
        this.statusLine = headers.get(null);
        this.headers = headers;
        this.inputStream = inputStream;
        this.closeable = closeable;
    }

    public String getHeaderField(String headerName)
    {
        for (String name : headers.keySet())
        {
            // A case-insensitive linear scan returns the first match in iteration order, or null;
            // the null-keyed status entry never matches.
            if (headerName.equalsIgnoreCase(name))
            {
                return headers.get(name);
            }
        }
        return null;
    }
}
