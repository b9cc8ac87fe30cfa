/*
 * Screen with a switch that controls whether the logged-in user's phone is displayed; each change
 * is sent to the server as display_phone and two status labels slide to match. onCreate loads the
 * local user and sets the switch from user.displayPhone before attaching the listener, so that
 * initial value sends no request. onCheckedChanged either reverts the change when the user has no
 * phone and offers to enter one, or sends the request and animates. A successful response saves
 * the returned user, and a failure restores the switch to user.displayPhone. When the phone
 * animation view reports the end of an animation, the activity finishes.
 */
package com.selmetec.youla.activities.phone;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.selmetec.phone_animation_view.PhoneAnimationView;
import com.selmetec.youla.R;
import com.selmetec.youla.activities.YActivity;
import com.selmetec.youla.activities.auth.InputNumberActivity;
import com.selmetec.youla.activities.main.MainAction;
import com.selmetec.youla.analitycs.AnalyticsManager;
import com.selmetec.youla.models.LocalUser;
import com.selmetec.youla.network.YAccountManager;
import com.selmetec.youla.network.YError;
import com.selmetec.youla.network.YErrorListener;
import com.selmetec.youla.network.YResponseListener;
import com.selmetec.youla.requests.PutMyUserSettingsRequest;
import com.selmetec.youla.utils.FirstShowManager;
import com.selmetec.youla.views.TintToolbar;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityPhoneEnable extends YActivity implements Animator.AnimatorListener, CompoundButton.OnCheckedChangeListener {

	@Bind(R.id.phoneAnimationView)
	PhoneAnimationView phoneAnimationView;

	@Bind(R.id.switchCompat)
	SwitchCompat switchCompat;

	@Bind(R.id.statusOnTextView)
	TextView statusOnTextView;

	@Bind(R.id.statusOffTextView)
	TextView statusOffTextView;

	@Bind(R.id.toolbar)
	TintToolbar toolbar;

	@Bind(R.id.doNotRemindCheckBox)
	CheckBox doNotRemindCheckBox;

	LocalUser user;

	/**
	 * Set in onCreate from user.phone, where a null or empty phone counts as no phone.
	 */
	private boolean hasPhone = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_phone_enable);
		ButterKnife.bind(this);

		phoneAnimationView.setListener(this);

		user = new YAccountManager(this).getLocalUser();

		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Without a login or a local user, the switch gets no listener, so toggling it sends
		// nothing.
		if (isLoggedIn() && (user != null)) {
			hasPhone = !TextUtils.isEmpty(user.phone);

			switchCompat.setChecked(user.displayPhone);
			switchCompat.setOnCheckedChangeListener(this);

			// Posted so the width has been measured. The labels start where animateStatus leaves
			// them for the current switch position.
			statusOffTextView.post(new Runnable() {
				@Override
				public void run() {
					// Example with a label width of 200: when checked, the off label goes to
					// x=-200 and the on label to x=0. When unchecked, only the on label moves, to
					// x=200. Both cases match the end positions that animateStatus produces.
					if (switchCompat.isChecked()) {
						statusOffTextView.setX(-statusOffTextView.getWidth());
						statusOnTextView.setX(0);
					} else {
						statusOnTextView.setX(statusOffTextView.getWidth());
					}
					statusOnTextView.setVisibility(View.VISIBLE);
				}
			});

			doNotRemindCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					FirstShowManager.setDoNotRemindEnablePhone(ActivityPhoneEnable.this, isChecked);
				}
			});
		}

		AnalyticsManager.ShowScreenCall.opened();
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Called on every change, including one that is reverted below.
		FirstShowManager.markEnablePhoneChanged(this);
		// Without a phone number the switch stays off and the user is offered to enter one
		if (!hasPhone && isChecked) {
			// The listener is removed during the revert because setChecked(false) would otherwise
			// call back into this method, which would send a display_phone false request and
			// animate.
			buttonView.setOnCheckedChangeListener(null);
			buttonView.setChecked(false);
			buttonView.setOnCheckedChangeListener(this);
			AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppAlertDialogDefault);
			builder.setTitle(R.string.dialog_your_cant_activate_phone_title);
			builder.setMessage(R.string.dialog_your_cant_activate_phone_message);
			builder.setPositiveButton(R.string.enter_phone, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Opens number entry with a MainAction and closes this screen.
					InputNumberActivity.start(ActivityPhoneEnable.this, new MainAction(6, null, null));
					ActivityPhoneEnable.this.finish();
					dialog.dismiss();
				}
			});
			builder.setNegativeButton(R.string.later, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});

			AlertDialog alertDialog = builder.create();
			alertDialog.show();
			return;
		}
		// sendDisplayPhone disables the switch first, so no second toggle can start while the
		// request is in flight.
		sendDisplayPhone(isChecked);

		animateStatus(isChecked);
	}

	/**
	 * Slides both labels by the off label's width over 300 ms, playing the two animators together
	 * in one set. Example with a width of 200: checking moves the off label from 0 to -200 and the
	 * on label from 200 to 0, and unchecking reverses both. Only the checked branch sets an
	 * interpolator.
	 */
	private void animateStatus(boolean isChecked) {
		if (isChecked) {
			ObjectAnimator offObjectAnimator = ObjectAnimator.ofFloat(statusOffTextView, View.X, 0, -statusOffTextView.getWidth());
			ObjectAnimator onObjectAnimator = ObjectAnimator.ofFloat(statusOnTextView, View.X, statusOffTextView.getWidth(), 0);

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(offObjectAnimator);
			animatorSet.play(onObjectAnimator);
			animatorSet.setDuration(300);
			animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
			animatorSet.start();

			phoneAnimationView.setOn(true);
		} else {
			ObjectAnimator offObjectAnimator = ObjectAnimator.ofFloat(statusOffTextView, View.X, -statusOffTextView.getWidth(), 0);
			ObjectAnimator onObjectAnimator = ObjectAnimator.ofFloat(statusOnTextView, View.X, 0, statusOffTextView.getWidth());

			AnimatorSet animatorSet = new AnimatorSet();
			animatorSet.play(offObjectAnimator);
			animatorSet.play(onObjectAnimator);
			animatorSet.setDuration(300);
			animatorSet.start();

			phoneAnimationView.setOn(false);
		}
	}

	/**
	 * Sends the body {"display_phone": checked} together with the auth data; userListener and
	 * errorListener receive the result.
	 */
	private void sendDisplayPhone(boolean checked) {
		switchCompat.setEnabled(false);

		JSONObject result = new JSONObject();
		try {
			result.put("display_phone", checked);
			executeRequest(new PutMyUserSettingsRequest(getAuthData(), result, userListener, errorListener));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private YResponseListener<LocalUser> userListener = new YResponseListener<LocalUser>() {
		@Override
		public void onYResponse(LocalUser item) {
			// Persists the user returned by the server through the account manager.
			new YAccountManager(ActivityPhoneEnable.this).saveLocalUser(item);
		}
	};

	private YErrorListener errorListener = new YErrorListener() {
		@Override
		public void onYError(YError error) {
			switchCompat.setEnabled(true);

			// Restore the saved state without triggering onCheckedChanged
			switchCompat.setOnCheckedChangeListener(null);
			switchCompat.setChecked(user.displayPhone);
			// The labels were already animated toward the requested state, so they are animated
			// back to the saved one.
			animateStatus(user.displayPhone);
			switchCompat.setOnCheckedChangeListener(ActivityPhoneEnable.this);

			showError(error);
		}
	};

	@Override
	protected void onDestroy() {
		// Reports the switch's final position to analytics before the base class tears down.
		if (switchCompat.isChecked()) {
			AnalyticsManager.ShowScreenCall.closedEnabled();
		} else {
			AnalyticsManager.ShowScreenCall.closedDisabled();
		}

		super.onDestroy();
	}

	@Override
	public void onAnimationStart(Animator animation) {

	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// onCreate registered this activity as the listener of phoneAnimationView, so the end of
		// its animation closes the screen.
		finish();
	}

	@Override
	public void onAnimationCancel(Animator animation) {

	}

	@Override
	public void onAnimationRepeat(Animator animation) {

	}
}
