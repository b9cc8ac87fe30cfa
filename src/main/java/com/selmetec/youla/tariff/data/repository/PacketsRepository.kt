package com.selmetec.youla.tariff.data.repository

import com.selmetec.youla.tariff.data.api.PacketsApi
import com.selmetec.youla.tariff.data.cache.ProductPacketsCache
import com.selmetec.youla.tariff.models.dto.PacketsList
import com.selmetec.youla.tariff.models.dto.PacketsPackageBlock
import com.selmetec.youla.tariff.models.dto.ProductPacket
import com.selmetec.youla.tariff.models.dto.ProductPacketsBlock
import com.selmetec.youla.tariff.models.dto.TariffCategory
import com.selmetec.youla.tariff.models.dto.TariffGeoTypes
import com.selmetec.youla.tariff.models.dto.TariffParams
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Inject

/**
 * Limit packets: the user's packets, the packages on sale for a category and geo type, buying and
 * ending a packet. The limit parameters (categories and geo types) are loaded once and kept until
 * clear; the packages offered for one product come from ProductPacketsCache, filled by the limits
 * flow before it opens the packets screen.
 */
class PacketsRepository @Inject constructor(
    private val packetsApi: PacketsApi,
    private val productPacketsCache: ProductPacketsCache
) {

    private val params = AtomicReference<TariffParams?>()

    fun clear() {
        params.set(null)
    }

    fun getPacketsList(): Single<PacketsList> = packetsApi.getPacketsList()

    fun getPacketsPackage(categorySlug: String, geoType: String): Single<PacketsPackageBlock> =
        packetsApi.getPacketsPackage(categorySlug, geoType)

    fun getPacketsParams(): Single<TariffParams> = Single.defer {
        params.get()?.let { Single.just(it) }
            ?: packetsApi.getPacketsParams().doOnSuccess { params.set(it) }
    }

    fun getTariffCategories(): Single<List<TariffCategory>> =
        getPacketsParams().map { it.categories }

    /**
     * Disabled geo types are left out.
     */
    fun getTariffGeoTypes(): Single<List<TariffGeoTypes>> =
        getPacketsParams().map { it.geoTypes.filter { type -> !type.disabled } }

    /**
     * Case-insensitive prefix match on the title; an empty query keeps every enabled geo type.
     */
    fun findTariffGeoType(str: String): Single<List<TariffGeoTypes>> =
        getTariffGeoTypes().map { types ->
            val query = str.lowercase(Locale.getDefault())
            types.filter { it.title.lowercase(Locale.getDefault()).startsWith(query) }
        }

    /**
     * Fails with IllegalStateException when the limits flow stored no packages.
     */
    fun loadProductPackages(): Single<ProductPacketsBlock> = Single.fromCallable {
        productPacketsCache.get() ?: throw IllegalStateException("no product packets stored")
    }

    fun createPacket(categorySlug: String, geoTypeId: String, packageId: String): Single<ProductPacket> =
        packetsApi.postCreatePacket(categorySlug, geoTypeId, packageId)

    fun createProductPacket(productId: String, packetId: String): Single<ProductPacket> =
        packetsApi.postProductCreatePacket(productId, packetId)

    fun endPacket(packetId: String): Completable = packetsApi.endPacket(packetId)
}
