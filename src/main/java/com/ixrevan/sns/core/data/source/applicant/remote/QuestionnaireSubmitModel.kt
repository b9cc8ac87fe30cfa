/*
 * Groups Questionnaire objects under an optional id for Gson and Parcel transfer.
 */
package com.ixrevan.sns.core.data.source.applicant.remote

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * With no arguments, id is null and questionnaires is an empty mutable list.
 */
@Parcelize
internal data class QuestionnaireSubmitModel(
    @SerializedName("id") val id: String? = null,
    @SerializedName("questionnaires") val questionnaires: MutableList<Questionnaire>? = mutableListOf(),
) : Parcelable
