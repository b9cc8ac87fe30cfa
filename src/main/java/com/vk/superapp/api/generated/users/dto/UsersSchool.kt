package com.vk.superapp.api.generated.users.dto

import com.google.gson.annotations.SerializedName

/**
 * @param city - city identifier
 * @param class - school class
 * @param country - country identifier
 * @param id - school identifier
 * @param name - school name
 * @param type - school type id
 * @param typeStr - school type name
 * @param yearFrom - year of admission
 * @param yearGraduated - year of graduation
 * @param yearTo - end year
 * @param speciality - speciality
 */
public data class UsersSchool(
    @SerializedName("city")
    public val city: Int? = null,
    @SerializedName("class")
    public val `class`: String? = null,
    @SerializedName("country")
    public val country: Int? = null,
    @SerializedName("id")
    public val id: String? = null,
    @SerializedName("name")
    public val name: String? = null,
    @SerializedName("type")
    public val type: Int? = null,
    @SerializedName("type_str")
    public val typeStr: String? = null,
    @SerializedName("year_from")
    public val yearFrom: Int? = null,
    @SerializedName("year_graduated")
    public val yearGraduated: Int? = null,
    @SerializedName("year_to")
    public val yearTo: Int? = null,
    @SerializedName("speciality")
    public val speciality: String? = null,
)
