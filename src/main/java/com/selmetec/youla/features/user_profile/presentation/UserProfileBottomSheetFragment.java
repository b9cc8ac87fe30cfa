/*
 * Builds a bottom-sheet menu of actions for a user, and a flag decides whether each optional
 * action row is shown. getInstance copies the user name and the flags into plain fields.
 * setupDialog inflates the layout and turns those fields into visibility, labels and icons. The
 * update methods only change the fields, and the view is built only in setupDialog, so an update
 * made after setup does not reach the screen until setup runs again. BottomSheetListener lists the
 * callbacks a host can implement for these actions.
 */
package com.selmetec.youla.features.user_profile.presentation;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.WindowInsetsCompat;

import com.selmetec.youla.R;
import com.selmetec.youla.base.utils.InsetsApplyType;
import com.selmetec.youla.base.utils.InsetsSides;
import com.selmetec.youla.base.utils.WindowInsetsKt;
import com.selmetec.youla.base.utils.ktx.ContextsKt;
import com.selmetec.youla.design.component.DefaultBottomSheetDialogFragment;
import com.selmetec.youla.features.user.data.LocalUser;

import org.json.JSONException;

public class UserProfileBottomSheetFragment extends DefaultBottomSheetDialogFragment {
    /**
     * The visibility flags start false, so an instance made with the no-argument constructor
     * instead of getInstance shows none of the optional rows.
     */
    private boolean abuseVisible = false;
    private boolean showProfileVisible = false;
    private boolean blacklistVisible = false;
    private boolean shareVisible = false;
    private boolean copyLinkVisible = false;
    /**
     * Selects both the block row's label and its lock icon; true makes the row offer to unblock.
     */
    private boolean blocked = false;
    private boolean notificationsVisible = false;
    private String userName;
    /**
     * Has no initializer, so it defaults to false, which gives the enable-notifications label and
     * the notifications-on icon.
     */
    private boolean notificationsEnabled;

    /**
     * Most callbacks receive the tapped View. showAbuseList declares JSONException, so
     * implementations may throw it and callers must catch or declare it.
     */
    public interface BottomSheetListener {
        void show(String userName, boolean abuse, boolean hide, boolean blacklist);

        void showUserAccount(View v);

        void showAbuseList(View v) throws JSONException;

        void showChangeAccountBlockStatusDialog(View v);

        void shareUser(View v);

        void hide();

        void refresh();

        public void changeNotificationsSettings(View v);

        public void updateUser(LocalUser localUser);
    }

    /**
     * Copies each argument into the field of the same meaning. notificationsVisible and
     * notificationsEnabled are separate, so the row can be shown or hidden with either label.
     */
    public static UserProfileBottomSheetFragment getInstance(
            String userName,
            boolean blocked,
            boolean showProfileVisible,
            boolean blacklistVisible,
            boolean abuseVisible,
            boolean shareVisible,
            boolean copyLinkVisible,
            boolean notificationsVisible,
            boolean notificationsEnabled
    ) {

        UserProfileBottomSheetFragment fragment = new UserProfileBottomSheetFragment();
        fragment.userName = userName;
        fragment.blocked = blocked;
        fragment.showProfileVisible = showProfileVisible;
        fragment.blacklistVisible = blacklistVisible;
        fragment.abuseVisible = abuseVisible;
        fragment.shareVisible = shareVisible;
        fragment.copyLinkVisible = copyLinkVisible;
        fragment.notificationsEnabled = notificationsEnabled;
        fragment.notificationsVisible = notificationsVisible;
        return fragment;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Inflated with a null parent, so no parent layout params apply; the view becomes the
        // dialog content only at the end of this method.
        View sheetView = View.inflate(getContext(), R.layout.fragment_bottomsheet, null);
        ((TextView) sheetView.findViewById(R.id.bottom_sheet_header_tv)).setText(userName);
        LinearLayout blacklistLayout = sheetView.findViewById(R.id.blacklist_bottom_ll);
        ((TextView) sheetView.findViewById(R.id.account_block_tv)).setText(getBlockActionText(this.blocked));
        // GONE rather than INVISIBLE, so a hidden row takes no space and the remaining rows close
        // up.
        blacklistLayout.setVisibility(this.blacklistVisible ? View.VISIBLE : View.GONE);
        LinearLayout showProfileLayout = sheetView.findViewById(R.id.show_profile_ll);
        showProfileLayout.setVisibility(this.showProfileVisible ? View.VISIBLE : View.GONE);
        LinearLayout abuseLayout = sheetView.findViewById(R.id.abuse_bottom_ll);
        abuseLayout.setVisibility(this.abuseVisible ? View.VISIBLE : View.GONE);
        LinearLayout shareLayout = sheetView.findViewById(R.id.share_ll);
        shareLayout.setVisibility(this.shareVisible ? View.VISIBLE : View.GONE);
        LinearLayout copyLinkLayout = sheetView.findViewById(R.id.copy_link_ll);
        copyLinkLayout.setVisibility(this.copyLinkVisible ? View.VISIBLE : View.GONE);
        LinearLayout notificationsLayout = sheetView.findViewById(R.id.notifications_ll);
        notificationsLayout.setVisibility(this.notificationsVisible ? View.VISIBLE : View.GONE);
        TextView notificationsText = sheetView.findViewById(R.id.notifications_tv);
        // Text and icon show the action a tap would take: when enabled is true the row reads as
        // disable and uses the notifications-off icon, and when it is false it reads as enable
        // with the notifications-on icon.
        notificationsText.setText(getNotificationsActionText(this.notificationsEnabled));
        ImageView notificationsIcon = sheetView.findViewById(R.id.notifications_iv);
        notificationsIcon.setImageResource(getNotificationsIconRes(this.notificationsEnabled));

        View root = sheetView.findViewById(R.id.root);
        // Combines the system-bar and display-cutout inset types with a bitwise OR and asks for
        // them as padding on the bottom side only of the root view.
        WindowInsetsKt.applyInsets(root, WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(), InsetsApplyType.PADDING, InsetsSides.Companion.getBOTTOM_ONLY());
        ((ImageView) sheetView.findViewById(R.id.block_iv)).setImageDrawable(getBlockIcon());
        dialog.setContentView(sheetView);
    }

    /**
     * Only stores the name; the header text is set from it in setupDialog.
     */
    public void updateUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Reads its argument, while getBlockIcon reads the field; setupDialog passes it that same
     * field, so label and icon agree.
     */
    private String getBlockActionText(boolean blocked) {
        return getString(blocked ? R.string.unblock : R.string.block);
    }

    private Drawable getBlockIcon() {
        // The open-lock icon comes from this module's R, the closed-lock icon from the shared
        // design resources R.
        int drawableResId = blocked ? R.drawable.ic_lock_open_24 : com.selmetec.youla.base.design_resources.R.drawable.ic_lock_24;
        return ContextsKt.getDrawableCompat(requireContext(), drawableResId);
    }

    private int getNotificationsIconRes(boolean isEnabled) {
        return isEnabled ?
                R.drawable.ic_notifications_off_gray_24 :
                R.drawable.ic_notifications_on_gray_24;
    }

    private String getNotificationsActionText(boolean isEnabled) {
        return getString(isEnabled ? R.string.disable_notifications : R.string.enable_notifications);
    }


    public void updateBlockStatus(boolean blocked) {
        this.blocked = blocked;
    }

    /**
     * pushVisible decides whether the notifications row is shown, and subscriptionEnabled decides
     * its label and icon; like the other setters, this changes only the fields.
     */
    public void updateSubscriptionPushStatus(boolean pushVisible, boolean subscriptionEnabled) {
        this.notificationsVisible = pushVisible;
        this.notificationsEnabled = subscriptionEnabled;
    }

    @Override
    public int getTheme() {
        // Supplies the bottom-sheet style that the dialog is created with.
        return R.style.Theme_BottomSheet_Default;
    }
}
