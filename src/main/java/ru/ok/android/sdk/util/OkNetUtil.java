/*
 * HTTP helpers: a(String) turns a URL's query and fragment into a Bundle, a(...) sends a
 * form-encoded POST, and b(...) sends a GET with its arguments in the query string. Both requests
 * go through execute, which reads the response body as UTF-8 text via OkIOUtil.
 */
package ru.ok.android.sdk.util;

import android.os.Bundle;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class OkNetUtil {
    public static final Bundle a(String url) {
        Bundle params = new Bundle();
        // Only the text between the first and second '?' is parsed.
        String query[] = url.split("\\?");
        if (query.length > 1) {
            // Splitting on '&' or '#' merges fragment parameters with query ones:
            // "cb?code=1#state=a%20b" gives code "1" and state "a b".
            String pairs[] = query[1].split("[&#]");

            for (String param : pairs) {
                String kv[] = param.split("=");
                String key = URLDecoder.decode(kv[0]);
                // A key without '=' maps to null, anything after a second '=' is dropped, and a
                // repeated key keeps its last value.
                String val = kv.length > 1 ? URLDecoder.decode(kv[1]) : null;
                params.putString(key, val);
            }
        }
        return params;
    }

    public static final String a(HttpClient connection, String url, Map<String, String> args) {

        HttpPost httppost = new HttpPost(url);

        if (args != null && !args.isEmpty()) {
            List<NameValuePair> params = new ArrayList<NameValuePair>(args.size());
            for (Map.Entry<String, String> e : args.entrySet())
                params.add(new BasicNameValuePair(e.getKey(), e.getValue()));

            try {
                // If encoding fails, the exception is ignored and the POST is sent with no body.
                httppost.setEntity(new UrlEncodedFormEntity(params, "utf-8"));
            } catch (Exception e) {

            }
        }

        return execute(connection, httppost);
    }

    public static final String b(HttpClient connection, String url, Map<String, String> args) {
        // process parameters
        String query = null;
        if (args != null && !args.isEmpty()) {
            List<NameValuePair> params = new ArrayList<NameValuePair>(args.size());
            for (Map.Entry<String, String> e : args.entrySet())
                params.add(new BasicNameValuePair(e.getKey(), e.getValue()));
            query = URLEncodedUtils.format(params, "utf-8");
        }

        // generate URL string to get
        String requestUrl = query != null ? url + "?" + query : url;

        // get request
        HttpGet httpGet = new HttpGet(requestUrl);

        return execute(connection, httpGet);
    }

    private static final String execute(HttpClient connection, HttpRequestBase httpMethod) {

        HttpResponse response;
        HttpEntity entity;
        try {
            response = connection.execute(httpMethod);
            entity = response.getEntity();
        } catch (Throwable e) {
            // Client failures, including checked ones, propagate unchanged and undeclared through
            // rethrow.
            throw rethrow(e);
        }

        if (entity != null) {
            String result = null;
            try {
                // A body that cannot be read yields null rather than an exception; only a missing
                // entity throws IOException.
                result = OkIOUtil.a(entity.getContent());
            } catch (Exception ignored) {
            }
            return result;
        } else {
            throw rethrow(new IOException());
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
        throw (T) e;
    }

}
