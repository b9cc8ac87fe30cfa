/*
 * Creates InputAnswerFragment with its init data stored in the arguments, keyed by
 * InputAnswerInitData's simple class name.
 */
@file:JvmName("InputAnswerFragmentKt")

package com.selmetec.youla.reviews.presentation.answer

import android.os.Bundle

fun createInputAnswerFragment(
    inputAnswerInitData: InputAnswerInitData
) = InputAnswerFragment().apply {
    arguments = Bundle().apply {
        putParcelable(InputAnswerInitData::class.simpleName, inputAnswerInitData)
    }
}
