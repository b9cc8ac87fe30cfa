/*
 * Base for clickable link spans that keep the default link drawing but without an underline.
 */
package com.selmetec.youla.utils;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

public abstract class YLinkClickableSpan extends ClickableSpan {

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
        ds.setUnderlineText(false);
	}
	
}
