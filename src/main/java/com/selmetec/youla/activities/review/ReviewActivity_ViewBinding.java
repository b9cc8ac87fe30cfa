/*
 * Fills eleven view fields of ReviewActivity from its inflated layout and nulls them again in
 * unbind. The constructor runs on the UI thread and expects source to hold every id it asks for.
 * Any absent or mistyped view throws at once, so a layout missing one of them fails during binding
 * rather than later when the field is used.
 */
package com.selmetec.youla.activities.review;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.NetworkImageView;
import com.selmetec.youla.views.TintToolbar;
import com.google.android.material.appbar.AppBarLayout;

public class ReviewActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity only so unbind knows whose fields to clear; unbind sets it to null, which
     * marks the binding as spent.
     */
    private ReviewActivity target;

    @UiThread
    public ReviewActivity_ViewBinding(ReviewActivity target, View source) {
        this.target = target;

        // Lookups run in declaration order, so if one id is missing, the fields set before it stay
        // assigned when the exception leaves the constructor.
        target.rootRl = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootRl'", RelativeLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", TintToolbar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", NetworkImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.user_name_text_view, "field 'nameTv'", TextView.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
        // Typed as CardView, so the review_input_wrapper element in the layout has to be a
        // CardView or a subclass, or the lookup throws.
        target.cardViewTextContainer = Utils.findRequiredViewAsType(source, R.id.review_input_wrapper, "field 'cardViewTextContainer'", CardView.class);
        target.reviewCommentEt = Utils.findRequiredViewAsType(source, R.id.review_et, "field 'reviewCommentEt'", EditText.class);
        target.reviewHintTV = Utils.findRequiredViewAsType(source, R.id.review_et_hint, "field 'reviewHintTV'", TextView.class);
        target.reviewBtn = Utils.findRequiredViewAsType(source, R.id.review_btn, "field 'reviewBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local so it can be cleared first; after this, a repeated unbind
        // finds null and throws.
        ReviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootRl = null;
        target.appBarLayout = null;
        target.toolbar = null;
        target.scrollView = null;
        target.avatarIv = null;
        target.nameTv = null;
        target.ratingBar = null;
        target.cardViewTextContainer = null;
        target.reviewCommentEt = null;
        target.reviewHintTV = null;
        target.reviewBtn = null;
    }
}
