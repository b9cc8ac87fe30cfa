/*
 * Builds the DeliveryPointInfo shown in the details panel from a DeliveryPoint. The title is
 * picked by service type from string resources, badges become attribute chips, and work time and
 * description pass through. Price and cost are formatted into display strings by CostFormatter's
 * priceFormatter, and the caller's isAllowChoose is copied through unchanged.
 */
package com.selmetec.youla.delivery.impl.internal.presentation.point

import com.selmetec.youla.base.design_resources.R
import com.selmetec.youla.delivery.api.model.DeliveryPoint
import com.selmetec.youla.delivery.api.model.DeliveryPointBadge
import com.selmetec.youla.delivery.api.model.DeliveryServiceType
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.utils.CostFormatter
import javax.inject.Inject

class DeliveryPointInfoMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val costFormatter: CostFormatter,
) {

    /**
     * Only DISCOUNT badges become accent chips. Each badge keeps its own title as the chip text
     * and gets a fixed drawable for its type. Because the when is used as a value, a new badge
     * type will not compile until it has a branch here.
     */
    private fun DeliveryPointBadge.toAttribute() = when (type) {
        DeliveryPointBadge.Type.DISCOUNT ->
            DeliveryPointInfo.Attribute(
                icon = R.drawable.ic_coupon_16,
                text = title,
                isAccent = true,
            )
        DeliveryPointBadge.Type.DELIVERY_TIME -> DeliveryPointInfo.Attribute(
            icon = R.drawable.ic_delivery,
            text = title,
            isAccent = false,
        )
        DeliveryPointBadge.Type.FITTING_ROOM -> DeliveryPointInfo.Attribute(
            icon = R.drawable.ic_hanger_16,
            text = title,
            isAccent = false,
        )
    }

    /**
     * Any Unknown service, whatever it holds, gets the generic delivery-service title. Work time
     * is wrapped with a null holiday, so points mapped here never show the holiday line.
     */
    fun map(
        point: DeliveryPoint,
        isAllowChoose: Boolean,
    ): DeliveryPointInfo = DeliveryPointInfo(
        title = when (val service = point.service) {
            DeliveryServiceType.Boxberry -> resourceProvider
                .getString(com.selmetec.youla.delivery.impl.R.string.delivery_service_boxberry)
            DeliveryServiceType.Cdek -> resourceProvider
                .getString(com.selmetec.youla.delivery.impl.R.string.delivery_service_cdek)
            is DeliveryServiceType.Unknown -> resourceProvider
                .getString(com.selmetec.youla.delivery.impl.R.string.delivery_service)
        },
        address = point.address,
        attributes = point.badges.map { it.toAttribute() },
        workTime = point.worktime?.let { worktime ->
            DeliveryPointInfo.WorkTime(
                time = worktime,
                holiday = null,
            )
        },
        description = point.description,
        price = DeliveryPointInfo.Price(
            price = costFormatter.priceFormatter.format(
                cost = point.price,
                formatFreeString = false,
            ),
            discount = if (point.cost != 0L) {
                // A zero cost maps to null (no struck-out price) instead of a formatted zero; the
                // price is formatted even when zero.
                costFormatter.priceFormatter.format(
                    cost = point.cost,
                    formatFreeString = false,
                )
            } else {
                null
            }
        ),
        isAllowChoose = isAllowChoose,
    )
}
