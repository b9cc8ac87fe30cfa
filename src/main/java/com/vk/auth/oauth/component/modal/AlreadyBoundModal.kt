package com.vk.auth.oauth.component.modal

import android.app.Activity

interface AlreadyBoundModal {

    fun open(activity: Activity)

    /**
     * Navigation target for the modal; it offers only phone entry.
     */
    interface Router {

        fun openEnterPhone()
    }
}
