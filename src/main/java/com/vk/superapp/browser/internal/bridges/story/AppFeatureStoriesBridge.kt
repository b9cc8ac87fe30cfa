/*
 * Contract for checking story box support and handling a story box JSON object.
 */
package com.vk.superapp.browser.internal.bridges.story

import android.content.Context

import org.json.JSONObject

public interface AppFeatureStoriesBridge {
    fun isSupportStoryBox(): Boolean
    fun getStoryBox(context: Context, box: JSONObject)

}
