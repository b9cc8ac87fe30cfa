/*
 * Contract for the two analytics events that the categories code reports: a feed auto-load click
 * and a top categories display.
 */
package com.selmetec.youla.categories.impl.dependencies

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.data.model.category.Category

interface PublishProductAnalytics {

    fun autoLoadFeedClick()

    /**
     * The list is reported as the caller passes it, and sourceScreen may be null.
     */
    fun topCategoriesShow(categories: List<Category>, sourceScreen: SourceScreen?)
}
