/*
 * Offers one deprecated check, which always reports that a token refresh is impossible.
 */
package ru.albenix.amru.utils;

@Deprecated
public class RequestUtils {

    @Deprecated
    public static boolean isItPossibleToRefreshToken() {
        return false;
    }
}
