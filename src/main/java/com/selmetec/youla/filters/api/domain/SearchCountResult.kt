/*
 * Button text or loading state; Loading is a plain class, so match it with is.
 */
package com.selmetec.youla.filters.api.domain

sealed class SearchCountResult {
    data class TextButton(val text: String) : SearchCountResult()
    class Loading : SearchCountResult()
}
