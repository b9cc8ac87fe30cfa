/*
 * Maps a packages response: the limit package title, description and list, plus value-added
 * service titles, descriptions and packages, each read by Gson from its annotated key.
 */
package com.selmetec.youla.tariff.models.dto

import com.google.gson.annotations.SerializedName

class TariffPackages(
    @SerializedName("limit_packages_title")
    val title: String,
    @SerializedName("limit_packages_description")
    val description: String,
    @SerializedName("packages")
    val packages: List<TariffLimitPackage>,
    @SerializedName("vas_packages_titles")
    val vasTitles: TariffVasTexts,
    @SerializedName("vas_packages_descriptions")
    val vasDescriptions: TariffVasTexts,
    @SerializedName("vas")
    val vas: TariffVasPackages
)
