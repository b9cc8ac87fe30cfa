/*
 * Converts int codes for loyalty-program analytics into string labels, and queues the loyalty show
 * and click events. Four source-retained IntDef annotations group the codes into keys, buttons,
 * bonus types and source screens. Each group has a static switch that maps its constants to
 * strings and throws IllegalArgumentException for anything else. The two event methods pass the
 * caller's JSONObject to the tracker returned by YTracker.getInstance() rather than to an injected
 * one.
 */
package com.selmetec.youla.analitycs;

import androidx.annotation.IntDef;

import com.selmetec.youla.analitycs.event.EVENT_TYPE;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.json.JSONObject;

public final class LPAnalytics {

    /**
     * SOURCE retention means only lint sees these IntDef sets. At runtime any int can reach the
     * switch methods below, which is why each of them keeps a throwing default.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            Key.SOURCE_SCREEN,
            Key.SOC_TYPE,
            Key.BONUSES_TYPE,
            Key.BUTTON
    })
    public @interface Key {
        int SOURCE_SCREEN = 1900;
        int SOC_TYPE = 1901;
        int BONUSES_TYPE = 1902;
        int BUTTON = 1903;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            Button.BOOST_PRODUCT,
            Button.BIND_CARD
    })
    public @interface Button {
        int BOOST_PRODUCT = 1800;
        int BIND_CARD = 1801;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BonusType.DAILY,
            BonusType.EMAIL,
            BonusType.SUBSCRIBE,
            BonusType.SHARE,
            BonusType.REVIEW,
            BonusType.FORTUNE,
            BonusType.STORY,
            BonusType.REWARDED_VIDEO,
            BonusType.PROMOCODE_SHOP,
            BonusType.SHARE_VIDEO,
            BonusType.REWARDED_VIDEO_AND_STATIC})
    public @interface BonusType {
        // These are consecutive codes from 2000 to 2010, and getBonusType has one case for each. A
        // new constant therefore needs a matching case there, or passing it throws.
        int DAILY = 2000;
        int EMAIL = 2001;
        int SUBSCRIBE = 2002;
        int SHARE = 2003;
        int REVIEW = 2004;
        int FORTUNE = 2005;
        int STORY = 2006;
        int REWARDED_VIDEO = 2007;
        int PROMOCODE_SHOP = 2008;
        int SHARE_VIDEO = 2009;
        int REWARDED_VIDEO_AND_STATIC = 2010;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
            SourceScreen.PROFILE_SETTINGS,
            SourceScreen.FEED_INFLOBLOCK,
            SourceScreen.PROFILE_INFOBLOCK,
            SourceScreen.PUSH,
            SourceScreen.ADVERT,
            SourceScreen.PROFILE_BONUSES_LINK,
            SourceScreen.CNT_BONUSES,
            SourceScreen.POPUP_BONUSES_ACCRUAL,
            SourceScreen.DAILY_BONUS_POPUP,
            SourceScreen.PROMOCODE_ACTIVATE,
            SourceScreen.UNDEFINED,
    })
    public @interface SourceScreen {
        // UNDEFINED is a member of the IntDef, so lint accepts it, yet getScreenSource has no
        // label for it and throws when given it.
        int UNDEFINED = -1;
        int PROFILE_SETTINGS = 2200;
        int FEED_INFLOBLOCK = 2201;
        int PROFILE_INFOBLOCK = 2202;
        int PUSH = 2203;
        int ADVERT = 2204;
        int PROFILE_BONUSES_LINK = 2205;
        int CNT_BONUSES = 2206;
        int POPUP_BONUSES_ACCRUAL = 2207;
        int DAILY_BONUS_POPUP = 2208;
        int PROMOCODE_ACTIVATE = 2209;
    }

    public static String getKey(@Key int key) {
        // Maps each Key constant to its label; for example, 1901 (SOC_TYPE) returns "soc_type".
        // Any int outside 1900 to 1903 throws.
        switch (key) {
            case Key.SOURCE_SCREEN:
                return "source_screen";
            case Key.SOC_TYPE:
                return "soc_type";
            case Key.BONUSES_TYPE:
                return "bonuses_type";
            case Key.BUTTON:
                return "button";
            default:
                throw new IllegalArgumentException("key must be from LPAnalytics#Key");
        }
    }

    public static String getBonusType(@BonusType int bonusType) {
        // Covers every BonusType constant from 2000 to 2010; for example, 2007 returns
        // "rewarded_video". Values such as 2011 or 0 throw IllegalArgumentException.
        switch (bonusType) {
            case BonusType.DAILY:
                return "daily";
            case BonusType.EMAIL:
                return "email";
            case BonusType.SUBSCRIBE:
                return "subscribe";
            case BonusType.SHARE:
                return "share";
            case BonusType.REVIEW:
                return "review";
            case BonusType.FORTUNE:
                return "fortune";
            case BonusType.STORY:
                return "story";
            case BonusType.REWARDED_VIDEO:
                return "rewarded_video";
            case BonusType.PROMOCODE_SHOP:
                return "promocode_shop";
            case BonusType.SHARE_VIDEO:
                return "share_video";
            case BonusType.REWARDED_VIDEO_AND_STATIC:
                return "rewarded_video_and_static";
            default:
                throw new IllegalArgumentException("bonusType must be from LPAnalytics#BonusType");
        }
    }

    /**
     * Only BOOST_PRODUCT and BIND_CARD have a string here; every other int reaches the throwing default.
     */
    public static String getButton(@Button int button) {
        switch (button) {
            case Button.BOOST_PRODUCT:
                return "boost_product";
            case Button.BIND_CARD:
                return "bind_card";
            default:
                throw new IllegalArgumentException("button must be from LPAnalytics#Button");
        }
    }

    public static String getScreenSource(@SourceScreen int source) {
        // The case order differs from the declaration order but does not affect the result.
        // DAILY_BONUS_POPUP returns "daily", the same string getBonusType gives for DAILY, so the
        // two labels cannot be told apart by value alone.
        switch (source) {
            case SourceScreen.ADVERT:
                return "advert";
            case SourceScreen.DAILY_BONUS_POPUP:
                return "daily";
            case SourceScreen.PROMOCODE_ACTIVATE:
                return "promocode_activate";
            case SourceScreen.POPUP_BONUSES_ACCRUAL:
                return "popup_bonuses_accrual";
            case SourceScreen.PROFILE_SETTINGS:
                return "profile_settings";
            case SourceScreen.FEED_INFLOBLOCK:
                return "feed_infoblock";
            case SourceScreen.PROFILE_INFOBLOCK:
                return "profile_infoblock";
            case SourceScreen.PUSH:
                return "push";
            case SourceScreen.PROFILE_BONUSES_LINK:
                return "profile_bonuses_link";
            case SourceScreen.CNT_BONUSES:
                return "cnt_bonuses";
            // UNDEFINED (-1) falls through into default, so it throws just as an unknown int such
            // as 2210 does.
            case SourceScreen.UNDEFINED:
            default:
                throw new IllegalArgumentException("source must be from LPAnalytics#ScreenSource");
        }
    }

    public static void showBonus(org.json.JSONObject jsonObject) {
        // Uses the static YTracker instance, so it works without injection but cannot be given a
        // different tracker. The JSONObject is passed on unchanged.
        YTracker.getInstance().queueEvent(EVENT_TYPE.LOYALTY_PROGRAM_SHOW, jsonObject);
    }

    public static void clickBonus(org.json.JSONObject jsonObject) {
        // Follows the same path as showBonus and differs only in sending the LOYALTY_PROGRAM_CLICK
        // event type.
        YTracker.getInstance().queueEvent(EVENT_TYPE.LOYALTY_PROGRAM_CLICK, jsonObject);
    }
}
