package com.ixrevan.sns.core.data.model

/**
 * An error of the verification flow.
 */
sealed class SNSException(message: String?, cause: Throwable?) : Exception(message, cause) {

    /** The verification service refused a request; description is its text. */
    class Api(val description: String?, val code: Int? = null) : SNSException(description, null)

    /** The verification service could not be reached. */
    class Network(cause: Throwable?) : SNSException(cause?.message, cause)

    class Unknown(cause: Throwable?) : SNSException(cause?.message, cause)
}
