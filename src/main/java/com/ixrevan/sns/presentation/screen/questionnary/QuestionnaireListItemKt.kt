/*
 * Gives questionnaire rows the same error lookup as their Item by delegating to the Item's
 * getError.
 */
@file:JvmName("QuestionnaireListItemKt")

package com.ixrevan.sns.presentation.screen.questionnary

import android.content.Context
import com.ixrevan.sns.core.data.source.applicant.remote.getError

internal fun QuestionnaireListItem.getError(context: Context, toString: String?): String {
    return item.getError(context, toString)
}
