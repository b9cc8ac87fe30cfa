/*
 * Builds a content URL from the base address, the filter's top category slug and the last child
 * category's slug, which is left out when that child is fake.
 */
package com.selmetec.youla.nativead.loaders

import com.selmetec.youla.filters.data.model.Filter
import javax.inject.Inject

class AdNativeContentUrlDelegate @Inject constructor() {

    fun createContentUrl(filter: Filter): String {
        val parentSlug = "$SLASH${filter.category.slugSeo}"
        // For example, slug "cars" with a real child "trucks" gives the base followed by
        // "/cars/trucks".
        val subcategorySlug = filter.category.lastChildCategory.let {
            if (it.isFake) "" else "$SLASH${it.slugSeo}"
        }
        return "$BASE_URL$parentSlug$subcategorySlug"
    }

    companion object {
        private const val SLASH = "/"
        private const val BASE_URL = "https://classifieds.example/moskva"
    }
}
