/*
 * Holds the old and new avatar progress info that the form's diff callback emits when an avatar
 * change is reduced to a progress change.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter

import com.selmetec.youla.design.component.circular_progress.ProgressInfo
import com.selmetec.youla.presentation.adapters.Payload

data class AvatarProgressPayload(
    val oldProgress: ProgressInfo?,
    val newProgress: ProgressInfo?,
    override val id: Int = 332 ) : Payload
