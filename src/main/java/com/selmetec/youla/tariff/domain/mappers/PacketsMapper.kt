/*
 * Builds the adapter rows for a screen that lists a user's packets. It takes two inputs, the
 * packet lists and the banner data, and is an Rx BiFunction so it can combine two streams. When
 * every list is empty it returns only a banner that invites the user to create a packet, flagged
 * false. Otherwise it emits an active section (waiting packets first, then active ones) and an
 * inactive section, each under a text divider, flagged true. Each packet becomes one block:
 * createPacket fills it with a status header, a usage row and at most one action button, and
 * createBlock from BaseTariffMapper wraps it.
 */
package com.selmetec.youla.tariff.domain.mappers

import com.selmetec.youla.design.component.ButtonComponent
import com.selmetec.youla.design.view.recycler.itemdecorator.DividerItemDecorator
import com.selmetec.youla.features.tariff.R
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.models.entity.Icon
import com.selmetec.youla.tariff.domain.interactors.PacketsFlowInteractor
import com.selmetec.youla.tariff.models.dto.Packet
import com.selmetec.youla.tariff.models.dto.PacketsList
import com.selmetec.youla.tariff.models.dto.TariffBannerPacket
import com.selmetec.youla.tariff.models.dto.TariffBanners
import com.selmetec.youla.tariff.models.presentation.PacketCreateItem
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItem
import com.selmetec.youla.tariff.models.presentation.TariffActionBtnItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffHeaderBlockItem
import com.selmetec.youla.tariff.models.presentation.TariffPackItemMeta
import com.selmetec.youla.tariff.models.presentation.TariffPackRowColorSchema
import com.selmetec.youla.tariff.models.presentation.TariffPackRowItem
import com.selmetec.youla.tariff.models.presentation.TariffTextDividerItem
import com.selmetec.youla.utils.CostFormatter
import com.selmetec.youla.domain.provider.ResourceProvider
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class PacketsMapper
@Inject
constructor(
    private val resourceProvider: ResourceProvider,
    costFormatter: CostFormatter
): BaseTariffMapper(costFormatter, resourceProvider),
    BiFunction<PacketsList, TariffBanners, PacketsFlowInteractor.ListPacketsData> {

    // The returned flag is false only in the empty case, where the list holds just the create
    // banner.
    override fun apply(packets: PacketsList, banner: TariffBanners): PacketsFlowInteractor.ListPacketsData {
        val data = ArrayList<AdapterItem>()

        // waitingPackets is nullable, and isNullOrEmpty treats null like an empty list. All three
        // lists must be empty for the banner path.
        if (packets.activePackets.isEmpty() && packets.inactivePackets.isEmpty() && packets.waitingPackets.isNullOrEmpty()) {
            data.add(prepareCreatePacketBanner(banner.packet))
            return PacketsFlowInteractor.ListPacketsData(data, false)
        }

        // The active heading appears when either active or waiting packets exist, so a user with
        // only waiting packets still sees it.
        if (packets.activePackets.isNotEmpty() || packets.waitingPackets?.isNotEmpty() == true) {
            data.add(
                TariffTextDividerItem(
                    text = resourceProvider.getString(R.string.packets_active),
                    paddingTop = R.dimen.tariff_row_features_top_padding)
            )
            if (packets.waitingPackets != null) {
                // Waiting packets are placed in the active section, ahead of the active ones. They
                // are built with isActiveBlock true, so a failed payment gives them the pay-again
                // button as well.
                for (waitingPacket in packets.waitingPackets) {
                    data.add(createPacket(waitingPacket, isActiveBlock = true, isWaitingBlock = true))
                }
            }
            for (activePacket in packets.activePackets) {
                data.add(createPacket(activePacket, isActiveBlock = true, isWaitingBlock = false))
            }
        }

        // This section does not depend on the active one. When both lists are non-empty, its
        // heading follows the last active packet.
        if (packets.inactivePackets.isNotEmpty()) {
            data.add(
                TariffTextDividerItem(
                    text = resourceProvider.getString(R.string.packets_inactive),
                    paddingTop = R.dimen.tariff_row_features_top_padding)
            )
            for (inactivePacket in packets.inactivePackets) {
                data.add(createPacket(inactivePacket, isActiveBlock = false, isWaitingBlock = false))
            }
        }

        return PacketsFlowInteractor.ListPacketsData(data, true)
    }

    // Builds one packet block: a header coloured by status level, the usage row, then a button
    // chosen by block and payment state. A packet in the inactive block always gets the restore
    // button. A packet in the active block gets the pay-again button only when its payment failed,
    // and otherwise gets no button.
    private fun createPacket(packet: Packet, isActiveBlock: Boolean, isWaitingBlock: Boolean): AdapterItem {
        val data = ArrayList<AdapterItem>()

        data.add(
            TariffHeaderBlockItem(
                packet.header,
                packet.statusText,
                packet.category.icon.and,
                getStatusColor(getStatusLevel(packet, isActiveBlock, isWaitingBlock))
            )
        )
        data.add(transformPacketRow(packet.labelText, packet.icon, packet.usedText, packet.used, packet.size))

        // The restore meta carries category slug, geo type id, size and the B2B flag but no id,
        // while the pay-again meta below also passes packet.id.
        if (!isActiveBlock) {
            data.add(
                TariffActionBtnItem(
                    actionBtnTitle = resourceProvider.getString(R.string.packets_restore_packet),
                    buttonStyle = ButtonComponent.ButtonStyle.SECONDARY,
                    buttonSize = ButtonComponent.ButtonSize.SMALL,
                    marginTop = R.dimen.packet_action_btn_margin_top,
                    paddingStart = R.dimen.tariff_default_padding,
                    paddingEnd = R.dimen.tariff_default_padding,
                    paddingTop = R.dimen.tariff_default_padding,
                    paddingBottom = R.dimen.tariff_default_padding,
                    meta = TariffActionBtnItemMeta.Package(
                        categorySlug = packet.category.slug,
                        geoType = packet.geoType.id,
                        limitSize = packet.size,
                        isB2b = packet.isB2b
                    )
                )
            )
        } else if (packet.isPaymentFailed) {
            data.add(
                TariffActionBtnItem(
                    actionBtnTitle = resourceProvider.getString(R.string.packets_pay_replay_packet),
                    buttonStyle = ButtonComponent.ButtonStyle.BUY,
                    buttonSize = ButtonComponent.ButtonSize.SMALL,
                    marginTop = R.dimen.packet_action_btn_margin_top,
                    paddingStart = R.dimen.tariff_default_padding,
                    paddingEnd = R.dimen.tariff_default_padding,
                    paddingTop = R.dimen.tariff_default_padding,
                    paddingBottom = R.dimen.tariff_default_padding,
                    meta = TariffActionBtnItemMeta.Package(
                        categorySlug = packet.category.slug,
                        geoType = packet.geoType.id,
                        limitSize = packet.size,
                        isB2b = packet.isB2b,
                        id = packet.id
                    )
                )
            )
        }

        // The second divider argument is 0 exactly when no button was added (active block, payment
        // not failed) and 1 when a button follows the usage row.
        return createBlock(
            data,
            listOf(
                DividerItemDecorator(R.drawable.divider_horizontal_offset_16, if (isActiveBlock && !packet.isPaymentFailed) 0 else 1, 0)
            ),
            false,
            meta = TariffPackItemMeta.Empty()
        )
    }

    // Branches are tried in order, so a failed payment overrides the block. For example, a waiting
    // packet with isPaymentFailed misses the first three branches and gets 3, while the same
    // packet with payment not failed gets 4. An active-block packet gets 1 only when
    // packet.isActive is also true, otherwise 4. getStatusColor turns the level into the header
    // colour.
    private fun getStatusLevel(packet: Packet, isActiveBlock: Boolean, isWaitingBlock: Boolean): Int {
        return when {
            isWaitingBlock && !packet.isPaymentFailed -> 4
            isActiveBlock && packet.isActive && !packet.isPaymentFailed -> 1
            isActiveBlock && !packet.isPaymentFailed -> 4
            !isActiveBlock || packet.isPaymentFailed -> 3
            else -> 4
        }
    }

    // A null title or icon becomes an empty string. The value is alert-coloured only when used
    // equals size exactly, e.g. 5 of 5, while 3 of 5 stays secondary.
    private fun transformPacketRow(title: String?, icon: Icon?, usedText: String, used: Int, size: Int): TariffPackRowItem {
        return TariffPackRowItem(
            iconUrl = icon?.and ?: "",
            title = title ?: "",
            value = usedText,
            colorSchema = TariffPackRowColorSchema(
                titleColorRes = R.color.text_primary,
                valueColorRes = if (used == size) R.color.alert
                            else R.color.text_secondary)
        )
    }

    // The banner that invites a user without packets to create one; a missing banner leaves its
    // texts empty.
    private fun prepareCreatePacketBanner(packet: TariffBannerPacket?) = PacketCreateItem(
        description = packet?.descrtiption.orEmpty(),
        title = packet?.title.orEmpty(),
        accentButtonText = packet?.buttonText.orEmpty()
    )
}
