/*
 * Builds one comma-separated display address from an ExtendedLocation and optional AddressParts.
 * fullAddress uses either the bare description or the locality, street, street number, block and
 * building, then drops blank entries and joins the rest. The block and building labels come from
 * string resources, are lowercased, and are looked up once on first use.
 */
package com.selmetec.youla.location.geo.impl.internal.domain.mapper

import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.location.common.data.model.ExtendedLocation
import com.selmetec.youla.location.geo.api.domain.AddressMapper
import com.selmetec.youla.location.geo.api.domain.AddressParts
import com.selmetec.youla.location.geo.impl.R

import javax.inject.Inject

internal class AddressMapperImpl @Inject constructor(
    private val rp: ResourceProvider
) : AddressMapper {

    /**
     * Lazy, so each label is looked up at most once per instance, and only when a block or
     * building value is actually present.
     */
    private val blockLabel by lazy { resolveBlockLabel() }
    private val buildingLabel by lazy { resolveBuildingLabel() }

    private fun resolveBlockLabel(): String =
        rp.getString(R.string.block_number).lowercase()

    private fun resolveBuildingLabel(): String =
        rp.getString(R.string.building).lowercase()

    /**
     * The result starts with a space, then the label and the value; this prefix is not trimmed
     * before joining.
     */
    private fun AddressParts?.formatBlock() = this?.block?.let { " $blockLabel $it" }

    private fun AddressParts?.formatBuilding() = this
        ?.building
        ?.takeIf(String::isNotBlank)
        ?.let { "$buildingLabel $it" }

    private fun ExtendedLocation.formatStreetNumber() = details
        ?.streetNumber
        ?.takeIf(String::isNotBlank)

    @JvmOverloads
    override fun fullAddress(el: ExtendedLocation, parts: AddressParts?): String? =
        el
            .run {
                // With a null or blank street, only the description is used and the locality and
                // number parts are ignored; a null description then filters to an empty list, so
                // the method returns null.
                if (details?.street.isNullOrBlank())
                    listOf(el.description)
                else
                    listOf(
                        locality,
                        details?.street,
                        formatStreetNumber(),
                        parts.formatBlock(),
                        parts.formatBuilding()
                    )
            }
            .filter { !it.isNullOrBlank() }
            .takeIf(List<String?>::isNotEmpty)
            ?.joinToString(", ")
}
