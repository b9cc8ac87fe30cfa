/*
 * Wraps one integer result; being a plain class, instances compare by identity.
 */
package com.selmetec.youla.activeseller.landing.domain.model.reult

class ActiveSellerCreateProductResult(val result: Int)
