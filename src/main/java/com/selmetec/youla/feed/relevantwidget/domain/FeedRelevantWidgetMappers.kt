/*
 * Converts a feed query's relevant-widget item into a domain entity, using its offset as a string
 * id, and then that entity into an adapter item.
 */
package com.selmetec.youla.feed.relevantwidget.domain

import com.selmetec.youla.FeedQuery
import com.selmetec.youla.feed.relevantwidget.presentation.RelevantWidgetAdapterItem

fun FeedQuery.OnWidgetRelevantItem.map(): RelevantWidgetEntity {
    return RelevantWidgetEntity(
        id = offsetItem.toString(),
        text = text,
        link = link
    )
}

fun RelevantWidgetEntity.map(): RelevantWidgetAdapterItem {
    return RelevantWidgetAdapterItem(
        id = id,
        text = text,
        link = link
    )
}
