/*
 * Turns a StoryAttachDto into a StoryAttach, or returns null when neither action nor data holds
 * anything. Gson parses the data into a typed attachment chosen by the numeric type, and the
 * action becomes an org.json JSONObject route.
 */
package com.selmetec.youla.stories.models

import com.selmetec.youla.stories.models.dto.StoryAttachDto
import com.google.gson.Gson
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import io.reactivex.functions.Function
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class StoryAttachMapper @Inject constructor(private val gson: Gson) : Function<StoryAttachDto, StoryAttach> {

    @Throws(JSONException::class)
    override fun apply(attachDto: StoryAttachDto): StoryAttach? {
        // Empty means missing, JSON null or an object with no keys; arrays and primitives count as
        // present.
        val isDataEmpty = attachDto.data == null
                || attachDto.data is JsonNull
                || attachDto.data is JsonObject && attachDto.data!!
                        .asJsonObject.size() == 0

        val isActionEmpty = attachDto.action == null
                || attachDto.action is JsonNull

        if (isActionEmpty && isDataEmpty) return null

        val attachment = if (!isDataEmpty) {
            when(attachDto.type) {
                // Only type 2 yields a product; other types leave data null but keep any route.
                2 -> gson.fromJson(attachDto.data.toString(), StoryAttach.AttachmentData.ProductAttachment::class.java)
                else -> null
            }
        }
        else {
            null
        }

        // An action that is not a JSON object makes JSONObject throw JSONException.
        val routeJson = if (!isActionEmpty) JSONObject(attachDto.action.toString()) else null

        return StoryAttach(attachDto.buttonText, routeJson, attachment)
    }
}
