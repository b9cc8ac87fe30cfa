/*
 * Defines three availability states, each with an integer code, and turns a state into a
 * registration field stat item.
 */
package com.vk.method.selector.impl

import com.vk.stat.sak.scheme.SchemeStatSak

enum class TypeAvailability(val value: Int) {

    GONE(0),
    ENABLED(1),
    DISABLED(2),

    ;

    fun toRegistrationField(name: SchemeStatSak.RegistrationFieldItem.Name): SchemeStatSak.RegistrationFieldItem {
        // The state's code goes in as decimal text, for example DISABLED becomes "2".
        return SchemeStatSak.RegistrationFieldItem(name, "", "", value.toString())
    }

}
