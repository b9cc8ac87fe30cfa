/*
 * Builds requests for the packet (limits) endpoints under the base URL from ApiUrlProvider and
 * hands each one to RequestManager. The three reads and two creates come back as an Rx Single, and
 * ending a packet comes back as a Completable. Every URL is the provider value plus a relative
 * path, so that value must end with a slash for the two to join. Each Single call passes a Gson
 * TypeToken together with the key "data". The TypeToken is made as an anonymous subclass so the
 * generic result type survives erasure. No state is kept between calls.
 */
package com.selmetec.youla.tariff.data.api

import com.selmetec.youla.network.RequestManager
import com.selmetec.youla.network.utils.get
import com.selmetec.youla.network.utils.post
import com.selmetec.youla.network.utils.put
import com.selmetec.youla.network.utils.toUrl
import com.selmetec.youla.providers.ApiUrlProvider
import com.selmetec.youla.tariff.models.dto.PacketsList
import com.selmetec.youla.tariff.models.dto.PacketsPackageBlock
import com.selmetec.youla.tariff.models.dto.ProductPacket
import com.selmetec.youla.tariff.models.dto.TariffParams
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject
import javax.inject.Inject

class PacketsApi @Inject constructor(
    private val apiUrlProvider: ApiUrlProvider,
    private val requestManager: RequestManager
) {
    fun getPacketsList(): Single<PacketsList> {
        // toHttpUrl throws IllegalArgumentException if the joined string is not a valid http or
        // https URL; the builder is then built again unchanged.
        val builder = (apiUrlProvider.value + "products/limits").toHttpUrl().newBuilder()
        return requestManager.executeSingle(builder.build().get(), object : TypeToken<PacketsList>() {}, "data")
    }

    fun getPacketsPackage(categorySlug: String, geoType: String): Single<PacketsPackageBlock> {
        val map = hashMapOf("slug_id" to categorySlug, "geo_type" to geoType)
        // The two arguments go into the map passed to toUrl under the keys slug_id and geo_type,
        // rather than into the path.
        val builder = (apiUrlProvider.value + "products/limits/packages").toUrl(map)
        return requestManager.executeSingle(builder.get(), object : TypeToken<PacketsPackageBlock>() {}, "data")
    }

    fun getPacketsParams(): Single<TariffParams> {
        val builder = (apiUrlProvider.value + "products/limits/parameters").toHttpUrl().newBuilder()
        return requestManager.executeSingle(builder.build().get(), object : TypeToken<TariffParams>() {}, "data")
    }

    fun postCreatePacket(categorySlug: String, geoTypeId: String, packageId: String): Single<ProductPacket> {
        val builder = (apiUrlProvider.value + "products/limits/packages").toHttpUrl().newBuilder()
        // JSONObject.put returns the same object, so the chain fills one body, and toString turns
        // it into the string sent with post.
        val body = JSONObject()
            .put("slug_id", categorySlug)
            .put("geo_type", geoTypeId)
            .put("package_id", packageId)
            .toString()
        val post = builder.build().post(body)

        return requestManager.executeSingle(
            post, object : TypeToken<ProductPacket>() {}, "data"
        )
    }

    /**
     * Follows the same steps as postCreatePacket, but uses the products/limits/packets path and
     * sends product_id and packet_id in the body.
     */
    fun postProductCreatePacket(productId: String, packetId: String): Single<ProductPacket> {
        val builder = (apiUrlProvider.value + "products/limits/packets").toHttpUrl().newBuilder()
        val body = JSONObject()
            .put("product_id", productId)
            .put("packet_id", packetId)
            .toString()
        val post = builder.build().post(body)

        return requestManager.executeSingle(
            post, object : TypeToken<ProductPacket>() {}, "data"
        )
    }

    fun endPacket(packageId: String): Completable {
        // packageId goes into the path as it is: for "42" the URL is the base plus
        // "products/limits/42/end".
        val url = apiUrlProvider.value + "products/limits/$packageId/end"
        return requestManager.executeCompletable(url.toHttpUrl().newBuilder().build().put())
    }
}
