/*
 * Converts a promotion's type between the type_-prefixed columns of a promotion row and a
 * PromotionType. createPromotionType reads these columns from the cursor's current row. getCv
 * produces the values that PromotionEntity's getCv merges into its own ContentValues, so both
 * sides must use the same column names.
 */
package com.selmetec.youla.data.model.ext

import android.annotation.SuppressLint
import android.content.ContentValues
import android.database.Cursor
import com.selmetec.youla.data.model.entity.Icon
import com.selmetec.youla.data.model.promotion.PromotionType

/**
 * Columns are looked up by name, and the lint Range warning about getColumnIndex possibly
 * returning -1 is suppressed here.
 */
@SuppressLint("Range")
fun Cursor.createPromotionType() : PromotionType =
        PromotionType().apply {
            id = getLong(getColumnIndex("type_id"))
            name = getString(getColumnIndex("type_name"))
            alias = getString(getColumnIndex("type_alias"))
            popupUrl = getString(getColumnIndex("type_popup_url"))
            // Each icon is built by wrapping the stored URL string in an Icon.
            mainIcon = Icon(getString(getColumnIndex("type_icon_url")))
            popupIcon = Icon(getString(getColumnIndex("type_icon_popup_url")))
            description  = getString(getColumnIndex("type_description"))
            priceMin = getLong(getColumnIndex("type_price_min"))
            originalPriceMin  = getLong(getColumnIndex("type_original_price_min"))
            priceDiscount  = getLong(getColumnIndex("type_price_discount"))
            discount  = getInt(getColumnIndex("type_discount"))
            bonusPercent  = getInt(getColumnIndex("type_bonus_percent"))

            bonusCostFrom  = getLong(getColumnIndex("type_bonus_cost_from"))
            bonusCountFrom  = getInt(getColumnIndex("type_bonus_count_from"))
        }

fun PromotionType.getCv() =
        ContentValues().apply {
            // These keys must match the ones read in createPromotionType for a saved row to
            // round-trip.
            put("type_id", id)
            put("type_alias", alias)
            put("type_name", name)
            put("type_popup_url", popupUrl)
            put("type_description", description)
            put("type_icon_url", iconUrl)
            put("type_icon_popup_url", iconPopupUrl)
            put("type_price_min", priceMin)
            put("type_original_price_min", originalPriceMin)
            put("type_price_discount", priceDiscount)
            put("type_discount", discount)
            put("type_bonus_percent", bonusPercent)
            put("type_bonus_cost_from", bonusCostFrom)
            put("type_bonus_count_from", bonusCountFrom)
        }
