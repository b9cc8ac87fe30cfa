/*
 * Contract for a loyalty service driven by a web view screen: it takes web actions, router actions
 * and activity results, reacts through caller-supplied apply, reload, back and error callbacks,
 * and publishes UI events as a Flowable. It is attached to an activity with a source screen, and
 * applyWithListener returns a Disposable that the caller must keep or dispose.
 */
package com.selmetec.youla.webview.domain

import android.content.Intent
import androidx.activity.ComponentActivity
import com.selmetec.youla.analitycs.api.model.Source
import com.selmetec.youla.base.action.api.model.base.Action
import com.selmetec.youla.presentation.activity.BaseActivity
import com.selmetec.youla.presentation.events.UIEvent
import com.selmetec.youla.webview.action.WebAction
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

interface WebViewLoyaltyServiceProvider {
    fun handleWebAction(
        activity: BaseActivity,
        webAction: WebAction,
        apply: () -> Unit,
        reload: () -> Unit,
        back: () -> Unit,
        error: () -> Unit
    ): Boolean

    fun handleAction(action: Action?)
    fun onActivityResult(
        activity: BaseActivity,
        request: Int,
        result: Int,
        data: Intent?,
        apply: () -> Unit,
        reload: () -> Unit
    )

    fun attachToActivity(activity: ComponentActivity, sourceScreen: Source.Screen)
    fun applyWithListener(
        actionSubscriber: Consumer<Pair<String, Int>>,
        errorConsumer: Consumer<Throwable>
    ): Disposable

    fun release()
    val events: Flowable<UIEvent>
}
