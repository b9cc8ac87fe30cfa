/*
 * Runtime-retained annotation holding integer payment method codes: phone is 1, card is 2.
 */
package com.selmetec.youla.models.constants;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PaymentMethod {
    public final static int PHONE = 1;
    public final static int CARD = 2;
}
