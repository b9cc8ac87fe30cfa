/*
 * Declares an empty final class with no fields or methods.
 */
package com.selmetec.youla.base.utils.ktx;

public final class KtxMarkerA {
}
