package com.ixrevan.sns.core.data.model

/**
 * The kinds of one-off actions the flow can run.
 */
enum class FlowActionType(val value: String) {
    FaceEnrollment("faceEnrollment"),
    FaceAuth("faceAuth");

    companion object {
        fun get(value: String?): FlowActionType? = values().firstOrNull { it.value == value }
    }
}
