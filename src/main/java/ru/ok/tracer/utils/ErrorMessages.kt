/*
 * Holds the error text reported when Tracer.configure() runs before the tracer is initialized.
 */
package ru.ok.tracer.utils

object ErrorMessages {
    const val CHECK_INIT = "Make sure TracerInitializer works as expected or you called Tracer.init() manually before Tracer.configure()"
}
