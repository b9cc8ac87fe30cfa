/*
 * Wraps the updated edit field item as a payload; its default id, 331, differs from the avatar
 * progress payload's 332.
 */
package com.selmetec.youla.resume.presentation.resume_form.adapter

import com.selmetec.youla.presentation.adapters.Payload
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeEditFieldItem

data class ResumeEditItemPayload(val item: ResumeEditFieldItem,
                                 override val id: Int = 331) : Payload
