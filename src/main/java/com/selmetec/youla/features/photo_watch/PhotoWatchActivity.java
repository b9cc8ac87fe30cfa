package com.selmetec.youla.features.photo_watch;

import com.selmetec.youla.views.DepthPageTransformer;
import com.selmetec.youla.views.systemUIHelper.SystemUiHelper;
import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsetsController;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.selmetec.youla.R;
import com.selmetec.youla.analitycs.api.model.Source;
import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.analitycs.api.model.Sources;
import com.selmetec.youla.analytics.ContactsCallButtonAnalytics;
import com.selmetec.youla.analytics.SuspectActionsAnalytics;
import com.selmetec.youla.analytics.UserContactsAnalytics;
import com.selmetec.youla.appactions.UserActionKt;
import com.selmetec.youla.base.action.api.model.base.Action;
import com.selmetec.youla.base.image_loader.api.ImageLoader;
import com.selmetec.youla.base.image_loader.api.ImageLoaderRequest;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ContextsKt;
import com.selmetec.youla.base.utils.ktx.StringKt;
import com.selmetec.youla.base.utils.ktx.ViewKt;
import com.selmetec.youla.design.util.WindowKt;
import com.selmetec.youla.base.utils.rx.SchedulersFactory;
import com.selmetec.youla.data.model.FeatureImage;
import com.selmetec.youla.data.model.FeatureImageBridgeKt;
import com.selmetec.youla.data.model.product.ProductEntity;
import com.selmetec.youla.data.model.user.legacy.LegacyUserEntity;
import com.selmetec.youla.design.component.ButtonComponent;
import com.selmetec.youla.design.component.TextComponent;
import com.selmetec.youla.design.view.ErrorWithRetryPopup;
import com.selmetec.youla.di.Injectable;
import com.selmetec.youla.domain.model.RequiredVerifyType;
import com.selmetec.youla.domain.model.SuspectAction;
import com.selmetec.youla.domain.model.product.ProductWriteCallInfo;
import com.selmetec.youla.domain.provider.CurrentUserInfoProvider;
import com.selmetec.youla.domain.provider.UserContactsInteractor;
import com.selmetec.youla.features.auth.presentation.LoginIntentFactory;
import com.selmetec.youla.features.product.common.domain.ProductCallHelper;
import com.selmetec.youla.features.product.common.domain.ProductWriteHelper;
import com.selmetec.youla.features.product.details.domain.GetChatByProductInteractor;
import com.selmetec.youla.features.product.details.domain.analytics.ProductPageAnalytics;
import com.selmetec.youla.features.product.details.presentation.PhoneConfirmedActivityKt;
import com.selmetec.youla.features.suspectAction.SuspectActionDialog;
import com.selmetec.youla.features.suspectAction.SuspectActionDialogShower;
import com.selmetec.youla.features.user.domain.UserSuspectCheckInteractor;
import com.selmetec.youla.media_picker.MimeType;
import com.selmetec.youla.presentation.activity.BaseActivity;
import com.selmetec.youla.presentation.router.AppRouter;
import com.selmetec.youla.presentation.utils.YPhoneValidator;
import com.selmetec.youla.utils.ktx.ActivitysKt;
import com.selmetec.youla.utils.ktx.LegacyEntityKt;

import dagger.Lazy;
import dagger.android.HasAndroidInjector;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Full screen photo activity that shows selected feature image.
 */
public final class PhotoWatchActivity extends BaseActivity implements SystemUiHelper.OnVisibilityChangeListener, HasAndroidInjector, SuspectActionDialogShower {
    /**
     * Passed to ViewPager2.setOffscreenPageLimit, so up to three pages on each side of the current
     * one keep their fragments and views alive.
     */
    public static final int PHOTO_PAGER_OFFSET_LIMIT = 3;
    @Inject
    UserContactsAnalytics userContactsAnalytics;
    @Inject
    ContactsCallButtonAnalytics contactsCallButtonAnalytics;
    @Inject
    LoginIntentFactory loginIntentFactory;
    @Inject
    SuspectActionsAnalytics suspectActionsAnalytics;
    @Inject
    UserSuspectCheckInteractor userSuspectCheckInteractor;
    @Inject
    GetChatByProductInteractor getChatByProductInteractor;
    @Inject
    Lazy<YPhoneValidator> phoneValidatorLazy;
    @Inject
    AppRouter appRouter;
    private Toolbar toolbar;
    private ViewPager2 viewPager;
    private View buttonWrapper;
    private TextComponent priceText;
    private TextComponent nameText;
    private ButtonComponent callButton;
    private ButtonComponent writeButton;
    private ConstraintLayout userContainer;
    private ImageView userPhoto;
    private TextComponent userTitle;
    private RatingBar userRating;
    private View fakeStatusBar;
    private View bottomContainer;
    /**
     * Stays null when the intent carries neither a photo list nor a single photo, and then the
     * pager has no adapter.
     */
    private PhotoPagerAdapter photoAdapter;
    private SystemUiHelper systemUiHelper;
    /**
     * Starts empty, but readExtras overwrites it with whatever the bundle holds under
     * "y_extra_key_sid", which may be null.
     */
    private String searchId = "";
    /**
     * Index of the page last handled by onPageSelected. It decides whether a swipe counts as
     * moving right, and finish returns it to the caller.
     */
    private int currentPosition = 0;
    /**
     * Null when the photos come without owner actions, which hides the button bar and turns
     * portfolio mode off.
     */
    private ProductWriteCallInfo productWriteCallInfo;
    private ProductWriteHelper productWriteHelper;
    private ProductCallHelper productCallHelper;
    /**
     * Parsed from the "y_extra_key_kanlids" string in readExtras, and written back as text by
     * onSaveInstanceState so recreation parses it again.
     */
    private JSONObject analyticsIds;
    private String searchType;
    private String productId;
    /**
     * Travels as its enum name in both the intent and saved state. It selects the title format,
     * the bottom-bar layout and whether gallery analytics fire.
     */
    private PhotoWatchType watchType;
    private int simDepth;
    /**
     * On a fresh start a missing extra falls back to a DEFAULT-screen Source. After recreation it
     * is whatever was saved.
     */
    private Source source;
    private ErrorWithRetryPopup errorPopup;
    @Inject
    ImageLoader imageLoader;
    @Inject
    SchedulersFactory schedulersFactory;
    @Inject
    ProductPageAnalytics productPageAnalytics;
    @Inject
    CurrentUserInfoProvider currentUserInfoProvider;
    @Inject
    UserContactsInteractor userContactsInteractor;
    @Inject
    PhotoWatchAnalytics photoWatchAnalytics;

    /**
     * Holds at most one open dialog, because showSuspectActionDialog and onDestroy both close it
     * through dismissSuspectDialog.
     */
    @Nullable
    private SuspectActionDialog suspectActionDialog = null;

    /**
     * Must run right after setContentView, since the rest of onCreate and both click handlers use
     * these views.
     */
    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        viewPager = findViewById(R.id.viewPager);
        buttonWrapper = findViewById(R.id.buttonWrapper);
        priceText = findViewById(R.id.priceTextView);
        nameText = findViewById(R.id.nameTextView);
        callButton = findViewById(R.id.callButton);
        writeButton = findViewById(R.id.writeButton);
        userContainer = findViewById(R.id.user_cl);
        userPhoto = findViewById(R.id.user_photo_iv);
        userTitle = findViewById(R.id.user_title_tv);
        userRating = findViewById(R.id.user_rating_rb);

        writeButton.setOnClickListener(this::onWriteClick);
        callButton.setOnClickListener(this::onCallClick);
    }

    /**
     * Builds a fresh Source for the full-screen call button each time. It is used for analytics
     * events and as the first half of the Sources pair given to the call dialog.
     */
    private Source createCallSource() {
        return new Source(Source.Screen.FULL_SCREEN_PRODUCT, Source.Control.CALL_BUTTON, null);
    }

    /**
     * Setting the field to null after dismissing makes a second call harmless.
     */
    private void dismissSuspectDialog() {
        if (suspectActionDialog != null) {
            suspectActionDialog.dismiss();
        }
        suspectActionDialog = null;
    }

    /**
     * Pager adapter that also keeps an index from position to fragment, so the activity can reach
     * the PhotoFragment of any page to move the zoom handler or take the shown bitmap. Weak
     * references let destroyed fragments be collected, and lookups fall back to the fragment
     * manager and then to building a new fragment.
     */
    private static class PhotoPagerAdapter extends FragmentStateAdapter {
        public Map<Integer, WeakReference<Fragment>> fragmentCache = new HashMap<>();
        public FragmentManager fragmentManager;
        public ArrayList<FeatureImage> photos;
        /**
         * True until the first fragment is built. That fragment gets noCropAttach, so it attaches
         * its zoom handler as soon as its image loads, without waiting for a page-selection event.
         */
        private boolean firstFragment = true;

        public PhotoPagerAdapter(FragmentActivity activity, ArrayList<FeatureImage> photos) {
            super(activity);
            this.fragmentManager = activity.getSupportFragmentManager();
            this.photos = photos;
        }

        @NonNull
        @NotNull
        @Override
        public Fragment createFragment(int position) {
            // Only the first call in the adapter's life passes true. Later pages pass false, and
            // so does a first page that is built again.
            Fragment fragment = PhotoFragment.newInstance(photos.get(position), position, firstFragment);
            if (firstFragment) {
                firstFragment = false;
            }
            // Replaces any older entry for the same position, so the cache points at the newest
            // fragment built here.
            fragmentCache.put(position, new WeakReference<>(fragment));
            return fragment;
        }

        @Override
        public int getItemCount() {
            return photos.size();
        }

        /**
         * Returns null when the fragment has no view yet or no drawable.
         */
        public Bitmap getBitmap(int position) {
            return getFragment(position).getCurrentImageBitmap();
        }

        public FeatureImage getImage(int position) {
            return photos.get(position);
        }

        /**
         * Tries three sources in order: the weak cache, the fragment manager tag, and a newly
         * built fragment. For example, after recreation the cache is empty, so page 2 is found
         * under tag "f2" and cached again. A fragment built in the last branch is never added to
         * the fragment manager, so it has no view, and calls on it only record pending state.
         */
        public PhotoFragment getFragment(int position) {
            if (fragmentCache.containsKey(position)) {
                // The check on the reference guards against a key that maps to a null value.
                Fragment fragment = fragmentCache.get(position) != null ? fragmentCache.get(position).get() : null;
                if (fragment != null) {
                    return (PhotoFragment) fragment;
                }
            }
            // ViewPager2 tags its fragments as "f" + item id
            Fragment fragment = fragmentManager.findFragmentByTag("f" + position);
            if (fragment != null) {
                fragmentCache.put(position, new WeakReference<>(fragment));
                return (PhotoFragment) fragment;
            } else {
                return (PhotoFragment) createFragment(position);
            }
        }
    }

    /**
     * Reached from handleVerifyType once the suspect check returned NONE, while the loading from
     * that check is still showing. With no phone on record, it fetches the owner's formatted phone
     * on the work scheduler, and doFinally hides the loading on both success and error. With a
     * phone already present, it hides the loading itself and opens the dialog directly.
     */
    private void startCall() {
        if (StringKt.isBlankOrNull(productWriteCallInfo.getPhone())) {
            // doOnSubscribe sits above subscribeOn, so the contacts-request analytics call runs on
            // the work scheduler when the fetch starts.
            Disposable load = userContactsInteractor.getUserPhoneFormatted(productWriteCallInfo.getOwnerId())
                    .doOnSubscribe(this::requestUserContacts)
                    .subscribeOn(schedulersFactory.getWork())
                    .observeOn(schedulersFactory.getMain())
                    .doFinally(this::hideFullScreenLoading)
                    .subscribe(this::onPhoneLoaded, this::onPhoneError);
            // Handed to addDisposable so the base activity owns the subscription's lifetime.
            addDisposable(load);
        } else {
            Sources sources = new Sources(createCallSource(), source);
            hideFullScreenLoading();
            productCallHelper.showCallDialog(false, sources);
        }
    }

    /**
     * Reads the analytics extras from either the intent extras or the saved state, which use the
     * same keys. A null bundle leaves every field at its default, so simDepth stays 0 and
     * analyticsIds stays null.
     */
    private void readExtras(Bundle arguments) {
        if (arguments != null) {
            String info = arguments.getString("y_extra_key_kanlids");
            searchId = arguments.getString("y_extra_key_sid");
            try {
                // Any exception, including one caused by a missing string, leaves analyticsIds as
                // an empty object, so optInt below never runs on null.
                analyticsIds = new JSONObject(info);
            } catch (Exception e) {
                analyticsIds = new JSONObject();
                e.printStackTrace();
            }
            searchType = arguments.getString("y_extra_key_search_type", "");
            // Example: {"sim_depth": 2} gives 2, and an object without the key gives 0.
            simDepth = analyticsIds.optInt("sim_depth", 0);
        }
    }

    /**
     * Needs both a product id and the PRODUCT type. The showPhoto helper and the short showPhotos
     * overload pass no id, so gallery analytics stay off for them.
     */
    private boolean isProductMode() {
        return productId != null && watchType == PhotoWatchType.PRODUCT;
    }

    /**
     * Also needs owner info, because the user block and the "portfolio" contact source read from
     * productWriteCallInfo.
     */
    private boolean isPortfolioMode() {
        return watchType == PhotoWatchType.PORTFOLIO && productWriteCallInfo != null;
    }

    /**
     * Handles the suspect check result. NONE goes on to the call with loading still on. Any other
     * value hides loading and asks the user to verify first through the dialog.
     */
    private void handleVerifyType(RequiredVerifyType verifyType) throws Exception {
        if (verifyType == RequiredVerifyType.NONE) {
            startCall();
        } else {
            hideFullScreenLoading();
            showSuspectActionDialog(SuspectAction.CALL, verifyType);
        }
    }

    /**
     * Logs the failure, shows the retry popup and removes the loading that was shown when the
     * check was subscribed.
     */
    private void onCallCheckError(Throwable throwable) throws Exception {
        Timber.e(throwable);
        errorPopup.show();
        hideFullScreenLoading();
    }

    /**
     * Logs the press, then takes one path. A login action in the intent extras goes to the router.
     * Otherwise the owner's phone setting decides between the suspect check and the "calls
     * disabled" message.
     */
    private void onCallClick(View view) {
        contactsCallButtonAnalytics.pressCallButton(createCallSource(), productId, null);
        Action action = getIntent().getParcelableExtra("need_login_to_call_action");
        if (action != null) {
            appRouter.handleAction(action);
        } else if (productCallHelper != null) {
            if (productWriteCallInfo.isDisplayPhone()) {
                // doOnSubscribe sits below subscribeOn, so showCallCheckLoading runs on the main
                // thread as soon as subscribe is called, before the check starts on the work
                // scheduler.
                Disposable checkPhone = userSuspectCheckInteractor.isUserSuspect(this, productWriteCallInfo.getOwner(), SuspectAction.CALL)
                        .subscribeOn(schedulersFactory.getWork())
                        .observeOn(schedulersFactory.getMain())
                        .doOnSubscribe(this::showCallCheckLoading)
                        .subscribe(this::handleVerifyType, this::onCallCheckError);
                addDisposable(checkPhone);
            } else {
                productCallHelper.showCallsDisabled();
            }
        }
    }

    /**
     * Uses the same login-action gate as calls, under the "need_login_to_write_action" extra.
     * Otherwise the write helper handles the rest with a write-button Source.
     */
    private void onWriteClick(View view) {
        Action action = getIntent().getParcelableExtra("need_login_to_write_action");
        if (action != null) {
            appRouter.handleAction(action);
        } else if (productWriteHelper != null) {
            Source writeSource = new Source(Source.Screen.FULL_SCREEN_PRODUCT, Source.Control.WRITE_BUTTON, null);
            productWriteHelper.write(true, writeSource);
        }
    }

    /**
     * The Disposable parameter is unused. It is there so the method fits as the consumer
     * doOnSubscribe expects.
     */
    private void showCallCheckLoading(Disposable disposable) throws Exception {
        showFullScreenLoading();
    }

    private void requestUserContacts(Disposable disposable) throws Exception {
        userContactsAnalytics.userContactsRequest(createCallSource(), productId, null);
    }

    /**
     * Stores the fetched phone in productWriteCallInfo, so a later call from this screen skips the
     * fetch and goes straight to the dialog.
     */
    private void onPhoneLoaded(String phone) throws Exception {
        Sources sources = new Sources(createCallSource(), source);
        productWriteCallInfo.setPhone(phone);
        productCallHelper.showCallDialog(productWriteCallInfo, false, sources, null);
    }

    /**
     * doFinally in startCall already hides the loading, so only the retry popup is needed here.
     */
    private void onPhoneError(Throwable throwable) throws Exception {
        errorPopup.show();
    }

    /**
     * Closing through the toolbar logs a gallery-close event in product mode, and finish then sets
     * the position result.
     */
    private void onBackClick(View view) {
        if (isProductMode()) {
            photoWatchAnalytics.closePhotoGallery(productId);
        }
        finish();
    }

    /**
     * Returns an intent to launch PhotoWatchActivity with multiple feature images
     *
     * @param context   the current context.
     * @param photos    list of the FeatureImage.
     * @param index     selected feature image index
     * @param productId the id of the product
     * @param bundle    the bundle with analytics data
     * @return the prepared Intent
     */
    @NonNull
    public static Intent getIntent(Context context, List<FeatureImage> photos, int index, String productId, @Nullable ProductWriteCallInfo productInfo, Bundle bundle, PhotoWatchType watchType, @Nullable Source source) {
        // Copied into an ArrayList because putParcelableArrayListExtra only takes that type.
        ArrayList<FeatureImage> items = new ArrayList<>(photos);
        Intent intent = new Intent(context, PhotoWatchActivity.class)
                .putParcelableArrayListExtra("photos", items)
                .putExtra("key_product_write_call_info", productInfo)
                .putExtra("y_extra_key_prid", productId)
                .putExtra("index", index);

        // Copies only the analytics and login-action keys. A key missing from the bundle is put as
        // a null extra.
        if (bundle != null) {
            intent.putExtra("y_extra_key_kanlids", bundle.getString("y_extra_key_kanlids"));
            intent.putExtra("y_extra_key_sid", bundle.getString("y_extra_key_sid"));
            intent.putExtra("y_extra_key_search_type", bundle.getString("y_extra_key_search_type"));
            intent.putExtra("y_extra_key_source", (Parcelable) bundle.getParcelable("y_extra_key_source"));
            intent.putExtra("need_login_to_call_action", (Action) bundle.getParcelable("need_login_to_call_action"));
            intent.putExtra("need_login_to_write_action", (Action) bundle.getParcelable("need_login_to_write_action"));
        }

        // Stored as its enum name, which onCreate turns back into the enum with valueOf.
        intent.putExtra("y_extra_key_photo_watch_type", watchType.name());
        // Written after the bundle copy, so the source argument replaces any source taken from the
        // bundle, even when the argument is null.
        intent.putExtra("y_extra_key_source", source);
        return intent;
    }

    /**
     * Retry hook for the error popup. Clicking the call button again repeats the whole call flow,
     * analytics and suspect check included. The popup's Kotlin callback is typed to return Unit,
     * and null is returned in its place.
     */
    private Unit retryAction() {
        callButton.callOnClick();
        return null;
    }

    /**
     * Callback for the settings dialog. It opens this app's system settings page so the user can
     * grant permissions that were refused.
     */
    private Unit openSettingsScreen() {
        ActivitysKt.openAppSettings(this);
        return null;
    }

    /**
     * The width and height are the measured avatar size passed from doWithSize.
     */
    private Unit updateOwnerAvatar(LegacyUserEntity owner, Integer width, Integer height) {
        // Loads the owner's avatar at the measured size, cropped to a circle, with a placeholder
        // shown until it arrives.
        imageLoader.load(
                LegacyEntityKt.getOwnerAvatarUrl(owner),
                new ImageLoader.LoadTarget.ImageView(userPhoto),
                imageLoader.makeRequest()
                        .resize(width, height)
                        .circleCrop()
                        .resizeOriginalModel()
                        .placeholder(R.drawable.ic_photo_empty));
        return Unit.INSTANCE;
    }

    /**
     * Opens the owner's user screen through the router, built from the owner id.
     */
    private void onOwnerClick(LegacyUserEntity owner, View view) {
        appRouter.handleAction(
                UserActionKt.localUserActionBuilderFromId(owner.getId())
                        .build()
        );
    }

    /**
     * Example: position 0 of 5 fills 1 and 5 into the counter string. A single photo gives an
     * empty title in PRODUCT or DEFAULT and the plain portfolio label in PORTFOLIO.
     */
    private CharSequence buildTitle(int position, int itemCount) {
        switch (watchType) {
            case PRODUCT:
            case DEFAULT:
                if (itemCount > 1) {
                    return String.format(getString(R.string.photo_num_for_num), position + 1, itemCount);
                }
                return "";
            case PORTFOLIO:
                if (itemCount > 1) {
                    return String.format(getString(R.string.portfolio_num_for_num), position + 1, itemCount);
                }
                return getString(com.selmetec.youla.portfolio.R.string.portfolio);
        }
        return "";
    }

    /**
     * Offers to send the user to app settings after a permission was refused and can no longer be
     * requested from the app.
     */
    private void showPermissionSettingsDialog() {
        showSendToSettingsDialog(
                R.string.title_wrong_permissions,
                R.string.description_wrong_permissions,
                R.drawable.ic_save_png,
                this::openSettingsScreen,
                null,
                null
        );
    }

    /**
     * Saves the page the pager currently shows. It does nothing when that fragment has no bitmap
     * yet or the image has no id, because the id becomes the file name.
     */
    private void saveImage() {
        int currentItem = viewPager.getCurrentItem();
        Bitmap bitmap = photoAdapter.getBitmap(currentItem);
        if (bitmap != null) {
            FeatureImage image = photoAdapter.getImage(currentItem);
            if (image != null) {
                String fileName = image.id;
                if (fileName != null && fileName.length() != 0) {
                    // Shows loading on subscribe, waits 200 ms on the computation scheduler,
                    // writes the file on the work scheduler inside doOnSuccess, and returns to the
                    // main thread for the toast. An exception from the write ends in
                    // onImageSaveError.
                    Disposable saveDisposable = Single.just(bitmap)
                            .doOnSubscribe(this::showSaveLoading)
                            .delay(200, TimeUnit.MILLISECONDS, schedulersFactory.getComputation())
                            .observeOn(schedulersFactory.getWork())
                            .doOnSuccess(bitmap1 -> onBitmapReady(fileName, bitmap1))
                            .observeOn(schedulersFactory.getMain())
                            .subscribe(this::onImageSaved, this::onImageSaveError);
                    addDisposable(saveDisposable);
                }
            }
        }
    }

    private void showSaveLoading(Disposable disposable) throws Exception {
        showFullScreenLoading();
    }

    /**
     * Links the doOnSuccess lambda to saveImageToStorage. An IOException thrown here fails the
     * Single.
     */
    private void onBitmapReady(String fileName, Bitmap bitmap) throws Exception {
        saveImageToStorage(bitmap, fileName);
    }

    /**
     * The bitmap that arrives here is the one that was saved. Only the loading state and the toast
     * are handled.
     */
    private void onImageSaved(Bitmap bitmap) throws Exception {
        hideFullScreenLoading();
        showToast(R.string.image_saved);
    }

    private void onImageSaveError(Throwable throwable) throws Exception {
        hideFullScreenLoading();
        showToast(R.string.error);
        Timber.e(throwable);
    }

    /**
     * Compresses and writes a full JPEG, so it must stay off the main thread. On Android Q and
     * later the image goes into the Pictures folder through MediaStore. Older versions use
     * insertImage with an empty title and description.
     */
    @WorkerThread
    private void saveImageToStorage(@NonNull Bitmap bitmap, @NonNull String fileName) throws IOException {
        OutputStream outputStream;
        ContentResolver resolver = getContentResolver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName + ".jpg");
            // IS_PENDING 1 keeps the new entry hidden from other apps while its bytes are still
            // being written.
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 1);
            contentValues.put(MediaStore.MediaColumns.MIME_TYPE, MimeType.JPEG.getMimeTypeName());
            contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
            Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

            outputStream = resolver.openOutputStream(imageUri);
            try {
                try {
                    // Quality 100 is the highest JPEG setting.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                } finally {
                    // The inner finally closes the stream even if compress or flush throws, before
                    // the outer catch cleans up.
                    outputStream.close();
                }
            } catch (IOException e) {
                // Deletes the half-written entry so a failed save leaves no empty image in the
                // gallery, then rethrows so the Rx chain reports the error.
                resolver.delete(imageUri, null, null);
                throw e;
            }
            // Clearing first makes the update touch only IS_PENDING, and setting it to 0 publishes
            // the finished image.
            contentValues.clear();
            contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(imageUri, contentValues, null, null);
        } else {
            MediaStore.Images.Media.insertImage(resolver, bitmap, "", "");
        }

    }

    /**
     * Fills the bottom bar from productWriteCallInfo. The watch type picks the block: product and
     * default show price and name, and portfolio shows the owner's avatar, name and rating. A
     * second step then shows either the call button or the write button.
     */
    private void updateActionButtons() {
        if (productWriteCallInfo != null) {
            /* User title block */
            switch (watchType) {
                case PRODUCT:
                case DEFAULT:
                    userContainer.setVisibility(View.GONE);
                    buttonWrapper.setVisibility(View.VISIBLE);
                    priceText.setText(productWriteCallInfo.getFormattedPrice());
                    nameText.setText(productWriteCallInfo.getName());
                    break;
                case PORTFOLIO:
                    userContainer.setVisibility(View.VISIBLE);
                    LegacyUserEntity owner = productWriteCallInfo.getOwner();
                    // The avatar load waits until the view has been measured, so the request can
                    // be resized to the view's real size.
                    ViewKt.doWithSize(
                            userPhoto,
                            (width, height) -> updateOwnerAvatar(owner, width, height)
                    );
                    userTitle.setText(LegacyEntityKt.getOwnerName(owner));
                    userRating.setRating(owner.getRatingMark());
                    userContainer.setOnClickListener(view -> onOwnerClick(owner, view));
                    break;
            }

            /* Call/write actions block */
            boolean servicesUnavailable = false;
            // A missing product or product field throws NullPointerException, which is caught here
            // so the normal button rules below apply instead.
            try {
                ProductEntity product = productWriteCallInfo.getProductEntity();
                // Example: a proposal-type product with no response to its request hides both
                // buttons.
                servicesUnavailable = ProductEntity.isProposal(product.getType())
                        && !product.hasResponseToRequest();
            } catch (NullPointerException e) {
                //ignore
            }

            if (servicesUnavailable) {
                callButton.setVisibility(View.GONE);
                writeButton.setVisibility(View.GONE);
            } else {
                boolean isDisplayChat = true;

                try {
                    // Any null along this chain keeps the default of true.
                    isDisplayChat = productWriteCallInfo.getProductEntity().getOwner().getSettings().isDisplayChat();
                } catch (NullPointerException e) {
                    //ignore
                }

                // Example: chat allowed and a logged-in user shows only Write. A logged-out user,
                // or an owner who hides chat, sees only Call.
                if (isDisplayChat && currentUserInfoProvider.isAuthorised()) {
                    callButton.setVisibility(View.GONE);
                    writeButton.setVisibility(View.VISIBLE);
                } else {
                    callButton.setVisibility(View.VISIBLE);
                    writeButton.setVisibility(View.GONE);
                }
            }
        } else {
            // Without owner info the whole bar is hidden.
            buttonWrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the first tag's name as the subtitle when it is non-empty, and null otherwise. With a
     * single photo this method leaves the subtitle untouched.
     */
    private void updateSubtitle(int position) {
        FeatureImage image = photoAdapter.getImage(position);
        String photoTag = null;
        if (image.tags != null && !image.tags.isEmpty() && image.tags.get(0) != null && !TextUtils.isEmpty(image.tags.get(0).name)) {
            photoTag = image.tags.get(0).name;
        }
        if (photoAdapter.getItemCount() > 1) {
            toolbar.setSubtitle(photoTag);
        }
    }

    /**
     * Starts PhotoWatchActivity showing a single feature image
     */
    public static void showPhoto(Context context, FeatureImage photo, @Nullable Source source) {
        // Single-photo launch. The photo travels as the "photo" extra, which onCreate turns into a
        // one-page adapter with an empty title and no swipe callback.
        if (context == null || photo == null) return;
        context.startActivity(new Intent(context, PhotoWatchActivity.class)
                .putExtra("photo", photo)
                .putExtra("y_extra_key_photo_watch_type", PhotoWatchType.DEFAULT.name())
                .putExtra("y_extra_key_source", source));
    }

    /**
     * Starts PhotoWatchActivity with multiple feature images
     *
     * @param context the current context.
     * @param photos  list of the FeatureImage.
     * @param index   selected feature image index
     */
    public static void showPhotos(final Context context, List<FeatureImage> photos, int index, @Nullable Source source) {
        // Delegates with no product id, owner info or analytics bundle, so product mode and the
        // owner actions in the bottom bar stay off.
        showPhotos(context, photos, index, null, null, null, PhotoWatchType.DEFAULT, source);
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // Keyed by the result class's simple name so the caller can read the last selected page.
        // This runs on every finish, including a close from the toolbar.
        intent.putExtra(PhotoWatchResultImpl.class.getSimpleName(), new PhotoWatchResultImpl(currentPosition));
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On an OK result for request code 2255, logs the event and opens the phone-confirmed
        // screen.
        if (requestCode == 2255 && resultCode == Activity.RESULT_OK) {
            suspectActionsAnalytics.phoneConfirmedDialogShown(createCallSource());
            startActivity(PhoneConfirmedActivityKt.createPhoneConfirmedIntent(this));
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_watcher);

        // Must follow setContentView, and must run before any view is touched below.
        bindViews();

        toolbar.setNavigationOnClickListener(this::onBackClick);

        Source fromIntent = getIntent().getParcelableExtra("y_extra_key_source");
        source = fromIntent == null ? new Source(Source.Screen.DEFAULT) : fromIntent;

        toolbar.setNavigationIcon(ContextsKt.getTintDrawableCompat(this,
                R.drawable.close,
                R.color.photo_watch_color_on_surface
        ));
        toolbar.setNavigationContentDescription(R.string.btn_close);

        // These two views are bound here rather than in bindViews, and the inset calls below need
        // them.
        fakeStatusBar = findViewById(R.id.fakeStatusBar);
        bottomContainer = findViewById(R.id.bottomContainer);

        // оставляем место для fake status bar, выделяем под него место
        WindowInsetsKt.applyInsets(
                fakeStatusBar,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getTOP_ONLY()
        );
        // оставляем место для toolbar`а, выделяем ему место
        WindowInsetsKt.applyInsets(
                toolbar,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.MARGIN,
                InsetsSides.Companion.getTOP_ONLY()
        );
        // оставляем место для bottomContainer`а, выделяем ему место
        WindowInsetsKt.applyInsets(
                bottomContainer,
                WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                InsetsApplyType.PADDING,
                InsetsSides.Companion.getBOTTOM_ONLY()
        );

        // Clears any system UI flags first. The lines below then ask for a light navigation bar,
        // turn off forced contrast where supported, and on Android R and later clear the
        // light-status-bar appearance.
        getWindow().getDecorView().setSystemUiVisibility(0);
        WindowKt.lightNavigationBar(getWindow(), true);
        WindowKt.setNavigationBarContrastEnforcedIfSupported(getWindow(), false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Objects.requireNonNull(getWindow().getInsetsController())
                    .setSystemBarsAppearance(
                            0,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    );
        }
        getWindow().setNavigationBarColor(ResourcesCompat.getColor(getResources(), R.color.window_bg, getTheme()));

        // Built with this activity as its listener, so onVisibilityChange hears each show and
        // hide.
        systemUiHelper = new SystemUiHelper(this, 3, this);

        ArrayList<FeatureImage> photos = getIntent().getParcelableArrayListExtra("photos");
        int index = getIntent().getIntExtra("index", 0);

        // After recreation, saved state wins over the intent for the photos, index, owner info,
        // source, id and type. The intent values read just above serve only as defaults.
        if (savedInstanceState != null) {
            photos = savedInstanceState.getParcelableArrayList("photos");
            index = savedInstanceState.getInt("index");
            productWriteCallInfo = savedInstanceState.getParcelable("key_product_write_call_info");
            source = savedInstanceState.getParcelable("y_extra_key_source");
            productId = savedInstanceState.getString("y_extra_key_prid");
            watchType = PhotoWatchType.valueOf(savedInstanceState.getString("y_extra_key_photo_watch_type"));
        } else {
            productId = getIntent().getStringExtra("y_extra_key_prid");
            productWriteCallInfo = getIntent().getParcelableExtra("key_product_write_call_info");
            watchType = PhotoWatchType.valueOf(getIntent().getStringExtra("y_extra_key_photo_watch_type"));
        }

        if (photos != null) {
            photoAdapter = new PhotoPagerAdapter(this, photos);
            viewPager.setAdapter(photoAdapter);
            // Переход к выбранной фотографии без анимации прокрутки
            viewPager.setCurrentItem(index, false);
            viewPager.setOffscreenPageLimit(PHOTO_PAGER_OFFSET_LIMIT);
            viewPager.setPageTransformer(new DepthPageTransformer());
            // Title and subtitle for the starting page are set here because the page callback is
            // registered only after setCurrentItem.
            toolbar.setTitle(buildTitle(viewPager.getCurrentItem(), photos.size()));
            updateSubtitle(viewPager.getCurrentItem());
            // Gives onPageSelected the starting page to compare against when it detects a right
            // swipe.
            currentPosition = viewPager.getCurrentItem();
            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    PhotoWatchActivity.this.onPageSelected(position);
                }
            });
            // After recreation the restored page gets an explicit onPageSelected, so its zoom
            // handler is set up. On a fresh start, the first fragment the adapter builds gets the
            // noCropAttach flag instead.
            if (savedInstanceState != null) {
                onPageSelected(index);
            }
            if (isProductMode()) {
                photoWatchAnalytics.openPhotoGallery(productId);

            }
        } else { //если передана одна фотка через getIntent().getParcelableExtra("photo");
            FeatureImage photo = getIntent().getParcelableExtra("photo");
            if (photo != null) {
                photos = new ArrayList<>();
                photos.add(photo);
                photoAdapter = new PhotoPagerAdapter(this, photos);
                viewPager.setAdapter(photoAdapter);
                toolbar.setTitle("");
            }
        }

        // Saved state holds the same analytics keys as the intent extras, so readExtras works on
        // either.
        Bundle bundle = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        readExtras(bundle);

        // Logged only on a fresh start, for the product type or portfolio mode. is_owner is true
        // exactly when no owner info was passed.
        if (savedInstanceState == null && (watchType == PhotoWatchType.PRODUCT || isPortfolioMode())) {
            JSONObject eventMeta = new JSONObject();
            try {
                eventMeta.put("is_owner", productWriteCallInfo == null);
                if (isPortfolioMode()) {
                    eventMeta.put("source_view", SourceScreen.PORTFOLIO.getLabel());
                    eventMeta.putOpt("product_id", productWriteCallInfo.getId());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            productPageAnalytics.pressFullScreen(eventMeta);
        }

        String contactSource = null;

        if (isPortfolioMode()) {
            contactSource = "portfolio";
        }

        // Built before the helpers. Its retry button clicks Call again through retryAction.
        errorPopup = new ErrorWithRetryPopup(this);
        errorPopup.setTitle(getString(R.string.product_page_analytics_call_error));
        errorPopup.setTryAgainClickListener(this::retryAction);

        // Built after readExtras, so searchId, searchType, analyticsIds and simDepth carry the
        // parsed values.
        productWriteHelper = new ProductWriteHelper.Builder()
                .withProductInfo(productWriteCallInfo)
                .withSearchId(searchId)
                .withSearchType(searchType)
                .withIsIAmOwner(false)
                .withContext(this)
                .withFullscreen(true)
                .withSource(source)
                .withAnalyticsIds(analyticsIds)
                .withSimDepth(simDepth)
                .withContactSource(contactSource)
                .withSchedulersFactory(schedulersFactory)
                .withProductPageAnalytics(productPageAnalytics)
                .withLoginIntentFactory(loginIntentFactory)
                .withUserSuspectCheckInteractor(userSuspectCheckInteractor)
                .withGetChatByProductInteractor(getChatByProductInteractor)
                .withCurrentUserInfoProvider(currentUserInfoProvider)
                .build();

        // Gets the same values, plus the login state read once at this point and this activity for
        // the send-to-settings dialog. The phone validator is taken out of its Lazy only here.
        productCallHelper = new ProductCallHelper.Builder()
                .withProductInfo(productWriteCallInfo)
                .withSearchId(searchId)
                .withSearchType(searchType)
                .withIsAuthorised(currentUserInfoProvider.isAuthorised())
                .withContext(this)
                .withFullscreen(true)
                .withAnalyticsIds(analyticsIds)
                .withSource(source)
                .withSimDepth(simDepth)
                .withContactSource(contactSource)
                .withProductPageAnalytics(productPageAnalytics)
                .withYPhoneValidator(phoneValidatorLazy.get())
                .withSendToSettingsDialog(this)
                .build();

        // Runs last so the bar reflects the owner info and watch type settled above.
        updateActionButtons();
    }

    public static void showPhotos(final Context context, List<FeatureImage> photos, int index, String productId, @Nullable ProductWriteCallInfo productInfo, Bundle bundle, PhotoWatchType watchType, @Nullable Source source) {
        // Returns without starting anything when the context is null or the list is null or empty.
        if (context == null || photos == null || photos.size() <= 0) return;
        Intent intent = getIntent(context, photos, index, productId, productInfo, bundle, watchType, source);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Both dialogs are closed before super.onDestroy, and the write helper is released
        // afterwards.
        dismissSuspectDialog();
        errorPopup.dismiss();
        errorPopup = null;
        super.onDestroy();
        productWriteHelper.release();
    }

    /**
     * Updates the title, logs a right swipe in product mode, then moves the zoom handler. The
     * selected page's fragment gets a new attacher and every other page's attacher is cleaned up.
     * Example: with 4 photos, moving from 1 to 3 logs a right swipe flagged as the last photo, and
     * moving back from 3 to 2 logs nothing.
     */
    public void onPageSelected(int position) {
        toolbar.setTitle(buildTitle(position, photoAdapter.getItemCount()));
        if (isProductMode() && position > currentPosition) {
            photoWatchAnalytics.swipePhotoRight(productId, position == photoAdapter.getItemCount() - 1);
        }

        for (int i = 0; i < photoAdapter.getItemCount(); i++) {
            // getFragment may build a detached fragment for a page the pager has not created yet.
            // On such a fragment, createPhotoViewAttacher only sets attacherPending.
            PhotoFragment fragment = photoAdapter.getFragment(i);
            if (position == i) {
                fragment.createPhotoViewAttacher();
            } else {
                fragment.cleanUpPhotoViewAttacher();
            }
        }
        // Updated after the swipe comparison above, so that check still sees the previous page.
        currentPosition = position;
        updateSubtitle(position);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passed to the call helper first so its own permission requests are handled.
        if (productCallHelper != null) {
            productCallHelper.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
        // The save path runs only for request code 213 with a non-empty result. An empty array
        // means the request was interrupted.
        if (requestCode == 213 && grantResults.length > 0) {
            // Проверка, все ли ответы - true
            boolean hasPermission = true;
            // Example: the results [GRANTED, DENIED] give false, so nothing is saved.
            for (int grantResult : grantResults) {
                hasPermission = hasPermission && grantResult == PackageManager.PERMISSION_GRANTED;
            }
            if (hasPermission) {
                saveImage();
            } else { //Пользователь отказал, проверяем, нельзя ли спросить снова или показать юзеру в настройках
                hasPermission = true;
                // Stays true only if a rationale may be shown for every permission. A single
                // permission without one means the request cannot be shown again, so the settings
                // dialog is offered.
                for (String permission : permissions) {
                    hasPermission = hasPermission && shouldShowRequestPermissionRationale(permission);
                }
                if (!hasPermission) {
                    showPermissionSettingsDialog();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that onCreate and readExtras read back. The index is the pager's
        // current item, so recreation returns to the page in view.
        outState.putParcelableArrayList("photos", photoAdapter.photos);
        outState.putInt("index", viewPager.getCurrentItem());
        outState.putString("y_extra_key_sid", searchId);
        outState.putString("y_extra_key_search_type", searchType);
        outState.putString("y_extra_key_kanlids", analyticsIds != null ? analyticsIds.toString() : null);
        outState.putString("y_extra_key_photo_watch_type", watchType.name());
        outState.putParcelable("key_product_write_call_info", productWriteCallInfo);
        outState.putParcelable("y_extra_key_source", source);
        outState.putString("y_extra_key_prid", productId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onVisibilityChange(boolean visible) {
        // As we hide and show system UI, we also need to show or hide our additional UI elements
        if (visible) {
            // Only the show case is handled here, because hiding starts in showHideUI, which fades
            // the views first. setListener(null) removes the hide listener that showHideUI left on
            // each animator, so the end of this fade-in does not hide the system UI again.
            bottomContainer.animate()
                    .alpha(1)
                    .setDuration(250)
                    .setListener(null)
                    .setInterpolator(new FastOutSlowInInterpolator());
            fakeStatusBar.animate()
                    .alpha(1)
                    .setDuration(250)
                    .setListener(null)
                    .setInterpolator(new FastOutSlowInInterpolator());
            toolbar.animate()
                    .alpha(1)
                    .setDuration(250)
                    .setListener(null)
                    .setInterpolator(new FastOutSlowInInterpolator());
        }
    }

    /**
     * Called from a photo tap. When the system UI is showing, three views fade to transparent over
     * 250 ms and the shared listener hides the system UI as each fade ends. Otherwise it asks the
     * helper to show, and onVisibilityChange fades the views back in.
     */
    public void showHideUI() {
        // Fade out our UI elements, then hide the system UI
        if (systemUiHelper.isShowing()) {
            Animator.AnimatorListener listener = new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    getSystemUiHelper().hide();
                }

                @Override
                public void onAnimationCancel(Animator animation) {}

                @Override
                public void onAnimationRepeat(Animator animation) {}
            };
            bottomContainer.animate()
                    .alpha(0)
                    .setDuration(250)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setListener(listener);
            fakeStatusBar.animate()
                    .alpha(0)
                    .setDuration(250)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setListener(listener);
            toolbar.animate()
                    .alpha(0)
                    .setDuration(250)
                    .setInterpolator(new FastOutSlowInInterpolator())
                    .setListener(listener);
        } else {
            systemUiHelper.show();
        }
    }

    private SystemUiHelper getSystemUiHelper() {
        return systemUiHelper;
    }

    @Override
    public void showSuspectActionDialog(SuspectAction action, RequiredVerifyType verifyType) {
        // Any open dialog is closed first, so only the new one remains.
        dismissSuspectDialog();
        suspectActionDialog = new SuspectActionDialog(this,
                productId,
                suspectActionsAnalytics);
        suspectActionDialog.show(action, verifyType, new Source(Source.Screen.FULL_SCREEN_PRODUCT));
    }

    /**
     * One pager page. It loads its image after its view is measured and owns the PhotoViewAttacher
     * that gives zoom and tap handling. The activity calls createPhotoViewAttacher or
     * cleanUpPhotoViewAttacher as pages are selected. A request that arrives before the view
     * exists or before the image loads is remembered through attacherPending and pendingPosition.
     */
    public static final class PhotoFragment extends Fragment implements Injectable {
        public ImageView touchImageView;
        @Inject
        ImageLoader imageLoader;
        /**
         * -1 means no attach is waiting. Any other value equals position, and onImageLoaded then
         * builds the attacher.
         */
        private int pendingPosition = -1;
        private PhotoViewAttacher photoViewAttacher;
        private FeatureImage image;
        private int position;
        /**
         * Set when the activity asked for an attacher before the view existed. onViewCreated turns
         * it into pendingPosition.
         */
        private boolean attacherPending;
        private boolean noCropAttach;

        /**
         * Values go into the argument Bundle so the framework can rebuild the fragment with them.
         */
        public static Fragment newInstance(FeatureImage image, int position, boolean noCropAttach) {
            Fragment f = new PhotoFragment();
            Bundle args = new Bundle();
            args.putParcelable("fimg", image);
            args.putInt("fpos", position);
            args.putBoolean("ncratt", noCropAttach);
            f.setArguments(args);
            return f;
        }

        /**
         * Taps on the image and taps on the empty space around it both toggle the bars.
         */
        private void onPhotoTap(View v, float x, float y) {
            toggleUi();
        }

        private void onViewTap(View v, float x, float y) {
            toggleUi();
        }

        public void cleanUpPhotoViewAttacher() {
            if (photoViewAttacher != null) {
                photoViewAttacher.cleanup();
            }
        }

        /**
         * Any earlier attacher is cleaned up first, so the view never has two attached.
         */
        public void createPhotoViewAttacher() {
            if (touchImageView != null) {
                cleanUpPhotoViewAttacher();
                photoViewAttacher = new PhotoViewAttacher(touchImageView);
                photoViewAttacher.setOnPhotoTapListener(this::onPhotoTap);
                photoViewAttacher.setOnViewTapListener(this::onViewTap);
            } else {
                attacherPending = true;
            }
        }

        public Bitmap getCurrentImageBitmap() {
            if (touchImageView != null) {
                BitmapDrawable drawable = (BitmapDrawable) touchImageView.getDrawable();
                if (drawable != null) {
                    return drawable.getBitmap();
                }
            }
            return null;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_photo_fullwatch, container, false);
            // touchImageView is null until this runs, and createPhotoViewAttacher and
            // getCurrentImageBitmap both depend on it.
            touchImageView = view.findViewById(R.id.touch_imageView);
            return view;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            // Saves the fields so onViewCreated can restore them after recreation, overriding the
            // arguments.
            outState.putParcelable("fimg", image);
            outState.putInt("fpos", position);
            outState.putBoolean("ncratt", noCropAttach);
            super.onSaveInstanceState(outState);
        }

        private void toggleUi() {
            // Forwards only when hosted by PhotoWatchActivity.
            if (getActivity() != null && getActivity() instanceof PhotoWatchActivity) {
                ((PhotoWatchActivity) getActivity()).showHideUI();
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            // image is set in onViewCreated, which runs before onStart, so a fragment without an
            // image skips loading. The load waits until the view has a size.
            if (image != null) {
                ImageLoader.LoadTarget.Callback callback = new ImageLoader.LoadTarget.Callback(this::onImageLoaded);
                ViewKt.doWithSize(
                        touchImageView,
                        (width, height) -> loadImage(callback, width, height)
                );
            }
        }

        /**
         * Loads into a callback rather than straight into the view, so onImageLoaded can decide
         * whether to attach.
         */
        private Unit loadImage(ImageLoader.LoadTarget.Callback callback, Integer width, Integer height) {
            FeatureImageBridgeKt.loadFeatureImageToCallback(
                    imageLoader,
                    image,
                    callback.getCallback(),
                    request -> applyRequestSize(width, height, request)
            );
            return Unit.INSTANCE;
        }

        /**
         * Requests the measured size, with maxSize(1600) applied on top.
         */
        private Unit applyRequestSize(Integer width, Integer height, ImageLoaderRequest request) {
            request
                    .resize(width, height)
                    .resizeOriginalModel()
                    .maxSize(1600);
            return Unit.INSTANCE;
        }

        /**
         * On success it shows the bitmap and, when an attach was waiting for this page, builds the
         * attacher now that the drawable exists. On failure it shows the failure drawable. Other
         * results are ignored.
         */
        private Unit onImageLoaded(ImageLoader.LoadResult loadResult) {
            if (loadResult instanceof ImageLoader.LoadResult.Success) {
                ImageLoader.LoadResult.Success success = (ImageLoader.LoadResult.Success) loadResult;
                touchImageView.setImageBitmap(success.getBitmap());
                if (pendingPosition == position) {
                    createPhotoViewAttacher();
                }
            } else if (loadResult instanceof ImageLoader.LoadResult.Failure) {
                ImageLoader.LoadResult.Failure failure = (ImageLoader.LoadResult.Failure) loadResult;
                touchImageView.setImageDrawable(failure.getDrawable());
            }
            return Unit.INSTANCE;
        }

        @Override
        public void onViewCreated(@NonNull @NotNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Arguments are read first, then saved state overrides them when present.
            Bundle args = getArguments();
            if (args != null) {
                image = args.getParcelable("fimg");
                position = args.getInt("fpos");
                noCropAttach = args.getBoolean("ncratt");
            }
            if (savedInstanceState != null) {
                image = savedInstanceState.getParcelable("fimg");
                position = savedInstanceState.getInt("fpos");
                noCropAttach = savedInstanceState.getBoolean("ncratt");
            }
            // Example: the first fragment built has noCropAttach true, so pendingPosition becomes
            // its position and its attacher is built once its image loads.
            if (noCropAttach || attacherPending) {
                pendingPosition = position;
            }
        }
    }
}
