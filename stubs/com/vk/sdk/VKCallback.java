// Stand-in for the old VK Android SDK's com.vk.sdk.VKCallback (the maker's own SDK): result of an SDK operation.
package com.vk.sdk;

import com.vk.sdk.api.VKError;

public interface VKCallback<RESULT> {
    void onResult(RESULT res);

    void onError(VKError error);
}
