/*
 * Where a product was shown from, each value carrying its request parameter string.
 */
package com.selmetec.youla.models;

public enum ProductSource {
    SIMILAR("similar"),
    TILE("tile"),
    LIST("list"),
    BLOCK("block");

    public String paramName;

    ProductSource(String paramName) {
        this.paramName = paramName;
    }
}
