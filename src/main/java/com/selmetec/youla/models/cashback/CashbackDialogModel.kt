/*
 * Gson-mapped product and its dialog settings, carried by BannerLoaded events into
 * CashbackDialog.show.
 */
package com.selmetec.youla.models.cashback

import com.selmetec.youla.models.entity.ProductEntity
import com.google.gson.annotations.SerializedName

data class CashbackDialogModel(@field:SerializedName(value = "product") val product: ProductEntity, @field:SerializedName(value = "settings") val settings: CashbackDialogSettings)
