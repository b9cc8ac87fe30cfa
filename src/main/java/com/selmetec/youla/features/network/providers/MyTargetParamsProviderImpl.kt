/*
 * Exposes MyTarget device info in three forms: a map, a JSON string and the utf8-encoded form of
 * that string; the map is collected anew on each read, while the other two are built once and
 * cached.
 */
package com.selmetec.youla.features.network.providers

import android.content.Context
import com.selmetec.youla.data.network.providers.MyTargetParamsProvider
import com.selmetec.youla.network.utils.utf8
import com.my.target.common.MyTargetUtils
import org.json.JSONObject

internal class MyTargetParamsProviderImpl(
    val context: Context
) : MyTargetParamsProvider {

    private val encodedLazy = lazy { buildEncoded() }
    private val jsonLazy = lazy { buildJson() }

    /**
     * Each read calls collectInfo again, while json keeps the map that its first read saw.
     */
    override val paramMap: Map<String, String> get() {
        return MyTargetUtils.collectInfo(context)
    }

    override val json: String get() {
        return jsonLazy.value
    }

    override val encoded: String? get() {
        return encodedLazy.value
    }

    private fun buildEncoded() = utf8(json)

    private fun buildJson() = JSONObject(paramMap).toString()
}
