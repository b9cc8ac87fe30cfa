/*
 * Converts any label to text by calling its toString.
 */
package com.github.ixvara.ganalytics.core

object SimpleLabelConverter: LabelConverter {
    override fun convert(label: Any) = label.toString()
}
