/*
 * Field keys that Resume.updateResumeByFieldKey matches on; a key must equal one of these strings
 * exactly, or the update leaves the resume unchanged.
 */
package com.selmetec.youla.resume.domain.model

const val RESUME_EDIT_FIELD_FIRST_NAME = "first_name"
const val RESUME_EDIT_FIELD_LAST_NAME = "last_name"
const val RESUME_CLICKABLE_FIELD_NATIONALITY = "nationality"
const val RESUME_CLICKABLE_FIELD_BIRTH_DATE = "birth_date"
const val RESUME_CLICKABLE_FIELD_PHONE = "phone"
const val RESUME_EDIT_FIELD_EMAIL = "email"
const val RESUME_CLICKABLE_FIELD_CANDIDATE_STATUS = "candidate_status"
const val RESUME_CLICKABLE_FIELD_LOCATION = "location"
