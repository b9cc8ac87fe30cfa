package com.selmetec.youla.feed.impl

import java.util.concurrent.ConcurrentHashMap

/**
 * Thread-safe map delegating to a [ConcurrentHashMap].
 */
class HeaderRepository : MutableMap<Int, String> by ConcurrentHashMap()
