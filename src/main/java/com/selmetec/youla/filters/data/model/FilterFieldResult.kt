/*
 * Sealed base for filter field results; its subclasses must share this package and module.
 */
package com.selmetec.youla.filters.data.model

sealed class FilterFieldResult
