/*
 * Holds the targeting values for a native ad request as nullable fields plus a map of field
 * parameters. Instances can only be made through the nested Builder, because the constructor is
 * private. Callers set any subset of values, chaining the setters since each returns the same
 * Builder, then call build to copy the current values into a new NativeAdParams.
 */
package com.selmetec.youla.adverts.impl.internal.data

class NativeAdParams private constructor(
    val categoryId: String?,
    val subcategoryId: String?,
    val categorySlugSeo: String?,
    val subcategorySlugSeo: String?,
    val vkId: String?,
    val userId: String?,
    val searchText: String?,
    val siteZoneId: Int?,
    val fieldParams: HashMap<String, String>
) {

    class Builder {
        private var categoryId: String? = null
        private var subcategoryId: String? = null
        private var categorySlugSeo: String? = null
        private var subcategorySlugSeo: String? = null
        private var vkId: String? = null
        private var userId: String? = null
        private var searchText: String? = null
        private var siteZoneId: Int? = null
        /**
         * Starts as an empty map, so a built instance has a non-null fieldParams even when
         * setFieldParams is never called.
         */
        private var fieldParams: HashMap<String, String> = HashMap()

        fun setCategoryId(categoryId: String?): Builder {
            this.categoryId = categoryId
            return this
        }

        fun setSubcategoryId(subcategoryId: String?): Builder {
            this.subcategoryId = subcategoryId
            return this
        }

        fun setCategorySlugSeo(categorySlugSeo: String?): Builder {
            this.categorySlugSeo = categorySlugSeo
            return this
        }

        fun setSubcategorySlugSeo(subcategorySlugSeo: String?): Builder {
            this.subcategorySlugSeo = subcategorySlugSeo
            return this
        }

        fun setVkId(vkId: String?): Builder {
            this.vkId = vkId
            return this
        }

        fun setUserId(userId: String?): Builder {
            this.userId = userId
            return this
        }

        fun setSearchText(searchText: String?): Builder {
            this.searchText = searchText
            return this
        }

        fun setSiteZoneId(siteZoneId: Int?): Builder {
            this.siteZoneId = siteZoneId
            return this
        }

        fun setFieldParams(fieldParams: HashMap<String, String>): Builder {
            // Keeps a reference to the caller's map rather than a copy, so later changes to that
            // map show up in every NativeAdParams built from it.
            this.fieldParams = fieldParams
            return this
        }

        fun build(): NativeAdParams {
            // Any value never set stays null, and build can be called more than once to get
            // further instances sharing the same field map.
            return NativeAdParams(categoryId, subcategoryId, categorySlugSeo, subcategorySlugSeo, vkId, userId, searchText, siteZoneId, fieldParams)
        }

    }

}
