/*
 * Holds the paragraph spacing, in pixels, for paragraph styling.
 */
package com.vk.typography.paragraph

import androidx.annotation.Px

internal class ParagraphConfig(@Px val spacing: Int) {

}
