package pl.droidsonroids.relinker;

final class StringUtils {

    /**
     * Returns {@code true} if {@code str} is {@code null} or empty {@code String}, {@code false} otherwise.
     */
    public static boolean isEmpty(CharSequence str) {
        // The null check runs first, so length() is never called on null.
        return (str == null || str.length() == 0);
    }
}
