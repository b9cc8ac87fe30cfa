/*
 * Shared conversion from the GraphQL Nationality fragment to Resume.Nationality, used by
 * ResumeRepository and CvToResumeMapper.
 */
@file:JvmName("CvToResumeMapperKt")

package com.selmetec.youla.resume.data.mapper

import com.selmetec.youla.fragment.Nationality
import com.selmetec.youla.resume.domain.model.Resume

fun Nationality.getNationality(): Resume.Nationality {
    return Resume.Nationality(id,name,order)
}
