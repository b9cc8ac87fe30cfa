/*
 * Carries the query string of a tapped related-search row through the UIEvent stream.
 */
package com.selmetec.youla.relatedsearches.feeditem.event

import com.selmetec.youla.adapters.UIEvent

class RelatedSearchClickEvent(val query: String) : UIEvent
