package com.selmetec.youla.features.network.providers

import android.content.Context
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider
import com.selmetec.youla.network.utils.utf8
import com.my.target.common.MyTargetUtils
import org.json.JSONObject

internal class MyTargetParamsProviderImpl(
    val context: Context
) : MyTargetParamsProvider {

    /**
     * The encoded form wraps the cached JSON, so both keep the params from the first collection.
     */
    private val encodedLazy = lazy { buildEncoded() }
    private val jsonLazy = lazy { buildJson() }

    /**
     * Not cached: each call collects the info again, unlike getJson and getEncoded.
     */
    override fun getParamMap(): Map<String, String> {
        return MyTargetUtils.collectInfo(context)
    }

    override fun getJson(): String {
        return jsonLazy.value
    }

    override fun getEncoded(): String? {
        return encodedLazy.value
    }

    private fun buildEncoded() = utf8(getJson())

    private fun buildJson() = JSONObject(getParamMap()).toString()
}
