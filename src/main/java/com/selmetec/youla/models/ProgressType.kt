/*
 * Each progress kind carries a string resource id for its label.
 */
package com.selmetec.youla.models

import com.selmetec.youla.R

enum class ProgressType(val idRes: Int) {
    IMAGE(R.string.download_image),
    VIDEO(R.string.download_video),
    RENDER(R.string.render_video)
}
