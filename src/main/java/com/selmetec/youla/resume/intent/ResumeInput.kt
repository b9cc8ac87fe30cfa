/*
 * Carries the arguments a caller passes to open the resume screen.
 */
package com.selmetec.youla.resume.intent

import com.selmetec.youla.resume.domain.model.ResumeMode

class ResumeInput(
    val mode: ResumeMode,
    val productId: String,
    val isAfterCall: Boolean,

    )
