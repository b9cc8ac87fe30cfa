/*
 * Adapter entry for a VK account with its ids, texts, logo flag and analytics type. It implements
 * AdapterItem but not AuthAdapterItem, so it is not Parcelable and cannot go into AuthState.items.
 * Equality and hashing cover all seven fields.
 */
package com.selmetec.youla.auth.presentation.model

import com.selmetec.youla.models.AdapterItem
import com.selmetec.youla.data.model.auth.AuthData
import com.selmetec.youla.models.list.AdapterItemMeta
import com.selmetec.youla.models.list.ITEM_META_EMPTY

class VkAccountItem(
   val youlaId: String,
   val title: String,
   val subTitle: String,
   val showVkLogo: Boolean,
   val imageUrl: String,
   val authData: AuthData,
   val vkAnalyticsType: Int
) : AdapterItem {

   override val meta: AdapterItemMeta get() = ITEM_META_EMPTY

   /**
    * The id is -1 for every instance, as in UserAuthItem.
    */
   override val stableId: Long get() = -1L

   override fun shouldCompareContents(): Boolean = true

   override fun contentsTheSame(item: AdapterItem): Boolean = item is VkAccountItem && item == this

   /**
    * Any two VkAccountItems count as the same item; contentsTheSame, through equals over every
    * field, is what tells them apart.
    */
   override fun itemsTheSame(item: AdapterItem): Boolean = item is VkAccountItem

   override fun equals(other: Any?): Boolean = if (this === other) {
      true
   } else {
      other is VkAccountItem &&
      youlaId == other.youlaId &&
      title == other.title &&
      subTitle == other.subTitle &&
      showVkLogo == other.showVkLogo &&
      imageUrl == other.imageUrl &&
      authData == other.authData &&
      vkAnalyticsType == other.vkAnalyticsType
   }

   override fun hashCode(): Int {
      var result = youlaId.hashCode()
      result = 31 * result + title.hashCode()
      result = 31 * result + subTitle.hashCode()
      // The Boolean adds 1 or 0, and vkAnalyticsType is added as is, matching the fields compared
      // in equals.
      result = 31 * result + (if (showVkLogo) 1 else 0)
      result = 31 * result + imageUrl.hashCode()
      result = 31 * result + authData.hashCode()
      result = 31 * result + vkAnalyticsType
      return result
   }

   override fun toString(): String {
      return "VkAccountItem" +
         "(youlaId=$youlaId, title=$title, subTitle=$subTitle, showVkLogo=$showVkLogo," +
         " imageUrl=$imageUrl, authData=$authData, vkAnalyticsType=$vkAnalyticsType)"
   }
}
