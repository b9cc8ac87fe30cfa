/*
 * Remembers one product id and compares a given id against it; a null argument throws.
 */
package com.selmetec.youla.utils;

public class ProductActivityWatcher {

    private String productId;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean matchesProduct(String productId){
        return productId.equals(this.productId);
    }

}
