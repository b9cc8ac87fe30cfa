/*
 * Static setter that writes the injected SchedulersFactory straight into
 * ProductDeliveryFieldsActivity's package-private field.
 */
package com.selmetec.youla.activities.product;

import com.selmetec.youla.utils.rx.SchedulersFactory;

public final class ProductDeliveryFieldsActivity_MembersInjector {
  public static void injectSchedulersFactory(ProductDeliveryFieldsActivity instance,
      SchedulersFactory schedulersFactory) {
    instance.schedulersFactory = schedulersFactory;
  }
}
