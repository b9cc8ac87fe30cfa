/*
 * Parses a pair of colour strings into PromocodesData.BgColor for row gradients.
 */
package com.selmetec.youla.promocodes.presentation

import android.graphics.Color
import com.selmetec.youla.promocodes.domain.PromocodesData
import javax.inject.Inject

class PromocodesBgColorFactory @Inject constructor() {

    /**
     * If either string fails Color.parseColor, both colours fall back to a fixed pair, so a valid
     * and a default colour are never mixed.
     */
    fun create(colorFrom: String, colorTo: String): PromocodesData.BgColor = try {
            PromocodesData.BgColor(Color.parseColor(colorFrom), Color.parseColor(colorTo))
        }
        catch (t: Throwable) {
            PromocodesData.BgColor(Color.parseColor("#C573FF"), Color.parseColor("#6BB4FF"))
        }
}
