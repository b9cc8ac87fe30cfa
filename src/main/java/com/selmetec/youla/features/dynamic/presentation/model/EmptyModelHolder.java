/*
 * Declares an empty final class with no fields or methods.
 */
package com.selmetec.youla.features.dynamic.presentation.model;

public final class EmptyModelHolder {
}
