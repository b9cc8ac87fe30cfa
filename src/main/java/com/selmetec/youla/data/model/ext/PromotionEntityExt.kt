/*
 * Maps promotion rows between a Cursor and PromotionEntity, and writes a product's promotions
 * through a ContentResolver. Each row holds the promotion's own columns plus the flattened type_
 * columns that PromotionType's getCv writes and createPromotionType reads back from the same row.
 * savePromotionToDatabase parses a JSON array with Gson, deletes the product's existing rows, then
 * inserts each entity through save, which adds the product_id column.
 */
package com.selmetec.youla.data.model.ext

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import com.selmetec.youla.base.database.api.model.Promotion
import com.selmetec.youla.base.database.api.utils.buildContentUri
import com.selmetec.youla.utils.ktx.getInt
import com.selmetec.youla.utils.ktx.getLongOrNull
import com.selmetec.youla.data.model.promotion.PromotionEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

/**
 * Reads only the cursor's current row, so the caller must position the cursor first, and the
 * promotion type is built from that same row's type_ columns.
 */
@SuppressLint("Range")
fun Cursor.createPromotionEntity() : PromotionEntity =
        PromotionEntity().apply {
            id = getString(getColumnIndex("id"))
            promotionType = createPromotionType()
            status = getInt(getColumnIndex("status"))
            statusText = getString(getColumnIndex("status_text"))
            cost = getLong(getColumnIndex("cost"))
            // getLong cannot express NULL, so the column is checked first to keep a missing finish
            // time as null rather than a number.
            timeToFinish = if (isNull(getColumnIndex("time_to_finish"))) null else getLong(getColumnIndex("time_to_finish"))
            duration = getLong(getColumnIndex("duration"))
            infoText = getString(getColumnIndex("info_text"))
            infoTitle = getString(getColumnIndex("info_title"))
            autoProlong = PromotionEntity.promotionAutoProlong(this@createPromotionEntity)
            dateStart = getLongOrNull("date_start")
            dateEnd = getLongOrNull("date_end")
            source = getInt("source")
        }


fun PromotionEntity.getCv() =
        ContentValues().apply {
            put("id", id)
            if (promotionType != null) {
                putAll(promotionType.getCv())
            }
            put("status", status)
            put("status_text", statusText)
            put("cost", cost)
            put("info_text", infoText)
            put("info_title", infoTitle)
            // An explicit NULL is written so that createPromotionEntity reads timeToFinish back as
            // null.
            if (timeToFinish != null) put("time_to_finish", timeToFinish) else putNull("time_to_finish")
            put("date_start", dateStart)
            put("date_end", dateEnd)
            put("source", source)
            put("duration", duration)
            // Stored as false when autoProlong is absent.
            put("auto_prolong_can_prolong", autoProlong != null && autoProlong.canAutoProlong)
        }

fun PromotionEntity.save(resolver: ContentResolver, vararg args: String) {
        // Exactly one vararg is accepted and is taken as product_id, and zero or several arguments
        // throw.
        if (args.size == 1) {
            val cv = getCv()
            cv.put("product_id", args[0])
            resolver.insert(Promotion.URI.PROMOTION.buildContentUri(), cv)
        } else {
            throw IllegalArgumentException("PromotionEntity has no product_id argument ")
        }
}
fun ContentResolver.savePromotionToDatabase(
        gson: Gson, promotions: JSONArray?,
        productId: String) {
    val contentResolver = this
    val promotionObj = promotions
    if (promotionObj != null) {
        val promotionEntities: List<PromotionEntity> = gson.fromJson(
                promotionObj.toString(),
                object : TypeToken<List<PromotionEntity>>() {}.type
        )
        // Old rows are deleted only when the array has entries, so an empty array leaves the
        // product's stored promotions in place, while a null array clears them in the else branch.
        if (promotionEntities.isNotEmpty()) {
            contentResolver.delete(
                    Promotion.URI.PROMOTION.buildContentUri(),
                    "product_id = ? ",
                    arrayOf(productId)
            )
        }
        for (promotionEntity  in promotionEntities) {
            promotionEntity.save(contentResolver, productId)
        }
    } else {
        contentResolver.delete(
                Promotion.URI.PROMOTION.buildContentUri(),
                "product_id = ? ",
                arrayOf(productId)
        )
    }
}

