/*
 * Immutable set of category, user, search and site zone values plus a string map of field params.
 * Its constructor is private, so instances come only from the nested Builder. Callers chain
 * setters, each of which stores its value and returns the same Builder. They then call build,
 * which passes the builder's current fields into a new NativeAdParams.
 */
package com.selmetec.youla.nativead.data.model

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
	/**
	 * Every field starts as null except fieldParams, which starts as an empty map. build may be
	 * called more than once, and a setter called between two builds affects only the later
	 * instances.
	 */
	class Builder {
		private var categoryId: String? = null
		private var subcategoryId: String? = null
		private var categorySlugSeo: String? = null
		private var subcategorySlugSeo: String? = null
		private var vkId: String? = null
		private var userId: String? = null
		private var searchText: String? = null
		private var siteZoneId: Int? = null
		private var fieldParams: HashMap<String, String> = hashMapOf()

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

		/**
		 * The map is kept by reference, not copied, so later changes made by the caller appear in
		 * this builder and in every NativeAdParams built from it.
		 */
		fun setFieldParams(fieldParams: HashMap<String, String>): Builder {
			this.fieldParams = fieldParams
			return this
		}

		fun build(): NativeAdParams {
			return NativeAdParams(
				categoryId,
				subcategoryId,
				categorySlugSeo,
				subcategorySlugSeo,
				vkId,
				userId,
				searchText,
				siteZoneId,
				fieldParams
			)
		}
	}
}
