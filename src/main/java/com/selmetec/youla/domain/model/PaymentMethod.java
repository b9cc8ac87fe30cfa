/*
 * Runtime-retained annotation holding integer codes 1 to 4 for payment methods.
 */
package com.selmetec.youla.domain.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PaymentMethod {
    int PHONE = 1;
    int CARD = 2;
    int WALLET = 3;
    int VK_PAY_WALLET = 4;


}
