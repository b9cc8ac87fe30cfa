/*
 * Joins first and second into a new string; "ab" and "c" give "abc".
 */
package a;

public final class StringConcatenator {
    public static String concatenate(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }
}
