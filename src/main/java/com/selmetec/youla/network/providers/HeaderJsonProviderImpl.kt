/*
 * Builds a JSON string holding the MyTracker instance id on first read, then returns that same
 * cached string.
 */
package com.selmetec.youla.network.providers

import android.content.Context
import com.my.tracker.MyTracker
import org.json.JSONObject

class HeaderJsonProviderImpl(context: Context) : HeaderJsonProvider {

    private val lazyValue = lazy { JSONObject()
        .put("myTrackerInstanceId", MyTracker.getInstanceId(context))
        .toString()
    }

    override val value: String
        get() = lazyValue.value

}
