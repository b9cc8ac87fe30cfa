/*
 * Holds people-search filters (gender, age range, relationship status) on top of the location
 * filters kept by SearchParams. Equality, hashing, default checks, reset and copy all cover the
 * same four fields, plus the superclass state. copy builds a fresh instance and fills it through
 * setParams, which lets the superclass copy its own fields first. toLocalizedString turns the
 * filters that are not default into a summary line, and returns null when every filter is default.
 */
package com.vk.search.models

import android.content.Context
import com.vk.core.serialize.Serializer
import com.vk.search.R
import com.vk.superapp.api.dto.common.SearchParams

class VkPeopleSearchParams : SearchParams() {

    companion object {
        /**
         * Gender codes; 0 means no gender filter and is also the default.
         */
        const val GENDER_ANY = 0
        const val GENDER_FEMALE = 1
        const val GENDER_MALE = 2
        const val GENDER_DEFAULT = GENDER_ANY
        /**
         * An age of 0 means that bound is unset; isDefault and toLocalizedString both treat 0 as
         * absent.
         */
        const val AGE_DEFAULT = 0
        const val AGE_MIN = 14
        const val AGE_MAX = 80
        const val AGE_DIFF = 13

        val DEFAULT_RELATIONSHIPS = VkRelation.none

        @JvmField
        val CREATOR = object : Serializer.Creator<VkPeopleSearchParams> {

            override fun createFromSerializer(s: Serializer): VkPeopleSearchParams {
                return VkPeopleSearchParams()
            }

            override fun newArray(size: Int): Array<VkPeopleSearchParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    var gender = GENDER_DEFAULT
    var ageFrom = AGE_DEFAULT
    var ageTo = AGE_DEFAULT
    var relationships: VkRelation = DEFAULT_RELATIONSHIPS

    /**
     * The new instance starts at defaults, then setParams overwrites the superclass state and all
     * four fields from this object.
     */
    fun copy(): VkPeopleSearchParams = VkPeopleSearchParams().apply { setParams(this@VkPeopleSearchParams) }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match rather than an is-check, so an instance of a subclass
        // never equals an instance of this class.
        if (VkPeopleSearchParams::class.java != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as VkPeopleSearchParams

        if (gender != other.gender) return false
        if (ageFrom != other.ageFrom) return false
        if (ageTo != other.ageTo) return false
        if (relationships != other.relationships) return false

        return true
    }

    /**
     * Hashes the same four fields that equals compares, on top of the superclass hash, so equal
     * objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + gender
        result = 31 * result + ageFrom
        result = 31 * result + ageTo
        result = 31 * result + relationships.hashCode()
        return result
    }

    override fun isDefault(): Boolean {
        return (super.isDefault()
                && gender == GENDER_DEFAULT
                && ageFrom == AGE_DEFAULT
                && ageTo == AGE_DEFAULT
                && relationships == DEFAULT_RELATIONSHIPS)
    }

    override fun reset() {
        super.reset()
        gender = GENDER_DEFAULT
        ageFrom = AGE_DEFAULT
        ageTo = AGE_DEFAULT
        relationships = DEFAULT_RELATIONSHIPS
    }

    /**
     * Precondition: sp must be a VkPeopleSearchParams, or the cast throws ClassCastException after
     * the superclass has already copied its part.
     */
    override fun <T : SearchParams> setParams(sp: T) {
        super.setParams(sp)
        val spEx = sp as VkPeopleSearchParams
        gender = spEx.gender
        ageFrom = spEx.ageFrom
        ageTo = spEx.ageTo
        relationships = spEx.relationships
    }

    /**
     * Example: male, ageFrom 18, ageTo 0 and relationships left at default gives the country/city
     * parts, then the male label, then "<from> 18".
     */
    override fun toLocalizedString(context: Context): String? {
        if (isDefault()) {
            return null
        }
        val builder = SearchParams.LocalizedStringBuilder()
        fillLocalizedStringWithCountryAndCity(builder)
        if (gender == GENDER_MALE) {
            builder.addPart(context.getString(R.string.vk_discover_search_gender_male))
        } else if (gender == GENDER_FEMALE) {
            builder.addPart(context.getString(R.string.vk_discover_search_gender_female))
        }
        val from = context.getString(R.string.vk_from)
        val to = context.getString(R.string.vk_to)
        // Both bounds set gives "<from> 18 <to> 30"; if only one is set, only that side is shown.
        if (ageFrom != AGE_DEFAULT && ageTo != AGE_DEFAULT) {
            builder.addPart("$from $ageFrom $to $ageTo")
        } else if (ageFrom != AGE_DEFAULT) {
            builder.addPart("$from $ageFrom")
        } else if (ageTo != AGE_DEFAULT) {
            builder.addPart("$to $ageTo")
        }
        // The male flag is passed only when gender is male; female and any both pass false.
        if (relationships != DEFAULT_RELATIONSHIPS) {
            builder.addPart(
                    relationships.getName(
                            context,
                            gender == GENDER_MALE
                    )
            )
        }
        return builder.toString()
    }
}
