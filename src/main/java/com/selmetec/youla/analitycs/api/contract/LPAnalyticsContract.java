/*
 * Holds the integer codes for landing-page analytics parameters and maps them to the string names
 * sent with events. The nested annotations group the codes into keys, buttons, source screens and
 * bonus types, and getKey, getBonusType and getButton translate a code into its string. The
 * annotations are kept only in source, so any int can still reach the mappers at runtime. That is
 * why each mapper throws IllegalArgumentException for a code it does not know.
 */
package com.selmetec.youla.analitycs.api.contract;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class LPAnalyticsContract {
    /**
     * Codes 1900 to 1903 name the event parameters, and getKey turns them into JSON keys.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Key.SOURCE_SCREEN, Key.SOC_TYPE, Key.BONUSES_TYPE, Key.BUTTON})
    public @interface Key {
        int SOURCE_SCREEN = 1900;
        int SOC_TYPE = 1901;
        int BONUSES_TYPE = 1902;
        int BUTTON = 1903;
    }

    /**
     * Codes 1800 and 1801 give the value of the BUTTON parameter, and getButton translates them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Button.BOOST_PRODUCT, Button.BIND_CARD})
    public @interface Button {
        int BOOST_PRODUCT = 1800;
        int BIND_CARD = 1801;
    }

    /**
     * No mapper in this class handles SourceScreen. UNDEFINED uses -1, outside the 22xx range of
     * the other codes, and 2201 is not assigned.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Deprecated
    @IntDef({SourceScreen.PROFILE_SETTINGS, SourceScreen.UNDEFINED, SourceScreen.ADVERT,
            SourceScreen.PUSH, SourceScreen.PROFILE_INFOBLOCK, SourceScreen.PROFILE_BONUSES_LINK,
            SourceScreen.CNT_BONUSES, SourceScreen.POPUP_BONUSES_ACCRUAL, SourceScreen.DAILY_BONUS_POPUP,
            SourceScreen.PROMOCODE_ACTIVATE})
    public @interface SourceScreen {
        int UNDEFINED = -1;
        int PROFILE_SETTINGS = 2200;
        int ADVERT = 2204;
        int PUSH = 2203;
        int PROFILE_INFOBLOCK = 2202;
        int PROFILE_BONUSES_LINK = 2205;
        int CNT_BONUSES = 2206;
        int POPUP_BONUSES_ACCRUAL = 2207;
        int DAILY_BONUS_POPUP = 2208;
        int PROMOCODE_ACTIVATE = 2209;
    }

    /**
     * Codes 2000 to 2010 run without gaps, and getBonusType maps each one to a lowercase
     * snake_case name.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BonusType.DAILY, BonusType.EMAIL, BonusType.SUBSCRIBE, BonusType.SHARE,
            BonusType.REVIEW, BonusType.FORTUNE, BonusType.STORY, BonusType.REWARDED_VIDEO,
            BonusType.PROMOCODE_SHOP, BonusType.SHARE_VIDEO, BonusType.REWARDED_VIDEO_AND_STATIC})
    public @interface BonusType {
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

    /**
     * For example, getKey(Key.SOC_TYPE), which is 1901, returns "soc_type", while getKey(1899)
     * matches no case and throws.
     */
    public static String getKey(@Key int key) {
        switch (key) {
            case Key.BONUSES_TYPE:
                return "bonuses_type";
            case Key.SOC_TYPE:
                return "soc_type";
            case Key.SOURCE_SCREEN:
                return "source_screen";
            case Key.BUTTON:
                return "button";

        }
        // Reached only when no case returned.
        throw new IllegalArgumentException("key must be from LPAnalytics#Key");
    }

    /**
     * Every BonusType constant has a case: 2010 returns "rewarded_video_and_static", while -1 or
     * 2011 falls out of the switch and throws.
     */
    public static String getBonusType(@BonusType int bonusType) {
        switch (bonusType) {
            case BonusType.DAILY:
                return "daily";
            case BonusType.EMAIL:
                return "email";
            case BonusType.FORTUNE:
                return "fortune";
            case BonusType.REVIEW:
                return "review";
            case BonusType.SHARE:
                return "share";
            case BonusType.SUBSCRIBE:
                return "subscribe";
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

        }
        throw new IllegalArgumentException("bonusType must be from LPAnalytics#BonusType");
    }

    /**
     * BOOST_PRODUCT and BIND_CARD are mapped. Every other value throws IllegalArgumentException.
     */
    public static String getButton(@Button int button) {
        switch (button) {
            case Button.BOOST_PRODUCT:
                return "boost_product";
            case Button.BIND_CARD:
                return "bind_card";

        }
        throw new IllegalArgumentException("button must be from LPAnalytics#Button");
    }
}
