/*
 * A string-keyed map of widget entities backed by a ConcurrentHashMap.
 */
package com.selmetec.youla.feed.relevantwidget.domain

import java.util.concurrent.ConcurrentHashMap

class RelevantWidgetRepository : MutableMap<String, RelevantWidgetEntity> by ConcurrentHashMap()
