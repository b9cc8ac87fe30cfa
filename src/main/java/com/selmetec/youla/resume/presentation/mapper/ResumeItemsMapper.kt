/*
 * Builds the ordered list of adapter items for the resume form from ResumeData. The list holds a
 * header text, the avatar, and one item per resume field. Editable fields carry their current
 * value and input settings, while clickable fields carry a formatted title. Each field item
 * carries a string key, and the same key is used to look up its error in validationsErrors. The
 * header items and the name filters are created once per mapper instance and reused on every call.
 */
package com.selmetec.youla.resume.presentation.mapper

import android.text.InputFilter
import android.text.InputType
import com.selmetec.youla.domain.provider.ResourceProvider
import com.selmetec.youla.presentation.model.AdapterItem
import com.selmetec.youla.presentation.utils.YPhoneValidator
import com.selmetec.youla.resume.R
import com.selmetec.youla.resume.domain.mapper.toStringSources
import com.selmetec.youla.resume.domain.model.ResumeData
import com.selmetec.youla.resume.domain.model.ResumeMode
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeAvatarItem
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeClickableFieldItem
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeEditFieldItem
import com.selmetec.youla.resume.presentation.resume_form.model.ResumeTextFieldItem
import com.selmetec.youla.resume.utils.EditNameInputFilter
import com.selmetec.youla.utils.Formatter
import javax.inject.Inject

class ResumeItemsMapper @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val typeFormatter: Formatter,
    private val phoneValidator: YPhoneValidator
) {
    /**
     * Header used in every mode except EDIT. The same instance goes into each list this mapper
     * returns.
     */
    private val availabilityItem by lazy {
        ResumeTextFieldItem(resourceProvider.getString(R.string.resume_availability_title))
    }
    /**
     * Shorter header, used only when the mode is EDIT.
     */
    private val availabilityShortItem by lazy {
        ResumeTextFieldItem(resourceProvider.getString(R.string.resume_availability_short_title))
    }

    /**
     * Shared only by the first-name and last-name items: EditNameInputFilter plus a limit of 1000
     * characters.
     */
    private val inputFilters: List<InputFilter> by lazy {
        listOf(EditNameInputFilter(), InputFilter.LengthFilter(1000))
    }

    operator fun invoke(resumeData: ResumeData): List<AdapterItem> {
        // An error takes priority: even when a resume is present, no items are built.
        if (resumeData.loadingError != null || resumeData.resume == null) return emptyList()
        return mutableListOf<AdapterItem>().apply {
            // The order of the add calls is the order of the rows.
            add(if (resumeData.initData.mode == ResumeMode.EDIT) availabilityShortItem else availabilityItem)
            add(ResumeAvatarItem(resumeData.resume?.image, resumeData.imageProgressInfo))
            // A key missing from validationsErrors gives a null error, meaning no error is shown
            // for that field.
            add(
                ResumeEditFieldItem(
                    key = "first_name",
                    label = resourceProvider.getString(R.string.resume_first_name_label),
                    value = resumeData.resume?.firstName.orEmpty(),
                    editHint = resourceProvider.getString(R.string.resume_first_name_hint),
                    error = resumeData.validationsErrors["first_name"],
                    inputFilters = inputFilters
                )
            )
            add(
                ResumeEditFieldItem(
                    key = "last_name",
                    label = resourceProvider.getString(R.string.resume_last_name_label),
                    value = resumeData.resume?.lastName.orEmpty(),
                    editHint = resourceProvider.getString(R.string.resume_last_name_hint),
                    error = resumeData.validationsErrors["last_name"],
                    inputFilters = inputFilters
                )
            )
            add(
                ResumeClickableFieldItem(
                    key = "nationality",
                    title = resumeData.resume?.nationality?.name,
                    label = resourceProvider.getString(R.string.resume_nationality_label),
                    hint = resourceProvider.getString(R.string.resume_nationality_hint),
                    error = resumeData.validationsErrors["nationality"]
                )
            )
            // birthDate is converted to Long before formatting. With no birth date the title stays
            // null.
            add(
                ResumeClickableFieldItem(
                    key = "birth_date",
                    title = resumeData.resume?.birthDate?.let { typeFormatter.formatTimestampToDateString(it.toLong()) },
                    label = resourceProvider.getString(R.string.resume_birthday_label),
                    hint = resourceProvider.getString(R.string.resume_birthday_hint),
                    error = resumeData.validationsErrors["birth_date"]
                )
            )
            // The raw phone is passed as it is, and it may be null.
            add(
                ResumeClickableFieldItem(
                    key = "phone",
                    title = phoneValidator.formatIfCan(resumeData.resume?.phone),
                    label = resourceProvider.getString(R.string.resume_phone_label),
                    hint = resourceProvider.getString(R.string.resume_phone_hint),
                    error = resumeData.validationsErrors["phone"]
                )
            )
            // Email gets no inputFilters, only the text class combined with the email-address
            // variation by bitwise or.
            add(
                ResumeEditFieldItem(
                    key = "email",
                    label = resourceProvider.getString(R.string.resume_email_label),
                    value = resumeData.resume?.email.orEmpty(),
                    editHint = resourceProvider.getString(R.string.resume_email_hint),
                    error = resumeData.validationsErrors["email"],
                    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                )
            )
            // Prefers description and falls back to shortDescription when description is null,
            // empty or whitespace. For example, description "  " with shortDescription "Centre"
            // gives "Centre". If both are null, the title is null.
            val location = if(!resumeData.resume?.location?.description.isNullOrBlank()){
                resumeData.resume?.location?.description
            } else{
                resumeData.resume?.location?.shortDescription
            }
            add(
                ResumeClickableFieldItem(
                    key = "location",
                    title = location,
                    label = resourceProvider.getString(R.string.resume_location_label),
                    hint = resourceProvider.getString(R.string.resume_location_hint),
                    error = resumeData.validationsErrors["location"]
                )
            )
            // toStringSources runs even when candidateStatus is null, and it yields two string
            // resource ids that resolve to the title and subtitle.
            val (titleId, subtitleId) = resumeData.resume?.candidateStatus.toStringSources()
            // Unlike the other clickable fields, this one has a subtitle and no hint.
            add(
                ResumeClickableFieldItem(
                    key = "candidate_status",
                    title = resourceProvider.getString(titleId),
                    subtitle = resourceProvider.getString(subtitleId),
                    label = resourceProvider.getString(R.string.resume_candidate_status_label),
                    error = resumeData.validationsErrors["candidate_status"]
                )
            )
        }
    }
}
