/*
 * Integer codes for story attachment types and story content types.
 */
package com.selmetec.youla.stories

const val STORY_ATTACH_TYPE_PROFILE = 1

const val STORY_ATTACH_TYPE_PRODUCT = 2


const val STORY_ATTACH_DATA_TYPE_PRODUCT = 2

const val STORY_CONTENT_TYPE_PHOTO = 1

const val STORY_CONTENT_TYPE_VIDEO = 2
