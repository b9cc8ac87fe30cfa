/*
 * Contract for an item identified by a non-null string slug.
 */
package com.selmetec.youla.interfaces

interface FieldItem {
    val slug: String
}
