// Stand-in for the old VK Android SDK's com.vk.sdk.api.VKRequest (the maker's own SDK): one API method call. The VK servers are not reachable from this build: a started request fails at once with an HTTP error.
package com.vk.sdk.api;

import java.io.IOException;

public class VKRequest {
    public final String methodName;
    public final VKParameters parameters;

    /** Whether the request should be repeated after a failure (the old SDK's short name). */
    public boolean g;

    private VKRequestListener requestListener;

    public VKRequest(String methodName, VKParameters parameters) {
        this.methodName = methodName;
        this.parameters = parameters;
    }

    /** Sets the listener and starts the request. */
    public void setRequestListener(VKRequestListener listener) {
        requestListener = listener;
        if (listener != null) {
            VKError error = new VKError(VKError.VK_REQUEST_HTTP_FAILED);
            error.httpError = new IOException("VK API is not reachable: no outside servers in this build");
            listener.onError(error);
        }
    }

    public abstract static class VKRequestListener {
        public void onComplete(VKResponse response) {
        }

        public void attemptFailed(VKRequest request, int attemptNumber, int totalAttempts) {
        }

        public void onError(VKError error) {
        }
    }
}
