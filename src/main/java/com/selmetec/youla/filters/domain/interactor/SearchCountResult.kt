/*
 * States for the results button: loading, or ready text.
 */
package com.selmetec.youla.filters.domain.interactor

sealed class SearchCountResult {
    class Loading : SearchCountResult()
    data class TextButton(val text: String) : SearchCountResult()
}
