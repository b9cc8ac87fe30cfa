/*
 * An empty marker class with no fields, methods or constructor parameters.
 */
package com.selmetec.youla.product.island.dependencies

class AddProductResult
