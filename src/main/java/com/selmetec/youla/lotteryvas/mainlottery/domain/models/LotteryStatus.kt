/*
 * Five lottery states; the declaration order fixes each ordinal.
 */
package com.selmetec.youla.lotteryvas.mainlottery.domain.models

enum class LotteryStatus {
    NOT_VALID, ACTIVE, WAITING_PAYMENT, NEED_BUY_VAS, NEED_CREATE_PRODUCT
}
