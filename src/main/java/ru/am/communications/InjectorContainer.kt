/*
 * Module contract: initialise registers injectors, and afterInitialization runs after the locator
 * leaves init mode.
 */
package ru.am.communications

interface InjectorContainer {
    fun initialise(locator: Locator)
    fun afterInitialization(locator: Locator)
}
