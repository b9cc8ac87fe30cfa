/*
 * Publishes product and invite links straight to Facebook through the SDK's ShareApi. Posting only
 * works once the current access token carries the publish_actions permission; if it does not,
 * login asks for it. The login result comes back through callbackManager, so the host activity
 * must forward onActivityResult to this object. Every share or login outcome is mapped onto
 * SocialTaskCallbacks: success goes to onSuccess, while cancel and error both go to onError, each
 * tagged with FB.
 */
package com.selmetec.youla.social;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selmetec.youla.R;
import com.selmetec.youla.utils.TypeFormatter;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.ShareApi;
import com.facebook.share.model.ShareLinkContent;

import java.util.Arrays;

public class FBSharer extends Sharer {
	/**
	 * Receives login results only when onActivityResult passes activity results into it, so one
	 * instance is kept for the sharer's lifetime.
	 */
	private CallbackManager callbackManager = CallbackManager.Factory.create();

	@Override
	protected void shareWithDescription(Activity activity, boolean mine,
										String nameProduct, double priceProduct, String imageUrl, String urlShare,
										SocialTaskCallbacks callbacks) {
		String price = TypeFormatter.formatPrice(priceProduct);
		// Title text combining the product name and the formatted price; it is used only when the
		// product is the user's own.
		String name = String.format(activity.getString(R.string.share_name_with_price_format), nameProduct, price);
		String description;
		// Own listings get a fixed description, and other listings get one filled with the name
		// and price.
		if (mine) {
			description = activity.getString(R.string.share_mine_description);
		} else {
			description = String.format(activity.getString(R.string.share_not_mine_description_format),
				nameProduct, price);
		}


		final ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
		// Only the user's own product gets a title; for other products the post carries just the
		// description, image and link.
		if (mine) {
			builder.setContentTitle(name);
		}
		builder.setContentDescription(description);
		builder.setImageUrl(Uri.parse(imageUrl));
		builder.setContentUrl(Uri.parse(urlShare));

		// ShareApi posts with the current token and shows no dialog; the result arrives
		// asynchronously in this callback.
		ShareApi.share(builder.build(), new FacebookCallback<com.facebook.share.Sharer.Result>() {
			@Override
			public void onSuccess(com.facebook.share.Sharer.Result result) {
				if (callbacks != null) {
					callbacks.onSuccess(getSocial());
				}
			}

			// A cancelled share is reported as an error, so callers only ever see success or
			// error.
			@Override
			public void onCancel() {
				if (callbacks != null) {
					callbacks.onError(getSocial());
				}
			}

			@Override
			public void onError(FacebookException error) {
				if (callbacks != null) {
					callbacks.onError(getSocial());
				}
			}
		});
	}

	@Override
	protected void shareUser(Activity activity, boolean mine, String urlShare, SocialTaskCallbacks callbacks) {

	}

	@Override
	protected void shareLink(Activity activity, String urlShare, String name,
							 String message, SocialTaskCallbacks callbacks) {
		ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
		builder.setContentUrl(Uri.parse(urlShare));
		// The format receives the name, an empty second argument and the message; the link itself
		// travels separately as the content URL.
		builder.setContentDescription(String.format(activity.getString(R.string.share_app_link), name, "", message));

		ShareApi.share(builder.build(), new FacebookCallback<com.facebook.share.Sharer.Result>() {
			@Override
			public void onSuccess(com.facebook.share.Sharer.Result result) {
				if (callbacks != null) {
					callbacks.onSuccess(getSocial());
				}
			}

			@Override
			public void onCancel() {
				if (callbacks != null) {
					callbacks.onError(getSocial());
				}
			}

			@Override
			public void onError(FacebookException error) {
				if (callbacks != null) {
					callbacks.onError(getSocial());
				}
			}
		});

	}

	@Override
	public SOCIAL getSocial() {
		return SOCIAL.FB;
	}

	@Override
	public boolean isAvailable(Activity activity) {
		// Initializes the SDK on demand so that the token lookup below works even if nothing else
		// has initialized it.
		if (!FacebookSdk.isInitialized()) {
			FacebookSdk.sdkInitialize(activity.getApplicationContext());
		}
		AccessToken t = AccessToken.getCurrentAccessToken();

		// Sharing needs the publish permission on the current token
		return t != null && t.getPermissions().contains("publish_actions");

	}

	@Override
	public void login(Activity activity, final SocialTaskCallbacks callbacks) {
		// Registers a fresh callback on the shared LoginManager each time login is called, wired
		// to this sharer's callbackManager.
		LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
			@Override
			public void onSuccess(LoginResult loginResult) {
				if (callbacks != null) {
					callbacks.onSuccess(getSocial());
				}
			}

			@Override
			public void onCancel() {
				if (callbacks != null) {
					callbacks.onError(getSocial());
				}
			}

			@Override
			public void onError(FacebookException e) {
				if (callbacks != null) {
					callbacks.onError(getSocial());
				}
			}
		});
		// Requests publish permission only; the outcome reaches the callback above through
		// onActivityResult.
		LoginManager.getInstance().logInWithPublishPermissions(activity, Arrays.asList("publish_actions"));
	}

	/**
	 * The host activity must call this from its own onActivityResult, otherwise the login
	 * callbacks never run.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		callbackManager.onActivityResult(requestCode, resultCode, data);
	}
}
