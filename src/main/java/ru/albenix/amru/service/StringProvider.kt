/*
 * Supplies formatted strings, styled text and plural forms looked up by integer id.
 */
package ru.albenix.amru.service

interface StringProvider {
    fun getString(id: Int, vararg params: Any?): String
    fun getText(id: Int, vararg params: Any?): CharSequence
    fun getPlural(id: Int, count: Int, vararg params: Any?): String
}
