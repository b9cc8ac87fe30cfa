/*
 * Opens PopupActivity, optionally passing a YAction under the literal key yaction.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent

import com.selmetec.youla.actions.YAction
import com.selmetec.youla.activities.popup.PopupActivity

class PopupIntent : YIntent() {

    private var yAction: YAction? = null

    override fun fillUpAndValidateParameters() {
        // The action is optional: when withAction was never called, nothing is written and
        // validation does not fail.
        yAction?.let {
            params.putParcelable("yaction", it)
        }
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, PopupActivity::class.java)
    }

    fun withAction(yAction: YAction): PopupIntent {
        this.yAction = yAction
        return this
    }
}
