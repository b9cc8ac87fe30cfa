// Stand-in for the VK push SDK's com.vk.push.core.base.AsyncCallback (the maker's own SDK): answer of an IPC call to the push host app.
package com.vk.push.core.base

import android.os.Bundle

interface AsyncCallback {
    fun onResult(result: Bundle?)

    fun onError(throwable: Throwable) {}
}
