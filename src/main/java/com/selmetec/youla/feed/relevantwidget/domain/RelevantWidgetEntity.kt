/*
 * Holds a relevant widget's id, display text and optional link.
 */
package com.selmetec.youla.feed.relevantwidget.domain

class RelevantWidgetEntity(
    val id: String,
    val text: String,
    val link: String?
)
