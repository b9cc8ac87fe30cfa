/*
 * Holds one static method that takes no input and does nothing.
 */
package credentials;

public final class NoOpHelperF {

    public static void noOp() {}
}
