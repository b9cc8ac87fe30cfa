/*
 * Click handler that emits a subscribe event for the stored user and product id into the UI event
 * processor, tagged with the source "recommended_sellers".
 */
package com.selmetec.youla.feed.impl

import android.view.View
import com.selmetec.youla.adapters.UIEvent
import com.selmetec.youla.adapters.YUIEvent
import com.selmetec.youla.models.LocalUser
import org.reactivestreams.Processor

class SubscribeListener(
    private val processor: Processor<UIEvent, UIEvent>
) : View.OnClickListener {

    private lateinit var user: LocalUser
    private lateinit var productId: String

    /**
     * This must run before the first click, because both fields are lateinit.
     */
    fun update(user: LocalUser, productId: String) {
        this.user = user
        this.productId = productId
    }

    override fun onClick(v: View?) {
        processor.onNext(YUIEvent.Click.SubscribeClick(user, "recommended_sellers", productId))
    }
}
