/*
 * Sealed root for results of editing a filter field, matched when the field tree is updated.
 */
package com.selmetec.youla.impl.internal.data.model

sealed class FilterFieldResult
