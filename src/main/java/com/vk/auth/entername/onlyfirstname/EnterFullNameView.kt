/*
 * Name-entry view contract that adds the short-name error hook called by EnterFullNamePresenter.
 */
package com.vk.auth.entername.onlyfirstname

import com.vk.auth.entername.EnterNameView

internal interface EnterFullNameView : EnterNameView {

    fun showNameIsTooShortError()

}
