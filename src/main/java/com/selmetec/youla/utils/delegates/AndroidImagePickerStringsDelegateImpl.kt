/*
 * Reads both media picker messages from string resources through ResourceProvider on each access;
 * nothing is cached here.
 */
package com.selmetec.youla.utils.delegates

import com.selmetec.youla.core.R
import com.selmetec.youla.utils.ResourceProvider
import javax.inject.Inject

class AndroidImagePickerStringsDelegateImpl @Inject constructor(
    private val resourceProvider: ResourceProvider
) : AndroidImagePickerStringsDelegate {
    override val activityNotFound: String
        get() = resourceProvider.getString(R.string.no_app_for_intent)

    override val galleryMaxCount: String
        get() = resourceProvider.getString(R.string.gallery_max_count)
}
