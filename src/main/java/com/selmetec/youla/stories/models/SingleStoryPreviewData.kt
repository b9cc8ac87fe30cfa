/*
 * Sealed set of preview inputs; the single case holds a userId.
 */
package com.selmetec.youla.stories.models

import androidx.annotation.Keep

sealed class SingleStoryPreviewData {

    @Keep
    data class User(val userId: String) : SingleStoryPreviewData()

}
