/*
 * Gson-mapped implementation of TariffPayResponse that reads infoResponse from the reply's "info"
 * key.
 */
package com.selmetec.youla.models.dto

import com.selmetec.youla.data.model.InfoResponse
import com.google.gson.annotations.SerializedName

class TariffPayResponseImpl(@SerializedName("info") override val infoResponse: InfoResponse) : TariffPayResponse
