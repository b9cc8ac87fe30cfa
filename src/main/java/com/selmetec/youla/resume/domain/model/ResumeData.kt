/*
 * Bundles the resume with per-key validation messages, image progress and any loading error;
 * initData is the only field without a default.
 */
package com.selmetec.youla.resume.domain.model

import com.selmetec.youla.design.component.circular_progress.ProgressInfo

data class ResumeData(
    val resume: Resume? = null,
    val validationsErrors: Map<String, String> = emptyMap(),
    val imageProgressInfo: ProgressInfo? = null,
    val initData: ResumeInitData,
    val loadingError: Throwable? = null
)
