/*
 * Declares an empty final class with no fields or methods.
 */
package com.selmetec.youla.features.dynamic.data;

public final class DynamicDataMarker {}
