/*
 * Gathers ad-targeting parameters from MyTargetUtils and serializes them to a JSON string.
 */
package com.selmetec.youla.network.providers

import android.content.Context

import com.selmetec.youla.network.utils.utf8
import com.my.target.common.MyTargetUtils

import org.json.JSONObject

class MyTargetParamsProviderImpl(private val context: Context) : MyTargetParamsProvider {
    override val paramMap: Map<String, String>
        get() = MyTargetUtils.collectInfo(context)

    /**
     * Built lazily from the first read of paramMap and kept afterwards, so later changes to the
     * collected info never reach this string, although paramMap itself calls collectInfo again on
     * every read.
     */
    override val encoded: String by lazy {
        JSONObject(paramMap).toString().utf8()
    }
}
