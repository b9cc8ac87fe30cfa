package com.selmetec.youla.features.feed.presentation.adapter.related_searches.event

import com.selmetec.youla.presentation.events.UIEvent

/**
 * Carries the text of the tapped related query.
 */
class RelatedSearchClickEvent(val query: String) : UIEvent
