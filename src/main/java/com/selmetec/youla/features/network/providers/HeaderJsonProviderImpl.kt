/*
 * Supplies a JSON string holding the MyTracker instance id, built on the first read of value and
 * reused after that.
 */
package com.selmetec.youla.features.network.providers

import android.content.Context
import com.selmetec.youla.data.network.providers.HeaderJsonProvider
import com.my.tracker.MyTracker
import org.json.JSONObject

class HeaderJsonProviderImpl(
    context: Context
) : HeaderJsonProvider {

    /**
     * The default lazy is synchronized, so concurrent first reads build the JSON only once.
     */
    private val headerJsonLazy = lazy { buildHeaderJson(context) }

    override val value: String by headerJsonLazy

    private fun buildHeaderJson(context: Context) = JSONObject()
        .put("myTrackerInstanceId", MyTracker.getInstanceId(context))
        .toString()
}
