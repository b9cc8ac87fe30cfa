package com.selmetec.youla.base.push.data.model

import org.json.JSONObject

interface Push {
    fun getCustom(): JSONObject
    fun getType(): Int

    /**
     * Title and message are nullable because a push may carry neither.
     */
    fun getTitle(): String?
    fun getMessage(): String?
}
