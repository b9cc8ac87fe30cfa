/*
 * Extends Advert with a description, returned trimmed of surrounding spaces and control
 * characters, and two lists of titled option groups holding keyed title/data elements, all
 * Serializable.
 */
package ru.albenix.amru.model

import java.io.Serializable

class AdvertDetail : Advert(), Serializable {

    var description: String? = null
        get() = field?.trim { it <= ' ' }
        private set

    var options: MutableList<Option> = ArrayList()

    var techStruct: MutableList<Option> = ArrayList()

    data class Option(var title: String,
                      var key: String,
                      var elements: MutableList<OptionElement>) : Serializable {

        data class OptionElement(var title: String,
                                 var data: String,
                                 var key: String) : Serializable
    }
}
