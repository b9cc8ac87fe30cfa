/*
 * Wires PushNotificationSettingsActivity to its layout: thirteen view fields are looked up by id,
 * and seven views get click listeners that forward to named methods on the activity. Each listener
 * view is also kept in a private field of this binding, because unbind needs those references to
 * detach the listeners after it clears the activity's own fields. unbind can run once; a second
 * call throws.
 */
package com.selmetec.youla.activities.settings;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.TintToolbar;

public class PushNotificationSettingsActivity_ViewBinding implements Unbinder {
    private PushNotificationSettingsActivity target;

    /**
     * Views that carry listeners. Only bannerActionBtn is also an activity field, so the others
     * are reachable for cleanup only through these references.
     */
    private View view7f0900be;
    private View view7f0904b6;
    private View view7f0902c7;
    private View view7f090054;
    private View view7f09079e;
    private View view7f090383;
    private View view7f09067a;

    /**
     * target is final because each anonymous listener below captures it and calls back into the
     * activity.
     */
    @UiThread
    public PushNotificationSettingsActivity_ViewBinding(final PushNotificationSettingsActivity target,
                                                        View source) {
        this.target = target;

        // Reused slot for each view that needs both a lookup and a listener.
        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
        target.messagesPushSwitch = Utils.findRequiredViewAsType(source, R.id.message_push_switch, "field 'messagesPushSwitch'", SwitchCompat.class);
        target.favoritePushSwitch = Utils.findRequiredViewAsType(source, R.id.fav_push_switch, "field 'favoritePushSwitch'", SwitchCompat.class);
        target.adPushSwitch = Utils.findRequiredViewAsType(source, R.id.ad_push_switch, "field 'adPushSwitch'", SwitchCompat.class);
        target.subscriptionPushSwitch = Utils.findRequiredViewAsType(source, R.id.subscription_push_switch, "field 'subscriptionPushSwitch'", SwitchCompat.class);
        target.importantSmsSwitch = Utils.findRequiredViewAsType(source, R.id.important_sms_switch, "field 'importantSmsSwitch'", SwitchCompat.class);
        target.importantSmsTitleTv = Utils.findRequiredViewAsType(source, R.id.important_sms_title_tv, "field 'importantSmsTitleTv'", TextView.class);
        target.importantSmsDescriptionTv = Utils.findRequiredViewAsType(source, R.id.important_sms_description_tv, "field 'importantSmsDescriptionTv'", TextView.class);
        target.disclaimerTv = Utils.findRequiredViewAsType(source, R.id.disclaimer_tv, "field 'disclaimerTv'", TextView.class);
        target.bannerWrapper = Utils.findRequiredView(source, R.id.banner_wrapper, "field 'bannerWrapper'");
        target.bannerTitleTv = Utils.findRequiredViewAsType(source, R.id.banner_title_tv, "field 'bannerTitleTv'", TextView.class);
        target.bannerDescriptionTv = Utils.findRequiredViewAsType(source, R.id.banner_description_tv, "field 'bannerDescriptionTv'", TextView.class);
        // The description names both the field and the click method, so a missing
        // banner_action_btn reports both uses in one message.
        view = Utils.findRequiredView(source, R.id.banner_action_btn, "field 'bannerActionBtn' and method 'bannerActionClick'");
        // castView checks the view already found against TextView and throws if it is another
        // type; the same instance serves as both the field and the click source.
        target.bannerActionBtn = Utils.castView(view, R.id.banner_action_btn, "field 'bannerActionBtn'", TextView.class);
        view7f0900be = view;
        // DebouncingOnClickListener ignores further clicks on any debounced view until the main
        // thread has run its posted reset, so a double tap runs bannerActionClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bannerActionClick();
            }
        });
        // Only the method is bound here: message_text gets a listener but no activity field, so
        // its view is neither typed nor cast.
        view = Utils.findRequiredView(source, R.id.message_text, "method 'changeMsgSwitchState'");
        view7f0904b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeMsgSwitchState();
            }
        });
        view = Utils.findRequiredView(source, R.id.fav_text, "method 'changeFavoriteSwitchState'");
        view7f0902c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeFavoriteSwitchState();
            }
        });
        view = Utils.findRequiredView(source, R.id.ad_text, "method 'changeAdSwitchState'");
        view7f090054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeAdSwitchState();
            }
        });
        view = Utils.findRequiredView(source, R.id.subscription_text, "method 'changeSubscriptionSwitchState'");
        view7f09079e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeSubscriptionSwitchState();
            }
        });
        // The listener sits on the wrapper view, not on important_sms_switch itself, so taps on
        // the wrapper reach changeSmsSwitchState; the switch bound above gets no listener from
        // this class.
        view = Utils.findRequiredView(source, R.id.important_sms_switch_wrapper, "method 'changeSmsSwitchState'");
        view7f090383 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.changeSmsSwitchState();
            }
        });
        // Last binding. If any earlier lookup threw, this listener and every one after the failure
        // are never attached.
        view = Utils.findRequiredView(source, R.id.reset_counters, "method 'resetCounters'");
        view7f09067a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resetCounters();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PushNotificationSettingsActivity target = this.target;
        // This check makes unbind single-use: target is nulled just below, so a second call lands
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.messagesPushSwitch = null;
        target.favoritePushSwitch = null;
        target.adPushSwitch = null;
        target.subscriptionPushSwitch = null;
        target.importantSmsSwitch = null;
        target.importantSmsTitleTv = null;
        target.importantSmsDescriptionTv = null;
        target.disclaimerTv = null;
        target.bannerWrapper = null;
        target.bannerTitleTv = null;
        target.bannerDescriptionTv = null;
        target.bannerActionBtn = null;

        // Each listener captures target, so listeners left in place would keep the activity
        // reachable through its views.
        view7f0900be.setOnClickListener(null);
        view7f0900be = null;
        view7f0904b6.setOnClickListener(null);
        view7f0904b6 = null;
        view7f0902c7.setOnClickListener(null);
        view7f0902c7 = null;
        view7f090054.setOnClickListener(null);
        view7f090054 = null;
        view7f09079e.setOnClickListener(null);
        view7f09079e = null;
        view7f090383.setOnClickListener(null);
        view7f090383 = null;
        view7f09067a.setOnClickListener(null);
        view7f09067a = null;
    }
}
