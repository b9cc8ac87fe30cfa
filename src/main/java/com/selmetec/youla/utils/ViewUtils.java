/*
 * View helpers for reparenting, fading and toggling visibility. The fade helpers drive each view's
 * single ViewPropertyAnimator, so a later call cancels or overrides an earlier fade, and each one
 * clears or replaces the listener left by the last. A fade-out leaves the view GONE at full alpha,
 * so a later plain show makes it fully visible. The nullable show and hide variants skip null
 * views and views already in the target visibility.
 */
package com.selmetec.youla.utils;

import android.animation.Animator;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

public class ViewUtils {
		
	public static ViewGroup getParent(View view) {
	    // Returns null for a detached view; a parent that is a ViewParent but not a ViewGroup
	    // makes this cast throw ClassCastException.
	    return(ViewGroup)view.getParent();
	}
	
	public static void removeView(View view) {
	    ViewGroup parent = getParent(view);
	    if(parent != null) {
	            parent.removeView(view);
	    }
	}

	public static void replaceView(View currentView, View newView) {
	    ViewGroup parent = getParent(currentView);
	    if(parent == null) {
	        return;
	    }
	    // The index is read before removal so newView takes the exact slot currentView held.
	    final int index = parent.indexOfChild(currentView);
	    removeView(currentView);
	    // newView is detached from any former parent first, because addView throws if the child
	    // already has a parent.
	    removeView(newView);
	    parent.addView(newView, index);
	}

	public static void fadeIn(final View view, boolean isVisibleNeeded) {
		if (isVisibleNeeded) {
			view.setVisibility(View.VISIBLE);
			// The listener is cleared before cancel because cancelling also ends the animation,
			// and a pending fade-out's end handler would otherwise set the view back to GONE.
			view.animate().setListener(null).cancel();
		}
		view.setAlpha(0f);
		view.animate()
				.setListener(null)
				.alpha(1f)
				.setDuration(250)
				.setInterpolator(new AccelerateInterpolator())
				.start();
	}

    public static void fadeIn(final View view) {
	    fadeIn(view, true);
    }
	
	public static void fadeOut(final View view) {
		fadeOutWithCallback(view, null);
	}	
	
	public static void fadeOutWithCallback(final View view, final Animator.AnimatorListener callback) {
		view.animate()
				.alpha(0f)
				.setInterpolator(new DecelerateInterpolator())
				.setDuration(250)
				.setListener(new Animator.AnimatorListener() {
					@Override public void onAnimationStart(Animator animator) {
						if(callback != null) {
							callback.onAnimationStart(animator);
						}
					}			

					@Override 
					public void onAnimationEnd(Animator animator) {						
						if(callback != null) {
							callback.onAnimationEnd(animator);
						}
						// Restoring alpha after hiding means a later show without fadeIn makes the
						// view fully opaque, not invisible at alpha 0.
						view.setVisibility(View.GONE);
						view.setAlpha(1f);
					}

					@Override public void onAnimationCancel(Animator animator) {
						if(callback != null) {
							callback.onAnimationCancel(animator);
						}
					}

					@Override public void onAnimationRepeat(Animator animator) {
						if(callback != null) {
							callback.onAnimationRepeat(animator);
						}		
					}
				});
	}	
	
	public static void showNullableView(View view) {
		showNullableView(view, false);
	}
	
	public static void showNullableView(View view, boolean hasAnimation) {
		// Views already visible are left untouched, so a running fade-in is not restarted or cut
		// short.
		if(view != null && view.getVisibility() != View.VISIBLE) {
			view.setVisibility(View.VISIBLE);
			if(hasAnimation) {
				fadeIn(view);
			}
			else {
				// Clearing the listener first stops a running fade-out's end handler from hiding
				// the view again after it is shown.
				view.animate().setListener(null).cancel();
				view.setAlpha(1f);
			}
		}
	}
	
	public static void hideNullableView(View view) {
		hideNullableView(view, false);
	}
	    
	public static void hideNullableView(View view, boolean hasAnimation) {
		if(view != null && view.getVisibility() != View.GONE) {
			if(hasAnimation) {
				fadeOutWithCallback(view, null);
			}
			else {
				view.animate().cancel();
				view.setVisibility(View.GONE);
			}
		}
	}
	
	public static void setVisibility(int visibility, View ... views) {
		if(views == null) return;
		
		for(View view : views) {
			if(view != null) {
				view.setVisibility(visibility);
			}
		}
	}
	
	public static int getVisibility(Boolean isVisible) {
		// Null counts as false, so an unknown flag hides the view with GONE rather than showing
		// it.
		return isVisible != null && isVisible ? View.VISIBLE : View.GONE;
	}

	public static boolean isEllipsized(TextView textView) {
		boolean isEllipsized = false;
		Layout layout = textView.getLayout();
		String text = textView.getText().toString();
		// Ellipsizing is detected when the laid-out text differs from the full text; before
		// layout, when the layout is null, this reports false.
		if (layout != null && layout.getText() != null && !layout.getText().toString().equals(text)) {
			isEllipsized = true;
		}
		return isEllipsized;
	}
}
