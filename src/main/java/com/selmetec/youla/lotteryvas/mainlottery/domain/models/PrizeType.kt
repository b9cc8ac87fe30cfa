/*
 * Prize types carry fixed ids 1 to 3, unlike their zero-based ordinals.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.models

enum class PrizeType(val id: Int) {
    MONEY(1), PROMOCODE(2), SUPERPRIZE(3)
}
