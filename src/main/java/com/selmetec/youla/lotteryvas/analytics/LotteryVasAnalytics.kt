/*
 * Declares the lottery feature's analytics events: screen shows and button, prize and card clicks.
 * Some events also carry the previous Source, a prize type or a product id.
 */
package com.selmetec.youla.lotteryvas.analytics

import com.selmetec.youla.analitycs.Source

interface LotteryVasAnalytics {

    fun lotteryOpenButtonClick()
    fun lotteryGetPrizeButtonClick()
    fun lotteryPopupNoPrizeShow(prevSource: Source)
    fun lotteryPopupNoPrizeButtonClick(prevSource: Source, hasProducts: Boolean)
    fun lotteryPopupChoosePrizeShow(prevSource: Source)
    fun lotteryPrizeClick()
    fun promocodePopupShow(prizeType: Int)
    fun promocodePopupButtonClick(prizeType: Int)
    fun promotionProductScreenShow()
    fun promotionProductCardClick(productId: String)

}
