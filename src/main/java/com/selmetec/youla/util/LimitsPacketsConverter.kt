/*
 * Maps limits-side DTOs into tariff-side models. The public convert(PacketsData) builds a
 * ProductPacketsBlock by passing each nested part through a private convert overload chosen by its
 * parameter type. The category, geo type, packet list and both banners are each copied field by
 * field. convertProduct and convertVasProduct turn a single LimitsProduct into either a
 * TariffProduct or a VasProduct. The class keeps no state between calls.
 */
package com.selmetec.youla.util

import com.selmetec.youla.models.domain.PacketsData
import com.selmetec.youla.models.dto.LimitsB2bBanner
import com.selmetec.youla.models.dto.LimitsCategory
import com.selmetec.youla.models.dto.LimitsGeoType
import com.selmetec.youla.models.dto.LimitsPacket
import com.selmetec.youla.models.dto.LimitsProduct
import com.selmetec.youla.models.dto.VasProduct
import com.selmetec.youla.tariff.models.domain.TariffProduct
import com.selmetec.youla.tariff.models.dto.ProductPacketsBlock
import com.selmetec.youla.tariff.models.dto.ProductPacketsPackage
import com.selmetec.youla.tariff.models.dto.TariffB2bBanner
import com.selmetec.youla.tariff.models.dto.TariffCategory
import com.selmetec.youla.tariff.models.dto.TariffGeoTypes
import javax.inject.Inject

class LimitsPacketsConverter @Inject constructor() {

    /**
     * Keeps only id, image list, name, price and category; the owner id, single image URL and
     * subcategory that convertVasProduct reads are not carried into a TariffProduct.
     */
    fun convertProduct(product: LimitsProduct) =
            TariffProduct(
                    product.id,
                    product.imageList,
                    product.name,
                    product.price,
                    product.category
            )

    fun convertVasProduct(product: LimitsProduct) =
            VasProduct(
                    product.id,
                    product.ownerId,
                    product.imageUrl,
                    product.name,
                    product.price,
                    product.category,
                    product.subcategory
            )

    /**
     * b2bBanner and b2bThresholdBanner go through the same nullable banner overload, so either one
     * can come out null independently of the other.
     */
    fun convert(data: PacketsData): ProductPacketsBlock =
            ProductPacketsBlock(
                    data.listTitle,
                    data.listDescription,
                    data.offerUrl,
                    convert(data.category),
                    convert(data.geoType),
                    convert(data.packets),
                    convert(data.b2bBanner),
                    convert(data.b2bThresholdBanner)
            )

    private fun convert(category: LimitsCategory): TariffCategory =
            TariffCategory(
                    category.id,
                    category.title,
                    category.slug,
                    category.icon
            )

    /**
     * The title fills both the second and third constructor arguments and the last argument is
     * always false, so only id and title come from geoType.
     */
    private fun convert(geoType: LimitsGeoType): TariffGeoTypes =
            TariffGeoTypes(
                    geoType.id,
                    geoType.title,
                    geoType.title,
                    false
            )

    /**
     * A null packet list becomes an empty list rather than null, so ProductPacketsBlock always
     * gets a list; map keeps the packets in their original order.
     */
    private fun convert(packets: List<LimitsPacket>?): List<ProductPacketsPackage> =
            packets?.map(this::convert) ?: emptyList()

    /**
     * Returns null when no banner is given; otherwise the four banner fields are copied.
     */
    private fun convert(b2bBanner: LimitsB2bBanner?): TariffB2bBanner? =
            b2bBanner?.let {
                TariffB2bBanner(
                        b2bBanner.title,
                        b2bBanner.description,
                        b2bBanner.buttonText,
                        b2bBanner.thresholdCost
                )
            }

    /**
     * All eleven fields are passed positionally in constructor order, so swapping two arguments of
     * the same type here would still compile.
     */
    private fun convert(packet: LimitsPacket): ProductPacketsPackage =
        ProductPacketsPackage(
                packet.id,
                packet.title,
                packet.description,
                packet.size,
                packet.cost,
                packet.originalCost,
                packet.discount,
                packet.singleCost,
                packet.profit,
                packet.durationText,
                packet.dutarionDays
        )
}
