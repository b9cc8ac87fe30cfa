/*
 * Writes a supplied CostFormatter straight into a ChangePriceDialog's costFormatter field, with no
 * null check.
 */
package com.selmetec.youla.recognition.ui.views;

import com.selmetec.youla.utils.CostFormatter;

public final class ChangePriceDialog_MembersInjector {
  public static void injectCostFormatter(ChangePriceDialog instance,
      CostFormatter costFormatter) {
    instance.costFormatter = costFormatter;
  }
}
