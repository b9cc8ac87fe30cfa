/*
 * Gson model of one coupon from the promocodes API. The nested BgColor, Button and Help classes
 * mirror nested JSON objects, and PromocodesRepository converts each instance into PromocodesData.
 */
package com.selmetec.youla.promocodes.data

import com.google.gson.annotations.SerializedName
import org.json.JSONObject

class PromocodesDto(@SerializedName("bg_color") val bgColor: BgColor,
                    @SerializedName("is_prototype") val isPrototype: Boolean,
                    @SerializedName("button") val button: Button,
                    @SerializedName("help") val help: Help,
                    @SerializedName("action") val action: JSONObject,
                    @SerializedName("cost") val cost: Long,
                    @SerializedName("date_expired") val dateExpired: Long,
                    @SerializedName("description") val description: String,
                    @SerializedName("image_url") val imageUrl: String,
                    @SerializedName("title") val title: String,
                    @SerializedName("discount_price") val discountPrice: Long?,
                    @SerializedName("id") val id: String?) {

    /**
     * Raw color strings; PromocodesBgColorFactory turns them into Ints during mapping.
     */
    class BgColor(@SerializedName("from") val from: String,
                  @SerializedName("to") val to: String)

    class Button(@SerializedName("text") val text: String)

    class Help(@SerializedName("button") val button: Button,
               @SerializedName("description") val description: String,
               @SerializedName("title") val title: String,
               @SerializedName("url") val url: String)
}
