// Stand-in for the old VK Android SDK's com.vk.sdk.api.VKParameters (the maker's own SDK): named arguments of an API method.
package com.vk.sdk.api;

import java.util.LinkedHashMap;

public class VKParameters extends LinkedHashMap<String, Object> {

    /** Builds parameters from alternating names and values. */
    public static VKParameters from(Object... args) {
        VKParameters params = new VKParameters();
        for (int i = 0; i + 1 < args.length; i += 2) {
            params.put(String.valueOf(args[i]), args[i + 1]);
        }
        return params;
    }
}
