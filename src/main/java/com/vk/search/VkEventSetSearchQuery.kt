/*
 * Holds a single query string, with no behavior of its own.
 */
package com.vk.search

class VkEventSetSearchQuery(val query: String)
