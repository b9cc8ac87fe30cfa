// Stand-in for the maker's sign-in SDK trusted-hash analytics (com.vk.auth.trustedhash.TrustedHashAnalyticsBridge): records nothing.
package com.vk.auth.trustedhash

import android.content.Context

class TrustedHashAnalyticsBridge(private val context: Context) {

    /** Marks the coming sign-in as one made with a trusted hash; analytics are not sent from this build. */
    fun markAsAuthWithTrustedHash() = Unit
}
