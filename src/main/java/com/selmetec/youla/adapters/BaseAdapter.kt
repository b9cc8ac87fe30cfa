package com.selmetec.youla.adapters

import com.selmetec.youla.models.AdapterItem
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * A delegation adapter over a plain list of the older AdapterItem. Subclasses register their
 * delegates in delegatesManager and hand them [processor]; the delegates' events come out of
 * [events].
 */
open class BaseAdapter : ListDelegationAdapter<List<AdapterItem>>() {

    /**
     * Publish semantics: subscribers get only events emitted after they subscribe, with no replay.
     */
    protected val processor: PublishProcessor<UIEvent> = PublishProcessor.create()

    val events: Flowable<UIEvent>
        get() = processor
}
