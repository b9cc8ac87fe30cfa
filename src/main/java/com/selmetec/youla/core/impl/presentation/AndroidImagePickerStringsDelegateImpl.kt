/*
 * Supplies the image picker's two user-facing messages from string resources, looking each one up
 * through ResourceProvider on every read instead of caching it.
 */
package com.selmetec.youla.core.impl.presentation

import com.selmetec.youla.core.R
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.delegate.AndroidImagePickerStringsDelegate
import javax.inject.Inject

class AndroidImagePickerStringsDelegateImpl @Inject constructor(
    private val resourceProvider: ResourceProvider
) : AndroidImagePickerStringsDelegate {

    override val activityNotFound: String
        get() = resourceProvider.getString(R.string.activity_not_found)

    override val galleryMaxCount: String
        get() = resourceProvider.getString(R.string.gallery_max_count)
}
