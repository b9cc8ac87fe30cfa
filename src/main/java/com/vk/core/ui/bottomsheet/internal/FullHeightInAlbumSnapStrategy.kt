/*
 * Sizes content from screen height and orientation, while the snap height is always the full
 * available height.
 */
package com.vk.core.ui.bottomsheet.internal

import android.content.Context
import com.vk.core.util.Screen

internal open class FullHeightInAlbumSnapStrategy(
  private val context: Context,
  private val percentInPortrait: Float,
) : ContentSnapStrategy() {

  protected fun getPercent() =
    if (Screen.isOrientationHorizontal(context)) 1f else percentInPortrait

  /**
   * For example, portrait 0.3 on a 2000 px screen gives (1 - 0.3) * 2000 = 1400, and landscape
   * uses 1f, giving 0.
   */
  override fun measureContentHeight(unusedHeight: Int, availableHeight: Int, parentWidth: Int) =
    ((1 - getPercent()) * Screen.height()).toInt()

  override fun measureSnapHeight(unusedHeight: Int, availableHeight: Int, parentWidth: Int) =
    availableHeight
}
