/*
 * Maps a nullable candidate status to a pair of string resource ids, with the title first and the
 * subtitle second.
 */
package com.selmetec.youla.resume.domain.mapper

import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.domain.model.Resume

fun Resume.CandidateStatus?.toStringSources(): Pair<Int, Int> {
    // Null falls into the else branch, so a missing status shows the active title and subtitle.
    return when (this) {
        Resume.CandidateStatus.INACTIVE -> R.string.resume_candidate_status_inactive_title to R.string.resume_candidate_status_inactive_subtitle
        Resume.CandidateStatus.OPEN -> R.string.resume_candidate_status_open_title to R.string.resume_candidate_status_open_subtitle
        else -> R.string.resume_candidate_status_active_title to R.string.resume_candidate_status_active_subtitle
    }
}
