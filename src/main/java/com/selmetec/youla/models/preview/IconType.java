/*
 * Lists the preview icons, each tied to a drawable resource id that getDrawableRes returns.
 */
package com.selmetec.youla.models.preview;

import com.selmetec.youla.R;

public enum IconType {
	CHECK(R.drawable.ic_circle_check);

	private int drawableRes;

	IconType(int drawableRes) {
		this.drawableRes = drawableRes;
	}

	public int getDrawableRes() {
		return drawableRes;
	}
}
