package com.selmetec.youla.resume.presentation.resume_form

import android.os.Bundle
import com.selmetec.youla.resume.domain.model.ResumeInitData

fun createResumeFragment(
    resumeInitData: ResumeInitData
): ResumeFormFragment = ResumeFormFragment().apply {
    arguments = Bundle().apply {
        // The key is the class's simple name, and the reading side must use that same key.
        putParcelable(ResumeInitData::class.simpleName, resumeInitData)
    }
}
