/*
 * Display operations the name presenter calls to mirror its stored fields and lock Continue.
 */
package com.vk.auth.entername

import android.net.Uri
import com.vk.auth.base.SignUpView

interface EnterNameView : SignUpView {
    fun updateName(firstName: String, lastName: String)
    fun selectMale()
    fun selectFemale()
    fun unselectGender()
    fun lockContinueButton(lock: Boolean)
    fun setAvatar(imageUri: Uri?)
}
