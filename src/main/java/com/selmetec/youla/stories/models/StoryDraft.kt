package com.selmetec.youla.stories.models

import com.google.gson.annotations.SerializedName

/**
 * A story created empty on the server; its id is the one the upload goes to.
 */
class StoryDraft(@SerializedName("id") val id: String)
