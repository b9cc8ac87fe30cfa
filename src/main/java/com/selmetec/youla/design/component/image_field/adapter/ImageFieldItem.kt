/*
 * The identity and content checks that ImageFieldDiffCallback relies on for each item.
 */
package com.selmetec.youla.design.component.image_field.adapter

interface ImageFieldItem {
    fun itemsTheSame(item: ImageFieldItem): Boolean
    fun contentsTheSame(item: ImageFieldItem): Boolean
}
