/*
 * Fluent builder for a message naming missing push data; every with-method sets one field and
 * returns the same instance, and build() joins whatever is set.
 */
package com.selmetec.youla.models

class PushErrorBuilder {

    var pushType : Int? = null
    var pushScreen : Int? = null
    var customErrorMsg : String? = null

    /**
     * A null push leaves type and screen unchanged.
     */
    fun withPush(push: YPush?): PushErrorBuilder {
        with(push) {
            this?.let {
                pushType = it.type
                pushScreen = it.screen
            }
        }
        return this
    }

    fun withAbsent(absent: String): PushErrorBuilder {
        customErrorMsg = absent
        return this
    }

    fun withPushType(pushType: Int): PushErrorBuilder {
        this.pushType = pushType
        return this
    }

    fun withPushScreen(pushScreen: Int): PushErrorBuilder {
        this.pushScreen = pushScreen
        return this
    }

    /**
     * With type 3 and nothing else set, this gives "Did not get [necessary parameters] for [push
     * type = 3], " with a trailing space.
     */
    fun build(): String {
        return StringBuilder()
            .append("Did not get [").append(customErrorMsg ?: "necessary parameters").append("] for ")
            .append(if (pushType == null) "" else "[push type = $pushType],").append(" ")
            .append(if (pushScreen != null) "[push screen = $pushScreen]" else "")
            .toString()
    }
}
