/*
 * Holds one static method that takes no input and does nothing.
 */
package adservices;

public final class NoOpHelperE {

    public static void noOp() {}
}
