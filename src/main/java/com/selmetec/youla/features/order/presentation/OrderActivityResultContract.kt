/*
 * Launches the order screen for an activity result. createIntent copies the input's order, new
 * flag, analytics source and feed source into an OrderIntent, and parseResult reports success
 * alone.
 */
package com.selmetec.youla.features.order.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selmetec.youla.domain.model.OrderResult
import com.selmetec.youla.features.order.domain.OrderExtraAnalyticsParams

class OrderActivityResultContract : ActivityResultContract<OrderInput, OrderResult?>() {

  override fun createIntent(context: Context, input: OrderInput): Intent {
    val orderIntent = OrderIntent()
      .apply {
        withOrder(input.order)
        if(input.isNew) {
          asNew()
        }
        input.source?.let {
          withOrderAnalyticsParams(OrderExtraAnalyticsParams(it))
        }
        input.feedSource?.let {
          feedSource(it)
        }
        // Runs before getTargetIntent, so the params copied into the extras are already filled and
        // validated.
        fillUpAndValidateParameters()
      }
    return orderIntent
      .getTargetIntent(context)
      .apply { putExtras(orderIntent.params) }
  }

  override fun parseResult(resultCode: Int, intent: Intent?): OrderResult? {
    return if(resultCode == Activity.RESULT_OK) {
      // RESULT_OK yields an empty OrderResult, and the returned intent is ignored.
      OrderResult()
    } else {
      null
    }
  }

}
