/*
 * Holds a commission rule and a delivery list, and gives the amount left after commission.
 * getDeliveryByType and mergeDelivery both work on the deliveries list, and mergeDelivery changes
 * its Delivery objects in place.
 */
package com.selmetec.youla.domain.model

import android.os.Parcelable
import android.text.TextUtils
import com.selmetec.youla.data.model.delivery.Delivery
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize

@Parcelize
class PaymentConfig(
    val commissionType: CommissionType?,
    var commissionValue: Float,
    val deliveries: List<Delivery>?,
    val explanationDefaultText: String
) : Parcelable {
    enum class CommissionType {
        Percent, Fix
    }

    /** Call form of explanationDefaultText for callers written against the getter. */
    @JvmName("explanationDefaultTextCall")
    fun getExplanationDefaultText(): String = explanationDefaultText

    fun getCostWithCommission(cost: Double): Double {
        // The cost is cut, not rounded, to two decimals: 1000.567 becomes 1000.56. With no
        // commissionType, this is the result.
        var totalCost = BigDecimal.valueOf(cost).setScale(2, BigDecimal.ROUND_DOWN)
        commissionType?.let {
            when (it) {
                CommissionType.Percent -> {
                    // A commissionValue of 5 gives k = 0.95, which is also cut to two decimals, so
                    // 1000.56 becomes 950.532.
                    val k: Float = (100f - commissionValue) / 100f
                    totalCost = totalCost.multiply(
                        BigDecimal("" + k).setScale(
                            2,
                            BigDecimal.ROUND_DOWN
                        )
                    )
                }
                CommissionType.Fix -> {
                    // This uses the raw cost, so the two-decimal cut is skipped.
                    totalCost = BigDecimal(cost - commissionValue)
                }
            }
        }
        return totalCost.toDouble()
    }

    /**
     * Returns the first delivery of the matching type, or null.
     */
    fun getDeliveryByType(deliveryType: String): Delivery? {
        deliveries?.let { deliveries ->
            for (delivery in deliveries) {
                if (deliveryType == delivery.type) {
                    return delivery
                }
            }
        }
        return null
    }

    /**
     * deliveries must be non-null, or !! throws. When several other deliveries share a type, each
     * one updates the fields in turn, in list order.
     */
    fun mergeDelivery(otherDeliveries: List<Delivery>) {
        for (delivery in deliveries!!) {
            if (delivery != null && !TextUtils.isEmpty(delivery.type)) {
                for (otherDelivery in otherDeliveries) {
                    if (delivery.type == otherDelivery.type) {
                        delivery.updateFields(otherDelivery.fields)
                    }
                }
            }
        }
    }
}
