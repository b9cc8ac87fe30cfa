/*
 * An empty final class: no fields, methods or state.
 */
package com.selmetec.youla.utils;

public final class UtilsHolder {
}
