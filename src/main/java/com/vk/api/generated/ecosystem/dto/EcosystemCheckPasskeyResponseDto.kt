/*
 * Holds a passkey check reply, parsed by Gson and Parcelable for passing between Android
 * components.
 */
package com.vk.api.generated.ecosystem.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
public data class EcosystemCheckPasskeyResponseDto(
    @SerializedName("sid")
    public val sid: String,
    @SerializedName("next_step")
    public val nextStep: NextStepDto
) : Parcelable {
  @Parcelize
  public enum class NextStepDto(
    public val `value`: String
  ) : Parcelable {
    /**
     * Gson maps the JSON string "auth" to this constant by the annotation name, and value holds
     * the same string.
     */
    @SerializedName("auth")
    AUTH("auth"),
    @SerializedName("sms")
    SMS("sms"),
  }
}
