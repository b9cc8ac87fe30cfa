/*
 * Declares two broadcast intent action strings namespaced under the stories package.
 */
package com.selmetec.youla.stories

const val ACTION_STORIES_PAGE_CHANGED = "com.selmetec.youla.stories.stories_page_changed"

const val ACTION_STORIES_NEED_OPEN_CREATION_CHANGED = "com.selmetec.youla.stories.stories_open_creation_changed"
