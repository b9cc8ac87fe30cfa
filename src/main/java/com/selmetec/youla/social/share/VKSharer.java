/*
 * Shares content to VK and reports each outcome twice: to the caller's SocialTaskCallbacks and as
 * a YoulaShareEvent on the inherited events stream. Products go through an ACTION_SEND intent to
 * the package com.vkontakte.android when it resolves, and otherwise through a confirmation dialog
 * and a wall post made by vkApi. Application and video shares always use that dialog and wall
 * post. Photo stories are downloaded with Picasso, written to a temporary JPEG and uploaded
 * through vkApi. The host activity must forward onActivityResult here so that app-share and login
 * results reach the callbacks stored by shareProductViaVkApp and authorise.
 */
package com.selmetec.youla.social.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.selmetec.youla.R;
import com.selmetec.youla.features.social.VKApi;
import com.selmetec.youla.providers.social.VKProviderKt;
import com.selmetec.youla.base.utils.ktx.BitmapExtKt;
import com.selmetec.youla.utils.ktx.ThrowableKt;
import com.selmetec.youla.utils.rx.SchedulersFactory;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.vk.api.sdk.VK;
import com.vk.api.sdk.auth.VKAccessToken;
import com.vk.api.sdk.auth.VKAuthCallback;

import io.reactivex.Single;

import java.util.List;

public class VKSharer extends Sharer {
	VKApi vkApi;
	SchedulersFactory schedulersFactory;
	/**
	 * Set by shareProductViaVkApp and read in onActivityResult; each new app share overwrites it.
	 */
	private SocialTaskCallbacks appShareCallback;
	/**
	 * Set by authorise and read when the login result comes back through onActivityResult.
	 */
	private SocialTaskCallbacks authTaskCallbacks;
	/**
	 * Picasso keeps only a weak reference to a Target, so this field holds a strong one until the
	 * bitmap arrives.
	 */
	private Target target;

	public VKSharer(VKApi vkApi, SchedulersFactory schedulersFactory, Context context) {
		// Runs before the instance exists, so VK.isLoggedIn and VK.login can be called on any
		// constructed sharer.
		VK.initialize(context);
		this.vkApi = vkApi;
		this.schedulersFactory = schedulersFactory;
	}

	@Override
	protected void onShareUser(Activity activity, String eventId, String userId, SocialTaskCallbacks callbacks) {
	}

	@Override
	protected void onShareApplication(Activity activity, String eventId, String url, SocialTaskCallbacks callbacks) {
		shareWithAttachments(activity, eventId, url, callbacks);
	}

	@Override
	protected void onShareVideo(Activity activity, String videoId, String url, SocialTaskCallbacks callbacks) {
		shareWithAttachments(activity, videoId, url, callbacks);
	}

	/**
	 * With a null activity nothing happens and no callback is invoked.
	 */
	@Override
	protected void onShareProduct(final Activity activity, String productId, String imageUrl, SocialTaskCallbacks callbacks) {
		if (activity != null) {
			if (isVkAppInstalled(activity.getApplicationContext())) {
				shareProductViaVkApp(activity, productId, imageUrl, callbacks);
			} else {
				shareProductViaSdk(activity, productId, imageUrl, callbacks);
			}
		}
	}

	@Override
	protected void onShareStories(String imageUrl, String link, StoriesType storiesType, Activity activity, SocialTaskCallbacks callbacks) {
		// Any story type other than PHOTO fails at once, as does a null activity or an empty
		// imageUrl.
		if (storiesType == StoriesType.PHOTO) {
			if (activity != null && !TextUtils.isEmpty(imageUrl)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.YAlertDialog);
				builder.setMessage(R.string.publish_stories_in_vk_question);
				builder.setOnDismissListener(dialog -> {
					if (callbacks != null) {
						callbacks.onDialogDismiss(getType());
					}
				});
				builder.setPositiveButton(R.string.publish, (dialog, which) -> {
					// SharingAllow is emitted on confirmation, before the image has loaded.
					events.onNext(new YoulaShareEvent.SharingAllow(getType().socialName, ""));
					target = new Target() {
						@Override
						public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
							try {
								// The bitmap is compressed as a JPEG at quality 100 into a
								// temporary file, which is then uploaded with the link. Both steps
								// run on the work scheduler and the result is delivered on the
								// main scheduler.
								Single.fromCallable(() -> BitmapExtKt.toTempFile(bitmap, activity, Bitmap.CompressFormat.JPEG, 100))
										.flatMap(file -> vkApi.shareImageToStories(Uri.fromFile(file), link))
										.subscribeOn(schedulersFactory.getWork())
										.observeOn(schedulersFactory.getMain())
										.subscribe(
												object -> {
													// The Complete event carries the user id from the
													// stored VK token, or an empty string when there is
													// no token or no id.
													VKAccessToken vkAccessToken = VKProviderKt.provideVKAccessToken(activity);
													String socialId = "";
													if (vkAccessToken != null && vkAccessToken.getUserId() != null) {
														socialId = String.valueOf(vkAccessToken.getUserId());
													}
													events.onNext(new YoulaShareEvent.Complete(getType().socialName, socialId));
													if (callbacks != null) {
														callbacks.onSocialTaskSuccess(getType());
													}
												},
												throwable -> {
													// The Error event here and in the other failure
													// handlers is emitted only when callbacks is
													// non-null.
													if (callbacks != null) {
														callbacks.onSocialTaskFail(getType());
														events.onNext(new YoulaShareEvent.Error(getType().socialName, "", ThrowableKt.getMessageType(throwable, activity)));
													}
												}
										);
							} catch (Throwable t) {

								// Reached when building or subscribing the chain throws
								// synchronously. Errors raised inside the chain go to the
								// throwable handler above.
								if (callbacks != null) {
									callbacks.onSocialTaskFail(getType());
									events.onNext(new YoulaShareEvent.Error(getType().socialName, "", ""));
								}
							}
						}

						@Override
						public void onBitmapFailed(Drawable errorDrawable) {
							if (callbacks != null) {
								callbacks.onSocialTaskFail(getType());
								events.onNext(new YoulaShareEvent.Error(getType().socialName, "", ""));
							}
						}

						@Override
						public void onPrepareLoad(Drawable placeHolderDrawable) {

						}
					};
					// Loads into the field rather than a local, so the Target outlives this click
					// handler.
					Picasso.with(activity).load(imageUrl).into(target);
					dialog.dismiss();
				});

				builder.setNegativeButton(R.string.no_thanks, (dialog, which) -> {
					if (callbacks != null) {
						callbacks.onSocialTaskFail(getType());
					}
				});
				builder.create().show();
			} else {
				callbacks.onSocialTaskFail(getType());
				events.onNext(new YoulaShareEvent.Error(getType().socialName, "", ""));
			}
		} else {
			callbacks.onSocialTaskFail(getType());
			events.onNext(new YoulaShareEvent.Error(getType().socialName, "", ""));
		}

	}

	/**
	 * Lists every activity that accepts a text/plain ACTION_SEND and compares package names
	 * case-insensitively. It returns false when no activity matches, including when none resolve
	 * at all.
	 */
	private boolean isVkAppInstalled(Context context) {
		final PackageManager packageManager = context.getPackageManager();
		Intent sendIntent = new Intent();
		sendIntent.setType("text/plain");
		sendIntent.setAction(Intent.ACTION_SEND);
		List<ResolveInfo> activities = packageManager.queryIntentActivities(sendIntent, 0);
		for (ResolveInfo resolveInfo : activities) {
			if (resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.vkontakte.android")) {
				return true;
			}
		}
		return false;
	}

	private void shareProductViaVkApp(Activity activity, String productId, String url, SocialTaskCallbacks callbacks) {
		// The shared text is the product id, a newline, then the URL.
		String productUrl = productId + "\n" + url;

		appShareCallback = callbacks;

		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		sendIntent.setType("text/plain");
		sendIntent.setPackage("com.vkontakte.android");
		sendIntent.putExtra(Intent.EXTRA_TEXT, productUrl);
		// Request code 5700 is matched in onActivityResult, where RESULT_OK counts as success.
		activity.startActivityForResult(sendIntent, 5700);
	}

	private void shareProductViaSdk(Activity activity, String productId, String url, SocialTaskCallbacks callbacks) {
		if (activity != null) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.YAlertDialog);
			builder.setMessage(R.string.publish_product_in_vk_question);
			builder.setOnDismissListener(dialog -> {
				if (callbacks != null) {
					callbacks.onDialogDismiss(getType());
				}
			});
			builder.setPositiveButton(R.string.publish, (dialog, which) -> {
				events.onNext(new YoulaShareEvent.SharingAllow(getType().socialName, ""));
				// The callbacks are not stored here, because the wall post reports through its own
				// subscription.
				shareToWall(activity, productId, url, callbacks);
				dialog.dismiss();
			});

			builder.setNegativeButton(R.string.no_thanks, (dialog, which) -> {
				events.onNext(new YoulaShareEvent.Cancel(getType().socialName));
				if (callbacks != null) {
					callbacks.onSocialTaskFail(getType());
				}
			});

			builder.create().show();
		}
	}

	@Override
	public SOCIAL getType() {
		return SOCIAL.VK;
	}

	@Override
	public boolean isAuthorised(Activity activity) {
		// The activity argument is ignored, and the answer comes only from the SDK's login state.
		return VK.isLoggedIn();
	}

	@Override
	public void authorise(Activity activity, SocialTaskCallbacks authTaskCallbacks) {
		this.authTaskCallbacks = authTaskCallbacks;
		// The login outcome arrives later, through onActivityResult and the VKAuthCallback there.
		VK.login(activity, VKProviderKt.provideVKScopes());
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		// Every request code other than 282 enters this branch. Any result that is not 5700 with
		// RESULT_OK is treated as a failed app share: for example, 5700 with RESULT_CANCELED calls
		// onSocialTaskFail and emits Error.
		if (requestCode != 282) {
			if (requestCode == 5700 && resultCode == Activity.RESULT_OK) {
				if (appShareCallback != null) {
					appShareCallback.onSocialTaskSuccess(getType());
				}
				events.onNext(new YoulaShareEvent.Complete(getType().socialName, ""));
			} else {
				if (appShareCallback != null) {
					appShareCallback.onSocialTaskFail(getType());
				}
				events.onNext(new YoulaShareEvent.Error(getType().socialName, "", ""));
			}
		}

		// For code 282, a cancelled result fails the auth callbacks here, before the SDK handles
		// the result below.
		if (requestCode == 282 && resultCode == Activity.RESULT_CANCELED) {
			if (authTaskCallbacks != null) {
				authTaskCallbacks.onSocialTaskFail(getType());
				events.onNext(new YoulaShareEvent.Error(getType().socialName, "", ""));
			}
		}

		// Called for every result, whatever the request code. The SDK decides whether this result
		// belongs to a login and, if so, calls onLogin or onLoginFailed.
		VK.onActivityResult(requestCode, resultCode, data, new VKAuthCallback() {
			@Override
			public void onLogin(VKAccessToken token) {
				if (authTaskCallbacks != null) {
					authTaskCallbacks.onSocialTaskSuccess(getType());
					events.onNext(new YoulaShareEvent.AuthComplete(getType().socialName, ""));
				}
			}

			@Override
			public void onLoginFailed(int errorCode) {
				if (authTaskCallbacks != null) {
					authTaskCallbacks.onSocialTaskFail(getType());
					events.onNext(new YoulaShareEvent.Error(getType().socialName, "", ""));
				}
			}
		});
	}

	/**
	 * Does nothing when the activity is null or finishing, so no dialog is shown on a closing
	 * screen and no callback fires.
	 */
	private void shareWithAttachments(Activity activity, String eventId, String url, SocialTaskCallbacks callbacks) {
		if (activity != null && !activity.isFinishing()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.YAlertDialog);
			builder.setMessage(R.string.publish_product_in_vk_question);

			// Unlike the product dialog, this builder sets its dismiss listener after the buttons,
			// which makes no difference to when it fires.
			builder.setPositiveButton(R.string.publish, (dialog, which) -> {
				events.onNext(new YoulaShareEvent.SharingAllow(getType().socialName, ""));
				shareToWall(activity, eventId, url, callbacks);

				dialog.dismiss();
			});

			builder.setNegativeButton(R.string.no_thanks, (dialog, which) -> {
				events.onNext(new YoulaShareEvent.Cancel(getType().socialName));
				if (callbacks != null) {
					callbacks.onSocialTaskFail(getType());
				}
			});

			// Fires after either button closes the dialog and on a back-press dismissal, so
			// onDialogDismiss follows the success or fail callback.
			builder.setOnDismissListener(dialog -> {
				if (callbacks != null) {
					callbacks.onDialogDismiss(getType());
				}
			});

			builder.create().show();
		}
	}

	private void shareToWall(Activity activity, String eventId, String url, SocialTaskCallbacks callbacks) {
		// The wall post runs on the work scheduler and its result is handled on the main
		// scheduler. The success path reads the token's user id into the Complete event, as in the
		// stories upload.
		vkApi.shareToWall(eventId, url).subscribeOn(schedulersFactory.getWork())
				.observeOn(schedulersFactory.getMain()).subscribe(
				object -> {
					VKAccessToken vkAccessToken = VKProviderKt.provideVKAccessToken(activity);
					String socialId = "";
					if (vkAccessToken != null && vkAccessToken.getUserId() != null) {
						socialId = String.valueOf(vkAccessToken.getUserId());
					}
					events.onNext(new YoulaShareEvent.Complete(getType().socialName, socialId));
					if (callbacks != null) {
						callbacks.onSocialTaskSuccess(getType());
					}
				},
				throwable -> {
					if (callbacks != null) {
						callbacks.onSocialTaskFail(getType());
						events.onNext(new YoulaShareEvent.Error(getType().socialName, "", ThrowableKt.getMessageType(throwable, activity)));
					}
				}
		);
	}
}
