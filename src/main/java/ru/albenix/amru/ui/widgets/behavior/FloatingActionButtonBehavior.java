/*
 * A CoordinatorLayout behavior that ties a floating action button to an app bar. The coordinator
 * calls layoutDependsOn to register any AppBarLayout sibling, then calls onDependentViewChanged
 * each time that bar moves. The button is scaled and faded as the bar scrolls away. The
 * two-argument constructor allows the behavior to be declared from XML.
 */
package ru.albenix.amru.ui.widgets.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior<FloatingActionButton> {

	private static final Interpolator INTERPOLATOR = new FastOutLinearInInterpolator();

	public FloatingActionButtonBehavior() {
		super();
	}

	public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean layoutDependsOn(final CoordinatorLayout parent, final FloatingActionButton child, final View dependency) {
		return dependency instanceof AppBarLayout;
	}

	@Override
	public boolean onDependentViewChanged(final CoordinatorLayout parent, final FloatingActionButton child, final View dependency) {
		if(dependency instanceof AppBarLayout) {
			final AppBarLayout appBar = (AppBarLayout) dependency;

			// getY is 0 when the bar is fully shown and negative as it scrolls up. For a 200px bar
			// at y = -50, the ratio is 1 - 0.25 = 0.75.
			final float ratio = 1 - Math.abs(appBar.getY() / appBar.getHeight());
			// The curve accelerates, so a ratio of 0.75 maps to a value below 0.75 and the button
			// shrinks ahead of the bar.
			final float alpha = INTERPOLATOR.getInterpolation(ratio); // Так мы получаем функцию хорошо изгибанную ;)

			child.setScaleX(alpha);
			child.setScaleY(alpha);
			child.setAlpha(alpha);
			// At alpha 0 the button stops taking clicks, so it cannot be tapped while invisible.
			child.setClickable(child.getAlpha() != 0f);
		}
		// False tells the coordinator that the child's position and size were not changed; scale
		// and alpha do not affect layout.
		return false;
	}
}
