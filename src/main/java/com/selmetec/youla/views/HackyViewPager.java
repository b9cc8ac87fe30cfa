/*
 * A ViewPager whose swiping can be switched off with setLocked. Its touch interception catches
 * IllegalArgumentException from the parent class and logs it instead of letting it propagate.
 */
package com.selmetec.youla.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {
	private boolean locked = false;

	public HackyViewPager(Context context) {
		super(context);
	}

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (!locked){
			try {
				return super.onInterceptTouchEvent(ev);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
		}
		// Reached when locked or after a caught exception, so children keep receiving the touch.
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (locked)
			return false;
		return super.onTouchEvent(ev);
	}
	
	public void setLocked(boolean lock){
		this.locked = lock;
	}
	
}
