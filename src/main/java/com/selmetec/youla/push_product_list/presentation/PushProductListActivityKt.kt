/*
 * Builds the intent that starts PushProductListActivity. It stores params and source under their
 * simple class names, the key the activity uses to read the source, and the cast selects
 * putExtra's Parcelable overload.
 */
@file:JvmName("PushProductListActivityKt")

package com.selmetec.youla.push_product_list.presentation

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.selmetec.youla.push_product_list.domain.PushProductListParams

fun Context.createPushProductListActivityIntent(
    source: PushProductSource,
    params: PushProductListParams = PushProductListParams()
): Intent = Intent(this, PushProductListActivity::class.java)
    .putExtra(PushProductListParams::class.simpleName, params)
    .putExtra(PushProductSource::class.simpleName, source as Parcelable)
