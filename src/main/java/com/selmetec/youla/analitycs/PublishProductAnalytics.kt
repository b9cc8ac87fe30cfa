/*
 * Shared string constants for the publish types that analytics events carry.
 */
package com.selmetec.youla.analitycs

const val PUBLISH_TYPE_NEW = "new"
const val PUBLISH_TYPE_ARCHIVE_ACTIVATE = "archive_activate"
const val PUBLISH_TYPE_ARCHIVE_CHANGE = "archive_change"
const val PUBLISH_TYPE_ACTIVE = "active"
const val PUBLISH_TYPE_BLOCK_CHANGE = "block_change"
