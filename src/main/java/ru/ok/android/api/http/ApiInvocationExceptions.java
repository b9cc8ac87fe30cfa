/*
 * Turns an HTTP response that carries an error-code header into a thrown ApiInvocationException
 * whose details are parsed from the JSON body. throwIfPresent returns without throwing only when
 * neither header is present. Otherwise it reads the body, either fully buffered and decoded as
 * UTF-8 or streamed, and closes both the reader and the response's closeable on the way out.
 */
package ru.ok.android.api.http;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import ru.ok.android.api.core.ApiInvocationException;
import ru.ok.android.api.json.JsonParseException;
import ru.ok.android.api.json.JsonReader;
import ru.ok.android.api.json.JsonReaderJackson;

final class ApiInvocationExceptions
{
    public static void throwIfPresent(HttpResponse httpResponse, boolean cacheData) throws IOException, ApiInvocationException, JsonParseException
    {
        // Invocation-Error takes precedence; WMF-Invocation-Error is only consulted when the first
        // header is absent.
        String invocationError = httpResponse.getHeaderField("Invocation-Error");
        String wmfInvocationError = httpResponse.getHeaderField("WMF-Invocation-Error");
        // an unparsable error header still raises the exception, with code -1
        int code = -1;
        try
        {
            if (invocationError != null)
            {
                code = Integer.parseInt(invocationError);
            }
            else if (wmfInvocationError != null)
            {
                code = Integer.parseInt(wmfInvocationError);
            }
            else
            {
                // No error header means a normal response, so the body is left unread and open for
                // the caller.
                return;
            }
        }
        catch (NumberFormatException e)
        {
        }
        JsonReader jsonReader;
        if (cacheData)
        {
            InputStream is = httpResponse.inputStream;
            int totalSize = 0;
            byte[] result = new byte[8 * 1024];
            try
            {
                while (true)
                {
                    final int availableSize = result.length - totalSize;
                    // When the buffer is full it doubles, e.g. 8192 filled bytes grow to a
                    // 16384-byte array with the filled prefix copied over.
                    if (availableSize == 0)
                    {
                        byte[] copy = new byte[2 * totalSize];
                        System.arraycopy(result, 0, copy, 0, totalSize);
                        result = copy;
                    }
                    final int read = is.read(result, totalSize, result.length - totalSize);
                    if (read < 0)
                    {
                        break;
                    }
                    totalSize += read;
                }
            }
            finally
            {
                // The stream is closed even when a read throws.
                is.close();
            }
            jsonReader = JsonReaderJackson.create(new String(result, 0, totalSize, "UTF-8"));
        }
        else
        {
            // Streamed reading decodes with the platform default charset, unlike the UTF-8 used
            // when buffering.
            jsonReader = JsonReaderJackson.create(new InputStreamReader(httpResponse.inputStream));
        }
        try
        {
            throw ApiInvocationException.parse(code, jsonReader);
        }
        finally
        {
            jsonReader.close();
            // An IOException from closing the response is swallowed so it cannot replace the
            // exception thrown above.
            try
            {
                httpResponse.closeable.close();
            }
            catch (IOException e)
            {
            }
        }
    }
}
