/*
 * Holds one static method that takes no input and does nothing.
 */
package filesystem;

public final class NoOpHelperI {

    public static void noOp() {}
}
