/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.selmetec.youla.data.model.product;

public final class ProductPlaceholder {}
