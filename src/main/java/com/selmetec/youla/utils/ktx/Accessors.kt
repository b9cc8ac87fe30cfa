@file:JvmName("Accessors")

package com.selmetec.youla.utils.ktx

import android.content.Context
import android.view.View
import android.widget.TextView
import com.selmetec.youla.base.utils.rx.InitialValueObservable
import com.selmetec.youla.presentation.events.YUIEvent
import io.reactivex.Observable
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * The property and accessor forms the callers use for this package's helpers.
 */
val Context.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(this)

@JvmName("booleanGetBinaryString")
fun Boolean.getBinaryString(): String = binaryString

fun getBinaryString(value: Boolean): String = value.binaryString

/**
 * The soft input mode of the fragment's window; null while the fragment has no activity.
 */
fun Fragment.getSoftInputMode(): Int? = activity?.window?.attributes?.softInputMode

fun Fragment.setSoftInputMode(mode: Int?) {
    activity?.window?.setSoftInputMode(mode ?: WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
}

fun TextView.getTextChanges(): InitialValueObservable<YUIEvent.TextChange> = textChanges

fun TextView.getEditorActionEvents(): Observable<YUIEvent.EditorAction> = editorActionEvents

fun View.getFocusChanges(): Observable<YUIEvent.FocusChange> = focusChanges

/**
 * The property forms of the UserEntity and product helpers (UserEntity.kt, ProductExt.kt).
 */
val com.selmetec.youla.data.model.user.UserEntity.vkId: String?
    get() = getVkId()

val com.selmetec.youla.data.model.user.UserEntity?.location: com.selmetec.youla.location.common.data.model.ExtendedLocation?
    get() = getLocation()

val com.selmetec.youla.data.model.user.UserEntity.deliveryCityId: String?
    get() = getDeliveryCityId()

val com.selmetec.youla.data.model.user.UserEntity.avatarUrl: String
    get() = avatarUrl

val com.selmetec.youla.domain.model.product.Product.productStatus: Int
    get() = getProductStatus()
