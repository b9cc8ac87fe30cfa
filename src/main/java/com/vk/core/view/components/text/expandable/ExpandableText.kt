/*
 * Holds shared defaults for expandable text: three collapsed lines and theme attributes for the
 * background and link colors.
 */
package com.vk.core.view.components.text.expandable

import com.vk.core.ui.design.palette.R

internal object ExpandableText {

    val defaultMaxCollapsedLines = 3

    val backgroundColor: Int = R.attr.vk_ui_background_content

    val expandTextColor: Int = R.attr.vk_ui_text_link
}
