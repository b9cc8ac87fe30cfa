// Stand-in for the old VK Android SDK's com.vk.sdk.api.VKResponse (the maker's own SDK): the answer of an API method.
package com.vk.sdk.api;

import org.json.JSONObject;

public class VKResponse {
    /** The answer's JSON (the old SDK's short name). */
    public JSONObject b;

    public VKRequest request;
}
