/*
 * A badge label for listings, built as a frame that inflates one text view and restyles it for
 * each call. Callers pass a server badge, a numeric type, product status and modes, or a whole
 * product; each path ends in styling that single view, and the frame stays visible. Every call
 * first applies the info style, so nothing from the previous badge carries over except what the
 * chosen branch leaves alone. Because a view may be reused for many items, calls can come in any
 * order, and each one fully decides visibility.
 */
package com.selmetec.youla.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.selmetec.youla.R;
import com.selmetec.youla.models.entity.Badge;
import com.selmetec.youla.utils.ktx.SOLD_MODE;
import com.selmetec.youla.utils.ktx.STATUS;

public class YBadgeView extends FrameLayout {

    /**
     * Two text styles: uppercase, spaced and small for status badges, and plain and larger for the
     * distance label.
     */
    private enum BADGE_TYPE {INFO, DISTANCE};

    /**
     * Set once in initView by every constructor, so it is never null after construction.
     */
    TextView badgeText;

    public YBadgeView(Context context) {
        super(context);
        initView(context);
    }

    public YBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public YBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public YBadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this as the root attaches the layout to the frame and returns the frame itself,
        // so the lookup below searches the inflated children.
        View view = inflate(context, R.layout.badge_view, this);

        badgeText = (TextView) view.findViewById(R.id.textView);
    }

    public void setupBadge(int type) {
        // With no expiring flag and no distance, type 4 and any unknown type simply hide the
        // badge.
        showBadge(type, false, null, false);
    }

    /**
     * Shows a server badge: its title in its own text and background colors, read as #RRGGBB or
     * #AARRGGBB. A badge without a title hides the view; a color that does not parse keeps the
     * layout's.
     */
    public void setupBadge(@Nullable Badge badge) {
        if (badge == null || badge.isEmpty()) {
            badgeText.setVisibility(View.GONE);
            return;
        }
        badgeText.setVisibility(View.VISIBLE);
        // The info style clears any tint first, so it has to run before the tint below; in the
        // other order the server background color would be wiped.
        applyBadgeStyle(BADGE_TYPE.INFO);
        badgeText.setText(badge.getText());
        // Falls back to the visible title when the badge carries no separate description, so
        // screen readers still announce something.
        badgeText.setContentDescription(badge.getCd() != null ? badge.getCd() : badge.getText());
        Integer textColor = parseColor(badge.getTextColor());
        if (textColor != null) {
            badgeText.setTextColor(textColor);
        }
        Integer backgroundColor = parseColor(badge.getBackgroundColor());
        if (backgroundColor != null) {
            // The gray shape is used only as a base that the tint recolors, for example
            // "#FF2E7D32" gives a green badge.
            badgeText.setBackgroundResource(R.drawable.badge_gray_bkg);
            badgeText.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        }
    }

    /**
     * The same server badge in the model of the current item classes, whose colors are either a
     * colour resource or a #RRGGBB / #AARRGGBB string.
     */
    public void setupBadge(@Nullable com.selmetec.youla.domain.model.badge.Badge badge) {
        if (badge == null || badge.isEmpty()) {
            badgeText.setVisibility(View.GONE);
            return;
        }
        badgeText.setVisibility(View.VISIBLE);
        applyBadgeStyle(BADGE_TYPE.INFO);
        badgeText.setText(badge.getTitle());
        badgeText.setContentDescription(badge.getCd() != null ? badge.getCd() : badge.getTitle());
        // A color that is missing or cannot be resolved leaves the text color and background as
        // they were before this call.
        Integer textColor = resolveColor(badge.getTextColor());
        if (textColor != null) {
            badgeText.setTextColor(textColor);
        }
        Integer backgroundColor = resolveColor(badge.getBackgroundColor());
        if (backgroundColor != null) {
            badgeText.setBackgroundResource(R.drawable.badge_gray_bkg);
            badgeText.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
        }
    }

    @Nullable
    private Integer resolveColor(@Nullable com.selmetec.youla.domain.model.badge.Badge.Color color) {
        // A null color fails both instanceof checks and falls through to null.
        if (color instanceof com.selmetec.youla.domain.model.badge.Badge.Color.Res) {
            // The resource is resolved against this view's context, so theme-dependent colors
            // follow the current theme.
            return androidx.core.content.ContextCompat.getColor(getContext(), ((com.selmetec.youla.domain.model.badge.Badge.Color.Res) color).getValue());
        }
        if (color instanceof com.selmetec.youla.domain.model.badge.Badge.Color.HexString) {
            return parseColor(((com.selmetec.youla.domain.model.badge.Badge.Color.HexString) color).getValue());
        }
        return null;
    }

    @Nullable
    private static Integer parseColor(@Nullable String color) {
        // Catches both null and "" before parsing, so neither reaches Color.parseColor.
        if (TextUtils.isEmpty(color)) {
            return null;
        }
        try {
            // "#RRGGBB" gets full alpha, for example "#FF0000" becomes 0xFFFF0000, while
            // "#80FF0000" keeps alpha 0x80; any unrecognised string throws and is mapped to null.
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public void showBadge(int type, boolean isExpiring, String distance, boolean showDistance) {
        // Starts visible in the info style; branches that show nothing then hide the view again.
        badgeText.setVisibility(View.VISIBLE);
        applyBadgeStyle(BADGE_TYPE.INFO);

        switch (type) {
            case 0:
                // delete
                badgeText.setText(R.string.deleted);
                badgeText.setBackgroundResource(R.drawable.badge_gray_bkg);
                badgeText.setTextColor(Color.BLACK);
                break;
            case 1:
                // block
                badgeText.setText(R.string.blocked);
                badgeText.setBackgroundResource(R.drawable.badge_red_bkg);
                badgeText.setTextColor(Color.WHITE);
                break;
            case 2:
                // sold
                badgeText.setText(R.string.sold);
                badgeText.setBackgroundResource(R.drawable.badge_green_bkg);
                badgeText.setTextColor(Color.WHITE);
                break;
            case 3:
                // hide
                badgeText.setText(R.string.inactive);
                badgeText.setBackgroundResource(R.drawable.badge_gray_bkg);
                badgeText.setTextColor(Color.BLACK);
                break;
            case 4:
                // Expiring outranks distance: with both set, only "expiring" is shown.
                if (isExpiring) {
                    badgeText.setText(R.string.expiring);
                    badgeText.setBackgroundResource(R.drawable.badge_red_bkg);
                    badgeText.setTextColor(Color.WHITE);
                } else if (showDistance) {
                    if (!TextUtils.isEmpty(distance)) {
                        setupDistanceBadge(distance);
                    } else {
                        badgeText.setVisibility(GONE);
                    }
                } else {
                    badgeText.setVisibility(GONE);
                }
                break;
            // Unknown types hide the status badge but still show a non-empty distance, even when
            // showDistance is false; for example type 5 with "2 km" shows the distance label.
            default:
                badgeText.setVisibility(GONE);
                if (!TextUtils.isEmpty(distance)) {
                    setupDistanceBadge(distance);
                }
                break;
        }
    }

    private void setupDistanceBadge(String distance) {
        // The callers in this class already check for an empty distance, so this guard only
        // matters for other callers.
        if (TextUtils.isEmpty(distance)) {
            badgeText.setVisibility(GONE);
        } else {
            // Distance uses the transparent background and white text and overrides the info style
            // that showBadge applied first.
            applyBadgeStyle(BADGE_TYPE.DISTANCE);

            badgeText.setVisibility(VISIBLE);
            badgeText.setText(distance);
            badgeText.setBackgroundResource(R.drawable.badge_transparent_bkg);
            badgeText.setTextColor(Color.WHITE);
        }
    }

    private void applyBadgeStyle(BADGE_TYPE badgeType) {
        switch (badgeType) {
            case INFO:
                // Letter spacing of 0.2 em and 10 sp text are applied only from Lollipop on, while
                // the caps setting below applies on every version.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    badgeText.setBackgroundTintList(null);
                    badgeText.setLetterSpacing(.2f);
                    badgeText.setTextSize(10.0f);
                }

                badgeText.setAllCaps(true);
                break;
            case DISTANCE:
                // No tint is cleared here because every caller has already applied the info style,
                // which clears it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    badgeText.setLetterSpacing(0);
                    badgeText.setTextSize(12.0f);
                }

                badgeText.setAllCaps(false);
                break;
        }
    }

    /**
     * Badge derived from a product's status (the first true of deleted, blocked, sold, archived,
     * expiring; 5 for none) and its modes. An active product that is reserved shows "reserved";
     * otherwise the status picks the badge as in [showBadge], the expiring badge only when
     * [showExpiring] is set. The category and the delivery flag pick no badge of their own.
     */
    public void setupBadge(int productStatus, int blockMode, int soldMode, int archiveMode,
            boolean showExpiring, String distance, boolean showDistance, boolean isDeliveryAvailable) {
        // The reserved check comes before the status mapping, so a reserved active product never
        // reaches showBadge.
        if (productStatus == STATUS.ACTIVE && soldMode == SOLD_MODE.RESERVED) {
            badgeText.setVisibility(View.VISIBLE);
            applyBadgeStyle(BADGE_TYPE.INFO);
            badgeText.setText(R.string.reserved);
            badgeText.setBackgroundResource(R.drawable.badge_gray_bkg);
            badgeText.setTextColor(Color.BLACK);
            return;
        }
        // Active products take the expiring/distance branch with the expiring flag off.
        int type = productStatus == STATUS.ACTIVE ? STATUS.EXPIRING : productStatus;
        // For an active product the expiring flag is always false, so it gets either the distance
        // label or nothing.
        showBadge(type, showExpiring && productStatus == STATUS.EXPIRING, distance, showDistance);
    }

    public void setupBadge(int productStatus, int blockMode, int soldMode, int archiveMode,
            boolean showExpiring, String distance, boolean showDistance) {
        // Forwards with delivery off.
        setupBadge(productStatus, blockMode, soldMode, archiveMode, showExpiring, distance, showDistance, false);
    }

    public void setupBadge(int productStatus, String category, int blockMode, int soldMode, int archiveMode,
            boolean showExpiring, String distance, boolean showDistance, boolean isDeliveryAvailable) {
        // The category argument is dropped here.
        setupBadge(productStatus, blockMode, soldMode, archiveMode, showExpiring, distance, showDistance,
                isDeliveryAvailable);
    }

    public void setupBadge(int productStatus, String category, int blockMode, int soldMode, int archiveMode,
            boolean showExpiring, String distance, boolean showDistance) {
        setupBadge(productStatus, blockMode, soldMode, archiveMode, showExpiring, distance, showDistance, false);
    }

    /**
     * A server badge on the product wins; otherwise the badge follows the product's flags and
     * modes, with the expiring badge and no distance.
     */
    public void setupBadge(com.selmetec.youla.data.model.product.ProductEntity product) {
        // The flag, null and emptiness checks must all pass; otherwise the badge is derived from
        // the product's status.
        if (product.hasBadge() && product.getBadge() != null && !product.getBadge().isEmpty()) {
            // The domain badge is converted and then shown through one of the server-badge
            // overloads.
            setupBadge(com.selmetec.youla.models.badge.BadgeKt.toBadge(product.getBadge()));
            return;
        }
        int status = com.selmetec.youla.interactor.ProductStatusCalculator.INSTANCE.calculate(product.isDeleted(),
                product.isBlocked(), product.isSold(), false, product.isArchived(), product.isExpiring());
        // The expiring badge is enabled; with a null distance and showDistance off, a non-expiring
        // product in the expiring/distance branch ends up hidden.
        setupBadge(status, product.getBlockMode(), product.getSoldMode(), product.getArchivationMode(),
                true, null, false, product.isDeliveryAvailable());
    }

    /**
     * True while no badge is shown.
     */
    public boolean isEmpty() {
        // Both GONE and INVISIBLE count as empty, and only the inner text view is checked, not the
        // frame.
        return badgeText.getVisibility() != View.VISIBLE;
    }

    public void hideBadge() {
        // Hides only the text; the frame keeps its own visibility and size settings.
        badgeText.setVisibility(GONE);
    }
}
