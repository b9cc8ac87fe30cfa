/*
 * Turns an OkHttp response into a BundlesItem by handing decoding to a nested AbsGsonParser
 * subclass typed for a list of BundleEntity, then pairing the decoded list with the result's meta
 * wrapped in Bundle.
 */
package com.selmetec.youla.feed.parser

import com.selmetec.youla.exceptions.ServerDetailException
import com.selmetec.youla.feed.contract.YJsonParseException
import com.selmetec.youla.feed.contract.YJsonParser
import com.selmetec.youla.presentation.model.YAdapterItem.BundlesItem
import com.selmetec.youla.models.entity.BundleEntity
import com.selmetec.youla.models.list.YAdapterItemMeta.Bundle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Response
import java.lang.reflect.Type

class BundlesParser(private val gson: Gson) : YJsonParser<Response, BundlesItem> {

    @Throws(YJsonParseException::class, ServerDetailException::class)
    override fun parse(response: Response): BundlesItem {
        val data = BundleLegacyParser(gson).parse(response)
        val bundles = data.data as List<BundleEntity>
        val meta = Bundle(data.meta)

        return BundlesItem(bundles, meta)
    }

    private class BundleLegacyParser(gson: Gson) : AbsGsonParser<List<BundleEntity>>(gson) {

        override fun getParseType(): Type {
            // The anonymous TypeToken subclass keeps the full List<BundleEntity> type, which
            // erasure would otherwise lose, so Gson can build the list's elements as BundleEntity.
            return object : TypeToken<List<BundleEntity>>() {}.type
        }
    }
}
