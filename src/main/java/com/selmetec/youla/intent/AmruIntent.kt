/*
 * Routes an event from the ru.albenix.amru library into InfoActivity under a fixed custom action.
 * The event type, share network and extra bundle are written both into params and straight onto
 * the target Intent under the same keys. withBundle is required before either
 * fillUpAndValidateParameters or getTargetIntent, because both read the lateinit bundle.
 */
package com.selmetec.youla.intent

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.selmetec.youla.activities.YActivity
import com.selmetec.youla.activities.info.InfoActivity
import com.selmetec.youla.social.share.Sharer

import ru.albenix.amru.service.EventsListener

class AmruIntent : YIntent() {

    private var eventType: EventsListener.EventType? = null
    private var shareType: Sharer.SOCIAL? = null
    /**
     * lateinit, so reading it before withBundle throws UninitializedPropertyAccessException.
     */
    private lateinit var bundle: Bundle

    override fun fillUpAndValidateParameters() {
        // eventType and shareType may still be null here; putSerializable then stores the key
        // mapped to null.
        params.putSerializable(ExtraKeys.EVENT_TYPE, eventType)
        params.putSerializable(ExtraKeys.EXTRA_SHARE, shareType)
        params.putBundle(ExtraKeys.EXTRA_PARAMS, bundle)
    }

    override fun getTargetIntent(context: Context): Intent {
        return Intent(context, InfoActivity::class.java)
            .also { intent ->
                intent.action = "com.selmetec.youla.AM_TO_YOULA_EVENT"
                intent.putExtra(ExtraKeys.EVENT_TYPE, eventType)
                intent.putExtra(ExtraKeys.EXTRA_PARAMS, bundle)
                intent.putExtra(ExtraKeys.EXTRA_SHARE, shareType)
                // Any context other than a YActivity gets FLAG_ACTIVITY_NEW_TASK, which Android
                // requires when an activity is started from a non-activity context such as a
                // service. Assigning flags replaces all earlier flags.
                if (context !is YActivity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }.setAction("com.selmetec.youla.AM_TO_YOULA_EVENT")
    }

    fun withEventType(eventType: EventsListener.EventType): AmruIntent {
        this.eventType = eventType
        return this
    }

    fun withShareType(shareType: Sharer.SOCIAL): AmruIntent {
        this.shareType = shareType
        return this
    }

    fun withBundle(bundle: Bundle): AmruIntent {
        this.bundle = bundle
        return this
    }
}
