/*
 * RxJava consumer that runs each emitted intent against the activity, then hides the full-screen
 * loader.
 */
package com.selmetec.youla.actions

import com.selmetec.youla.activities.BaseActivity
import com.selmetec.youla.intent.YIntent
import io.reactivex.functions.Consumer

class ExecuteYIntent(private val handlerContext: BaseActivity) : Consumer<YIntent> {
    override fun accept(intent: YIntent) {
        intent.execute(handlerContext)
        // This runs after execute, so if execute throws, the loader stays shown.
        handlerContext.hideFullScreenLoading()
    }
}
