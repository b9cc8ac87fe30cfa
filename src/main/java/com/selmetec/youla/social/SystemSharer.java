/*
 * Shares through Android's ACTION_SEND text intent rather than a network SDK, so isAvailable is
 * always true and login does nothing. Each share method builds plain text, checks that some app
 * can handle it, starts it for a result with request code 5700, and reports onSuccess as soon as
 * the activity is launched, not after the user actually shares anything. Callbacks are called
 * without a null check, so callers must pass non-null callbacks.
 */
package com.selmetec.youla.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selmetec.youla.R;

public class SystemSharer extends Sharer {
	/**
	 * Holds the activity from the most recent share call.
	 */
	private Context context;

	@Override
	protected void shareWithDescription(Activity activity, boolean mine,
										String name, double priceProduct,
										String image, String urlShare, SocialTaskCallbacks callbacks) {
		this.context = activity;
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, buildMessage(activity, mine, name, priceProduct, urlShare));
		// A null resolveActivity means no installed app handles text sharing, so onError is
		// reported instead of starting anything.
		if (share.resolveActivity(activity.getPackageManager()) != null) {
			activity.startActivityForResult(share, 5700);
			callbacks.onSuccess(getSocial());
		} else {
			callbacks.onError(getSocial());
		}
	}

	@Override
	protected void shareUser(Activity activity, boolean mine,
										String urlShare, SocialTaskCallbacks callbacks) {
		this.context = activity;
        Intent chooserIntent = null;
		try {
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT, String.format(activity.getString(mine
					? R.string.share_mine_user_description
					: R.string.share_not_mine_user_description_format), urlShare));
			share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_product_mail_subject));
            // Extra chooser entry that copies the link to the clipboard
            Intent copy = new Intent("com.selmetec.youla.CopyToClipBoard");
            copy.setType("text/plain");
            copy.putExtra(Intent.EXTRA_TEXT, urlShare);
            copy.putExtra("key_extra_toast_msg",
                    activity.getString(R.string.copy_user_link));
			// A null title leaves the system's default chooser title.
			chooserIntent = Intent.createChooser(share, null);
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {copy});
			// The check is made against the plain share intent, but the chooser wrapping it is
			// what gets launched.
			if (share.resolveActivity(activity.getPackageManager()) != null) {
				activity.startActivityForResult(chooserIntent, 5700);
				callbacks.onSuccess(getSocial());
			} else {
				callbacks.onError(getSocial());
			}
		} catch (Exception e) {
			e.printStackTrace();
			callbacks.onError(getSocial());
		}
	}


	@Override
	protected void shareLink(Activity activity, String urlShare,
							 String appName, String message, SocialTaskCallbacks callbacks) {
		this.context = activity;
		try {
			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("text/plain");
			share.putExtra(Intent.EXTRA_TEXT,
					String.format(activity.getString(R.string.share_app_link), appName, urlShare, message));

			if (share.resolveActivity(activity.getPackageManager()) != null) {
				activity.startActivityForResult(share, 5700);
				callbacks.onSuccess(getSocial());
			} else {
				callbacks.onError(getSocial());
			}
		} catch (Exception e) {
			e.printStackTrace();
			callbacks.onError(getSocial());
		}
	}

	@Override
	public boolean isAvailable(Activity activity) {
		return true;
	}

	@Override
	public void login(Activity activity, SocialTaskCallbacks callbacks) {
	}

	@Override
	public SOCIAL getSocial() {
		return SOCIAL.MORE;
	}
}
