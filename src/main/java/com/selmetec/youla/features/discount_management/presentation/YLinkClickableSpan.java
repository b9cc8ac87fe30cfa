/*
 * Base for clickable spans drawn in link style without underline. super applies the default link
 * look first, then the underline is turned off. Subclasses implement only onClick().
 */
package com.selmetec.youla.features.discount_management.presentation;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Removes the underline for "link" into description
 */
public abstract class YLinkClickableSpan extends ClickableSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
