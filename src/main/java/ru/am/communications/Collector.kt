/*
 * Gathers InjectorContainer objects and, in initialize, fills one Locator from them; both methods
 * lock on the Collector.
 */
package ru.am.communications

class Collector {
    private val builders = arrayListOf<InjectorContainer>()

    @Synchronized
    fun withInitializer(injectorContainer: InjectorContainer): Collector {
        builders += injectorContainer
        return this
    }

    @Synchronized
    fun initialize(block: (Locator).() -> Unit): Locator {
        val locatorBuilder = LocatorBuilder()
        val locator = Locator(locatorBuilder)
        // Runs while the locator is still in init mode, so properties read here yield
        // InjectorInitializer objects to inject into.
        block(locator)
        builders.forEach {
            it.initialise(locator)
        }
        // Swaps the registered injectors into read-only providers, so afterInitialization sees the
        // final values.
        locatorBuilder.initMode = false
        builders.forEach {
            it.afterInitialization(locator)
        }
        return locator
    }
}
