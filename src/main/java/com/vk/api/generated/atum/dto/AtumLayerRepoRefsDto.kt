package com.vk.api.generated.atum.dto

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Links to layer props in repository.
 *
 * @property backgroundColor - Background color (path to repo).
 * @property cornerRadius - Corner radius (path to repo).
 * @property borderWidth - Border width (path to repo).
 * @property borderColor - Border color (path to repo).
 * @property clipsToBounds - Whether an element should cut its content by its borders. (path to repo)
 */
@Parcelize
public data class AtumLayerRepoRefsDto(
    @SerializedName("background_color")
    val backgroundColor: AtumRepositoryReferenceDto? = null,
    @SerializedName("corner_radius")
    val cornerRadius: AtumRepositoryReferenceDto? = null,
    @SerializedName("border_width")
    val borderWidth: AtumRepositoryReferenceDto? = null,
    @SerializedName("border_color")
    val borderColor: AtumRepositoryReferenceDto? = null,
    @SerializedName("clips_to_bounds")
    val clipsToBounds: AtumRepositoryReferenceDto? = null
) : Parcelable
