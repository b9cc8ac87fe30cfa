/*
 * Both lookups depend on the cached A/B flag productMarkViewedLocalEnabled. When it is on, each
 * method asks the repository. When it is off, filterViewed returns an empty set and isViewed
 * returns false, so no product counts as viewed.
 */
package com.selmetec.youla.viewedproduct.domain

import com.selmetec.youla.config.api.AbConfigProvider
import com.selmetec.youla.viewedproduct.data.ViewedProductRepository
import java.util.Collections
import javax.inject.Inject

class ViewedProductCheckInteractor @Inject constructor(
        private val repository: ViewedProductRepository,
        private val abConfigProvider: AbConfigProvider
) {


    fun filterViewed(productIds: Collection<String>): Set<String> {
        return if (abConfigProvider.provideAbTestConfigCached().tests.productMarkViewedLocalEnabled) {
            repository.filterViewed(productIds)
        } else {
            // The database is not queried on this path.
            Collections.emptySet()
        }
    }

    fun isViewed(productId: String): Boolean {
        return if (abConfigProvider.provideAbTestConfigCached().tests.productMarkViewedLocalEnabled) {
            repository.isViewed(productId)
        } else {
            false
        }
    }
}
