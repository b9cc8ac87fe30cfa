/*
 * Click handler that emits an unsubscribe-dialog event for the stored user into the UI event
 * processor; update must be called before the first click, because user is lateinit.
 */
package com.selmetec.youla.feed.impl

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.models.LocalUser
import org.reactivestreams.Processor

class UnsubscribeListener(
    private val processor: Processor<UIEvent, UIEvent>
) : View.OnClickListener {

    private lateinit var user: LocalUser

    fun update(user: LocalUser) {
        this.user = user
    }

    override fun onClick(v: View?) {
        processor.onNext(YUIEvent.Click.UnsubscribeShowDialog(user))
    }
}
