/*
 * Returns how many processors the Java runtime reports as available at the moment of the call.
 */
package obnovel

object CpuCountProvider : () -> Int {
    override fun invoke(): Int {
        return Runtime.getRuntime().availableProcessors()
    }
}
