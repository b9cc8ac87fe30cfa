// Stand-in for the maker's generated API answer of an OTP check (com.vk.api.generated.ecosystem.dto.EcosystemCheckOtpResponseDto).
// Its callers only pass it on and map its next-step value, so no fields and no step names are declared.
package com.vk.api.generated.ecosystem.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public class EcosystemCheckOtpResponseDto : Parcelable {

    @Parcelize
    public enum class NextStepDto(
        public val `value`: String
    ) : Parcelable
}
