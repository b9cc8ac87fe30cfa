// Stand-in for the bare package `jsonutils` the com.vk JS-bridge copies import: reads a JSON text into a class.
package jsonutils

import com.google.gson.Gson

fun <T> String?.fromJsonToClass(cls: Class<T>): T = Gson().fromJson(this, cls)
