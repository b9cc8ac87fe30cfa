/*
 * Annotation kept at runtime that groups the two int mode constants ALL and PRODUCTS_ADVERT.
 */
package com.selmetec.youla.feed.contract;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FeedComposeMode {
    int ALL = 10101;
    int PRODUCTS_ADVERT = 10102;
}
