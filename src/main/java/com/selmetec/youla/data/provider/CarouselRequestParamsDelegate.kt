/*
 * Builds a string-to-string request parameter map from an optional filter key.
 */
package com.selmetec.youla.data.provider

interface CarouselRequestParamsDelegate {

    fun provide(filterKey: String?): Map<String, String>
}
