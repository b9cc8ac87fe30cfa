// Stand-in for the maker's stat SDK product event builder base (com.vk.stat.model.builders.base.BaseProductEventBuilder):
// a product event of one screen and one navigation, view, click or action payload.
package com.vk.stat.model.builders.base

import com.vk.stat.Stat
import com.vk.stat.StatProvider
import com.vk.stat.builder.BaseEventBuilder
import com.vk.stat.model.ProductStatEvent
import com.vk.stat.scheme.MobileOfficialAppsCoreNavStat
import com.vk.stat.scheme.SchemeStat

open class BaseProductEventBuilder<P : SchemeStat.EventProductMain.Payload>(
    stat: Stat = StatProvider.getInstance()
) : BaseEventBuilder<ProductStatEvent>(stat) {

    private var screen: MobileOfficialAppsCoreNavStat.EventScreen? = null
    private var actionPayload: P? = null

    /** The payload set so far, for subclasses. */
    protected val payload: P? get() = actionPayload

    constructor(
        screen: MobileOfficialAppsCoreNavStat.EventScreen,
        payload: P,
        stat: Stat = StatProvider.getInstance()
    ) : this(stat) {
        action(screen, payload)
    }

    fun action(screen: MobileOfficialAppsCoreNavStat.EventScreen, payload: P) = apply {
        this.screen = screen
        this.actionPayload = payload
    }

    fun setSourceScreen(screen: MobileOfficialAppsCoreNavStat.EventScreen?) {
        this.screen = screen
    }

    fun setPayload(payload: P?) {
        this.actionPayload = payload
    }

    /** Whether the builder checks its fields strictly; this stand-in builds only complete events either way. */
    open fun validate(): Boolean = true

    /** The same with a screen of the older scheme enum, matched by name. */
    fun action(screen: SchemeStat.EventScreen, payload: P) =
        action(MobileOfficialAppsCoreNavStat.EventScreen.valueOf(screen.name), payload)

    override fun build(): ProductStatEvent? {
        val screen = screen ?: return null
        val payload = payload ?: return null
        return ProductStatEvent(screen, payload)
    }
}
