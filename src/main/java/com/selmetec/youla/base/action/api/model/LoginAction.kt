/*
 * Login action that carries the action to run after login, the source screen and an id, all kept
 * when parceled.
 */
package com.selmetec.youla.base.action.api.model

import androidx.annotation.Keep

import com.selmetec.youla.analitycs.api.model.SourceScreen
import com.selmetec.youla.base.action.api.model.base.Action

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
class LoginAction(
    val postLoginAction: Action,
    val sourceScreen: SourceScreen,
    override val id: Int = 62
) : Action {

    /**
     * Always null; values assigned here are dropped.
     */
    @IgnoredOnParcel
    override var analytics: String?
        get() = null
        set(value) {}
}
