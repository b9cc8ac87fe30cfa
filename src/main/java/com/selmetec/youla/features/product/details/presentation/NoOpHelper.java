/*
 * Holds one static method, run, which takes nothing and does nothing.
 */
package com.selmetec.youla.features.product.details.presentation;

public final class NoOpHelper {
    public static void run() {}
}
