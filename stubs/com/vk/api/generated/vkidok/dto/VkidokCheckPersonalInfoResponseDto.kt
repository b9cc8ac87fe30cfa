// Stand-in for the maker's generated API model com.vk.api.generated.vkidok.dto.VkidokCheckPersonalInfoResponseDto (an answer whose fields no caller reads).
package com.vk.api.generated.vkidok.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class VkidokCheckPersonalInfoResponseDto : Parcelable
