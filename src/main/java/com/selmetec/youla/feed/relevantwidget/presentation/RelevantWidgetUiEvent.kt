/*
 * Events a relevant widget publishes, close and link click, neither carrying data.
 */
package com.selmetec.youla.feed.relevantwidget.presentation

import com.selmetec.youla.presentation.events.UIEvent

sealed class RelevantWidgetUiEvent : UIEvent {
    class Close : RelevantWidgetUiEvent()
    class LinkClick : RelevantWidgetUiEvent()
}
