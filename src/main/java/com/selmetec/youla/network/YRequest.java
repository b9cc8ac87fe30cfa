/*
 * Base for Volley requests that send JSON and parse a response envelope, handing its "data" member
 * to the subclass's parseResponse. A request is built from a target URI and query params. The
 * package-level init, setContext and setUserAgentProvider must then be called before Volley asks
 * for headers or parses the response. parseNetworkResponse inflates gzip or deflate bodies, keeps
 * "meta" and "detail" for subclasses, and wraps any failure as a ParseError. deliverResponse and
 * deliverError clear the running flag and the context and then notify a listener, which is held
 * weakly unless useStrongListener pinned it.
 */
package com.selmetec.youla.network;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selmetec.youla.network.providers.UserAgentProvider;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

import org.json.JSONObject;

@Deprecated
public abstract class YRequest<T> extends Request<T> {
	private Priority mPriority = Priority.LOW;
	/**
	 * Set to true by init and to false when a result or error is delivered. It is atomic, so reads
	 * from another thread see the latest value.
	 */
	private AtomicBoolean isRunning = new AtomicBoolean(false);
	private YResponseListener<T> responseListener;
	private YErrorListener errorListener;
	/**
	 * Listeners are held weakly by default, so a request in flight does not keep them alive. If a
	 * listener has been collected, its callback is skipped without notice.
	 */
	private WeakReference<YResponseListener<T>> responseListenerWeakReference;
	private WeakReference<YErrorListener> errorListenerWeakReference;
	protected JSONObject meta;
	protected String detail;
	private boolean useStrongListener;
	private Uri uri;
	private String token, timeToken;
	private Gson gson;
	private METHOD method;
	private Context context;
	private UserAgentProvider userAgentProvider;
	private String body;


	public YRequest(METHOD m,
                    @NonNull Uri url,
                    @Nullable YParams yParams,
                    @Nullable YResponseListener<T> listener,
                    @Nullable YErrorListener errorListener) {

		// The full URL with its query parameters is built once here by YRequestManager.getUrl.
		// Volley's own error listener is null because errors are routed through the overridden
		// deliverError.
		super(m.code, YRequestManager.getUrl(url, yParams), null);
		method = m;
		uri = url;
		responseListenerWeakReference = new WeakReference<>(listener);
		errorListenerWeakReference = new WeakReference<>(errorListener);
		// Sets a 15000 ms timeout, one retry and a backoff multiplier of 0, so the retry also
		// waits 15000 ms.
		setRetryPolicy(new DefaultRetryPolicy(15000, 1, 0.0F));
	}

	public void setTimeToken(String timeToken) {
		this.timeToken = timeToken;
	}

	/**
	 * Copies the current referents into strong fields. It must run while the listeners are still
	 * reachable, because a listener that has already been collected is stored as null.
	 */
	public void useStrongListener() {
		useStrongListener = true;
		responseListener = responseListenerWeakReference.get();
		errorListener = errorListenerWeakReference.get();
	}

	/* package */ void init(String token, Gson gson) {
		// Marks the request as running and stores the auth token and Gson instance. getHeaders
		// reads the token, and subclasses reach Gson through getGson.
		isRunning.set(true);
		this.gson = gson;
		this.token = token;
	}

	public boolean isRunning() {
		return isRunning.get();
	}

	/* package */ void setContext(Context context) {
		this.context = context;
	}

	/* package */ void setUserAgentProvider(UserAgentProvider provider) {
		this.userAgentProvider = provider;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String jsonString = "";
			BufferedReader bf = null;

			InputStreamReader in = null;
			String headerString = response.headers.get("Content-Encoding");

			// The gzip or deflate body is read line by line and joined with no separators, so "a\nb"
			// becomes "ab". It is decoded with the platform default charset.
			if (headerString != null && (headerString.equals("gzip") || headerString.equals("deflate"))) {
				InflaterInputStream gzipInputStream = null;

				gzipInputStream = headerString.equals("gzip")
						? new GZIPInputStream(new ByteArrayInputStream(response.data))
						: new InflaterInputStream(new ByteArrayInputStream(response.data));
				in = new InputStreamReader(gzipInputStream);
				bf = new BufferedReader(in);
				String str;
				while ((str = bf.readLine()) != null) {
					jsonString += str;
				}

				in.close();
				bf.close();
				gzipInputStream.close();

			} else {
				// An uncompressed body is decoded with the charset named in its Content-Type,
				// falling back to UTF-8.
				jsonString = new String(response.data,
						HttpHeaderParser.parseCharset(response.headers, "utf-8"));
			}

			// A body that is not a JSON object throws here and becomes a ParseError below. A
			// missing "data" key passes null to parseResponse.
			JSONObject jsonObject = new JSONObject(jsonString);
			Object data = jsonObject.opt("data");

            if (jsonObject.has("meta")){
                meta = jsonObject.optJSONObject("meta");
            }

			if (jsonObject.has("detail")) {
				detail = jsonObject.optString("detail");
			}

			// Cache headers are taken from the original response, so Volley's caching follows what
			// the server sent.
			return Response.success(
					parseResponse(context, data),
					HttpHeaderParser.parseCacheHeaders(response));

		} catch (Exception e) {
			return Response.error(new ParseError(e));
		}
	}

	protected abstract T parseResponse(Context context, Object data) throws Exception;

	@Override
	protected void deliverResponse(T response) {
		isRunning.set(false);
		context = null;
		// A strong reference exists only after useStrongListener; otherwise the weak reference may
		// already be empty.
		YResponseListener<T> listener = useStrongListener ? responseListener : responseListenerWeakReference.get();
		if (listener != null) {
			listener.onYResponse(response);
		}
	}

	/**
	 * Mirrors deliverResponse: converts the Volley error to a YError and passes it to the error
	 * listener, if one is still reachable.
	 */
	@Override
	public void deliverError(VolleyError volleyError) {
		isRunning.set(false);
		YError error = YError.fromVolleyError(volleyError);
		context = null;
		YErrorListener listener = useStrongListener ? errorListener : errorListenerWeakReference.get();
		if (listener != null) {
			listener.onYError(error);
		}
	}

	public Uri getUri() {
		return uri;
	}

    @Override
    public byte[] getBody() throws AuthFailureError {
        try {
            // A null body sends no request body; otherwise the text is encoded as UTF-8, matching
            // the JSON content type declared below.
            return body == null ? null : body.getBytes("utf-8");
        } catch (UnsupportedEncodingException uee) {
            return null;
        }
    }

    public void setBody(String body) {
        this.body = body;
    }

    /**
     * Builds page and limit params; for example, page 2 and size 20 give page=2 and limit=20.
     */
    public static YParams makePaginationParams(int page, int perPageSize) {
		YParams yParams = new YParams();
		yParams.add("page", String.valueOf(page));
		yParams.add("limit", String.valueOf(perPageSize));
		return yParams;
	}

	public static YParams makePaginationParams(YParams params, int page, int perPageSize) {
		YParams yParams = YParams.copy(params);
		yParams.add("page", String.valueOf(page));
		yParams.add("limit", String.valueOf(perPageSize));
		return yParams;
	}

	/**
	 * Returns a list of extra HTTP headers to go along with this request. Can
	 * throw {@link com.android.volley.AuthFailureError} as authentication may be required to provide these values.
	 *
	 * @throws AuthFailureError In the event of auth failure
	 */
	@Override
	public Map<String, String> getHeaders() throws AuthFailureError {
		Map<String, String> headers = new HashMap<>();
		// timeToken wins over token when both are set, and with neither set no auth header is
		// sent.
		if (token != null || timeToken != null) {
			headers.put("X-Auth-Token", timeToken != null ? timeToken : token);
		}
		// PUT and DELETE also carry an X-HTTP-Method-Override header that names the method.
		if (method == METHOD.PUT) {
			headers.put("X-HTTP-Method-Override", "PUT");
		}else if (method==METHOD.DELETE) {
			headers.put("X-HTTP-Method-Override", "DELETE");
		}
		headers.put("Accept-Encoding", "gzip, deflate");
		// userAgentProvider must have been set through setUserAgentProvider before this runs.
		headers.put("User-Agent", userAgentProvider.getUserAgent());
		return headers;
	}

	@Override
	public Priority getPriority() {
		return mPriority;
	}

	public void setPriority(Priority priority) {
		this.mPriority = priority;
	}

	public Gson getGson() {
		return gson;
	}

	@Override
	public String getBodyContentType() {
		return "application/json";
	}
}
