/*
 * Maps raw JSONObject user data into GetUserInfo user objects, and report-form parameters into
 * ReportFormData. toUser first calls prepareBirthDayField, which edits the caller's JSONObject in
 * place, so the bdate read afterwards already reflects the visibility rule.
 */
package com.vk.superapp.common.js.bridge.impl.data

import com.vk.superapp.browser.internal.data.BDateVisibility
import com.vk.superapp.sessionmanagment.api.domain.utils.emptyToNull
import com.vk.core.extensions.getBooleanOrNull
import com.vk.core.extensions.getFloatOrNull
import com.vk.core.extensions.getIntOrNull
import com.vk.core.extensions.getStringOrNull
import com.vk.dto.common.id.UserId
import com.vk.external.miniapp.net.app.WebImageSize
import com.vk.superapp.bridges.dto.ReportFormData
import com.vk.superapp.common.js.bridge.api.events.GetUserInfo
import com.vk.superapp.common.js.bridge.api.events.OpenReportForm
import org.json.JSONObject

/**
 * Changes the receiver in place. HIDE removes bdate. HIDE_YEAR drops the last dot-separated part,
 * so "12.5.1990" becomes "12.5", while a date with fewer than three parts is kept. A missing
 * bdate_visibility reaches parse as 0.
 */
internal fun JSONObject.prepareBirthDayField() {
   val visibility = BDateVisibility.parse(optInt("bdate_visibility"))

   if (has("bdate")) {
      if (visibility == BDateVisibility.HIDE)
         remove("bdate")
      if (visibility == BDateVisibility.HIDE_YEAR) {
         val bdate = getString("bdate")
         val tokens = bdate.split(".")
         if (tokens.size >= 3)
            put("bdate", tokens.dropLast(1).joinToString("."))
      }
   }
}

internal fun OpenReportForm.Parameters.toReportFormData(): ReportFormData {
   // Each id that is present is converted with toLong and wrapped in UserId, and an absent id
   // stays null.
   val user = userId?.let { UserId(it.toLong()) }
   val group = groupId?.let { UserId(it.toLong()) }
   val owner = ownerId?.let { UserId(it.toLong()) }
   return ReportFormData(
      type = type,
      target_user_id = user,
      target_group_id = group,
      data = adData,
      app_id = appId,
      owner_id = owner,
      content_id = itemId
   )
}

internal fun JSONObject.toUser(): GetUserInfo.Response.User {
   prepareBirthDayField()

   // Country and city are null when the key is missing or not an object, and their id and title
   // may each be null.
   val country: GetUserInfo.Response.User.Country? = optJSONObject("country")?.let {
      GetUserInfo.Response.User.Country(
         id = it.getIntOrNull("id"),
         title = it.getStringOrNull("title")
      )
   }

   val city: GetUserInfo.Response.User.City? = optJSONObject("city")?.let {
      GetUserInfo.Response.User.City(
         id = it.getIntOrNull("id"),
         title = it.getStringOrNull("title")
      )
   }

   // Code 1 gives MALE and 2 gives FEMALE, while a missing value or any other number gives ANY.
   val sexId = getIntOrNull("sex")
   val sex = when (sexId) {
      1 -> GetUserInfo.Response.User.Sex.MALE
      2 -> GetUserInfo.Response.User.Sex.FEMALE
      else -> GetUserInfo.Response.User.Sex.ANY
   }

   // When photoBase.emptyToNull() is non-null, photo sizes 200, 100 and 400 are built from this
   // base URL. The matching photo_* field is used only if the built url is null, or when there is
   // no base.
   val photoBase = optString("photo_base")

   // getLong and getString throw JSONException if id, first_name or last_name is missing.
   return GetUserInfo.Response.User(
      id = getLong("id"),
      firstName = getString("first_name"),
      lastName = getString("last_name"),
      photo200 = if (photoBase.emptyToNull() != null) WebImageSize.makeWebImageSizeFromBaseUrl(photoBase, 200).url
         ?: optString("photo_200") else optString("photo_200"),
      sex = sex,
      bdate = getStringOrNull("bdate"),
      bdateVisibility = getIntOrNull("bdate_visibility"),
      city = city,
      country = country,
      photo100 = if (photoBase.emptyToNull() != null) WebImageSize.makeWebImageSizeFromBaseUrl(photoBase, 100).url
         ?: optString("photo_100") else optString("photo_100"),
      photoMaxOrig = if (photoBase.emptyToNull() != null) WebImageSize.makeWebImageSizeFromBaseUrl(photoBase, 400).url
         ?: getStringOrNull("photo_max_orig") else getStringOrNull("photo_max_orig"),
      timezone = getFloatOrNull("timezone"),
      canAccessClosed = getBooleanOrNull("can_access_closed"),
      isClosed = getBooleanOrNull("is_closed")
   )
}
