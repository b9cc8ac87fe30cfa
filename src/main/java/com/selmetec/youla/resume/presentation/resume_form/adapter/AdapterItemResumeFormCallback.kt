/*
 * Supplies change payloads for resume form items whose contents changed, so edit fields and
 * avatars get a targeted payload; every other case is left to the base callback.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter

import com.selmetec.youla.presentation.adapters.AdapterItemDiffItemCallback
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeAvatarItem
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeEditFieldItem

class AdapterItemResumeFormCallback : AdapterItemDiffItemCallback() {
    override fun getChangePayload(oldItem: AdapterItem, newItem: AdapterItem): Any? {
        return when {
            // Any two edit field items yield a payload carrying the new item, without comparing
            // their fields.
            oldItem is ResumeEditFieldItem && newItem is ResumeEditFieldItem -> {
                ResumeEditItemPayload(newItem)
            }
            oldItem is ResumeAvatarItem && newItem is ResumeAvatarItem -> {
                val oldAvatar = oldItem.image
                val newAvatar = newItem.image
                // A missing image on either side falls back to the base payload.
                if (oldAvatar != null && newAvatar != null) {
                    // Progress-only payload when both images keep the same hash or go from
                    // non-network to network; e.g. network=false to true with different hashes
                    // takes it, while true to false with different hashes falls through.
                    if (oldAvatar.hash == newAvatar.hash
                        || (!oldAvatar.network && newAvatar.network)) {
                        AvatarProgressPayload(oldItem.progressInfo, newItem.progressInfo)
                    } else {
                        super.getChangePayload(oldItem, newItem)
                    }
                } else {
                    super.getChangePayload(oldItem, newItem)
                }
            }
            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
