/*
 * Bottom sheet of actions for another user, titled with that user's name. Its options come from
 * flags that getInstance writes into fields. setupDialog reads those flags to show or hide each
 * action row and to pick block and notification texts and icons from the current status. The
 * update methods only change the fields, so new values take effect when setupDialog next builds
 * the content.
 */
package com.selmetec.youla.fragments.bottomsheet;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selmetec.youla.R;
import com.selmetec.youla.models.LocalUser;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class YBottomSheetFragment extends BottomSheetDialogFragment {
    /**
     * Each of these flags decides whether its action row is visible or gone.
     */
    private boolean canOpenProfile, canAbuse, canShare, canCopyLink;
    private boolean isBlacklistUser;
    private boolean isFollower;
    private boolean isSubscribeNotificationsOn;
    private String userName;

    /**
     * Values go straight into fields, not an arguments Bundle, so they exist only in this
     * instance's memory.
     */
    public static YBottomSheetFragment getInstance(String userName, boolean isBlacklistUser, boolean canOpenProfile, boolean canAbuse, boolean canShare, boolean canCopyLink, boolean isFollower, boolean isSubscribeNotificationsOn) {
        YBottomSheetFragment f = new YBottomSheetFragment();
        f.userName = userName;
        f.isBlacklistUser = isBlacklistUser;
        f.canOpenProfile = canOpenProfile;
        f.canAbuse = canAbuse;
        f.canShare = canShare;
        f.canCopyLink = canCopyLink;
        f.isFollower = isFollower;
        f.isSubscribeNotificationsOn = isSubscribeNotificationsOn;
        return f;
    }

    /**
     * setupDialog is a restricted hook of the library dialog fragment, hence the lint suppression.
     * It inflates a fresh content view on each call and sets it on the dialog.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.fragment_bottomsheet, null);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(userName);
        final TextView tvBlock = contentView.findViewById(R.id.tv_block);
        tvBlock.setText(getBlockTextByStatus(isBlacklistUser));
        LinearLayout flProfile = contentView.findViewById(R.id.fl_profile);
        flProfile.setVisibility(canOpenProfile ? View.VISIBLE : View.GONE);
        LinearLayout flAbuse = contentView.findViewById(R.id.fl_abuse);
        flAbuse.setVisibility(canAbuse ? View.VISIBLE : View.GONE);
        LinearLayout flShare = contentView.findViewById(R.id.fl_share);
        flShare.setVisibility(canShare ? View.VISIBLE : View.GONE);
        LinearLayout flCopy = contentView.findViewById(R.id.fl_share_link);
        flCopy.setVisibility(canCopyLink ? View.VISIBLE : View.GONE);
        LinearLayout flPushNotifications = contentView.findViewById(R.id.fl_push_notifications);
        // The notification row shows only for a follower, while its text and icon depend on the
        // subscription flag.
        flPushNotifications.setVisibility(isFollower ? View.VISIBLE : View.GONE);
        TextView tvPushNotifications = contentView.findViewById(R.id.tv_push_notifications);
        tvPushNotifications.setText(getNotificationTextByStatus(isSubscribeNotificationsOn));
        ImageView ivNotificationIcon = contentView.findViewById(R.id.iv_push_notifications_icon);
        ivNotificationIcon.setImageResource(getNotificationsImageByStatus(isSubscribeNotificationsOn));
        // This view holds the block icon: a blacklisted user gets the unblock icon, and anyone
        // else gets the blocked icon.
        final ImageView ivClose = contentView.findViewById(R.id.iv_block);
        ivClose.setImageDrawable(getDrawableIcon());
        dialog.setContentView(contentView);
    }

    private Drawable getDrawableIcon() {
        int resId = isBlacklistUser ? R.drawable.icon_unblock : R.drawable.icon_blocked;
        return getResources().getDrawable(resId);
    }

    /**
     * Like the notification helpers below, this offers the opposite of the current state: true
     * gives the unblock text and false gives the block text.
     */
    private String getBlockTextByStatus(boolean isBlacklistUser) {
        return getString(isBlacklistUser ? R.string.unblock : R.string.block);
    }

    private String getNotificationTextByStatus(boolean isSubscribeNotificationsOn) {
        return getString(isSubscribeNotificationsOn ? R.string.disable_notifications : R.string.enable_notifications);
    }

    /**
     * With notifications on, the off icon is shown to match the disable text; otherwise the on
     * icon is shown.
     */
    private int getNotificationsImageByStatus(boolean isSubscribeNotificationsOn) {
        return isSubscribeNotificationsOn ? R.drawable.icon_notifications_off : R.drawable.icon_notifications_on;
    }

    /**
     * Callback for showing this sheet and for passing an updated user back; nothing in this class
     * calls it.
     */
    public interface BottomSheetListener {
        void updateUser(LocalUser user);

        void show(String user, boolean isBlacklistUser, boolean canOpenProfile, boolean canAbuse);
    }

    /**
     * Юзер заблокирован/разблокирован, надо обновить статус, чтобы при след. манипуляции не воспроизвести
     * предыдущую операцию.
     */
    public void updateBlockStatus(boolean isBlacklistUser) {
        this.isBlacklistUser = isBlacklistUser;
    }

    /**
     * Both flags change together because row visibility uses isFollower, while the row's text and
     * icon use isSubscribeNotificationsOn.
     */
    public void updateSubscriptionPushStatus(boolean isFollower, boolean isSubscribeNotificationsOn) {
        this.isFollower = isFollower;
        this.isSubscribeNotificationsOn = isSubscribeNotificationsOn;
    }

    public void updateUserName(String userName) {
        this.userName = userName;
    }

}
