// Stand-in for the maker's SDK session-step statistics builder (com.vk.stat.sak.model.builders).
package com.vk.stat.sak.model.builders

import android.content.Context
import com.vk.stat.sak.scheme.SchemeStatSak

class SakStepEventBuilder(
    context: Context,
    step: SchemeStatSak.TypeSakSessionsEventItem.Step,
    config: SuperappStatConfig,
) : SakEventBuilder() {
    /**
     * Ignores context and config; keeps only the step.
     */
    init {
        action(SchemeStatSak.EventScreen.NOWHERE, SchemeStatSak.TypeAction.create(SchemeStatSak.TypeSakSessionsEventItem(step)))
    }
}
