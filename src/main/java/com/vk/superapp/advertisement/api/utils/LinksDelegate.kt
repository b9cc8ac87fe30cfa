/*
 * Opens a URL from a Context and returns a Boolean outcome.
 */
package com.vk.superapp.advertisement.api.utils

import android.content.Context

public interface LinksDelegate {
    public fun openLink(context: Context, url: String): Boolean
}
