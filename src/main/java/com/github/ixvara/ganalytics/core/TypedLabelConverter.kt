/*
 * Converts labels of one type T; convert casts the label to T without checking.
 */
package com.github.ixvara.ganalytics.core

interface TypedLabelConverter<in T: Any>: LabelConverter {
    override fun convert(label: Any) = convertTyped(label as T)

    abstract fun convertTyped(label: T): String
}
