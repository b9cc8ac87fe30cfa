/*
 * Builds the intent that opens AddReviewActivity with its init data.
 */
@file:JvmName("AddReviewActivityKt")

package com.selmetec.youla.review

import android.content.Context
import android.content.Intent
import com.selmetec.youla.review.presentation.AddReviewInitData

const val REVIEW = 8110

fun getAddReviewIntent(context: Context, addReviewInitData: AddReviewInitData): Intent {
    val intent = Intent(context, AddReviewActivity::class.java)
    // The key is the simple class name, so the reader must use the same key.
    intent.putExtra(AddReviewInitData::class.simpleName, addReviewInitData)
    return intent
}
