/*
 * Connects a CreateDisputActivity to its layout. The constructor writes fourteen found views into
 * the activity's fields and makes the accept button call createDispute when tapped. unbind nulls
 * those fields and removes the button's listener, and it may run only once. The class is not
 * final, and @CallSuper obliges any subclass that overrides unbind to call this version.
 */
package com.selmetec.youla.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selmetec.youla.R;
import com.selmetec.youla.views.ItemRowView;
import com.selmetec.youla.views.RowEditView;

public class CreateDisputActivity_ViewBinding implements Unbinder {
  /**
   * A null value marks the binding as already cleared.
   */
  private CreateDisputActivity target;

  private View acceptButtonView;

  @UiThread
  public CreateDisputActivity_ViewBinding(CreateDisputActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.resolutionsWrapper = Utils.findRequiredViewAsType(source, R.id.resolutionsWrapper, "field 'resolutionsWrapper'", ViewGroup.class);
    target.photoRv = Utils.findRequiredViewAsType(source, R.id.photoRv, "field 'photoRv'", RecyclerView.class);
    target.cashbackEditText = Utils.findRequiredViewAsType(source, R.id.cashbackEditText, "field 'cashbackEditText'", EditText.class);
    target.disputeReasonWrapper = Utils.findRequiredViewAsType(source, R.id.disputeReasonWrapper, "field 'disputeReasonWrapper'", ItemRowView.class);
    target.disputeCommentEditText = Utils.findRequiredViewAsType(source, R.id.disputeCommentEditText, "field 'disputeCommentEditText'", EditText.class);
    // No type is given here, so the field only needs to be a View.
    target.photoDescriptionView = Utils.findRequiredView(source, R.id.photoDescriptionTextView, "field 'photoDescriptionView'");
    // One lookup serves both the field and the click handler, so the description names both of
    // them for the error message.
    view = Utils.findRequiredView(source, R.id.acceptButton, "field 'acceptButton' and method 'createDispute'");
    // castView checks that the view already found is a TextView and throws if it is not, so the id
    // is searched only once.
    target.acceptButton = Utils.castView(view, R.id.acceptButton, "field 'acceptButton'", TextView.class);
    // Kept here because unbind nulls the activity's acceptButton field but still has to remove
    // this view's listener.
    acceptButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the constructor parameter captured by the listener; it is not the field, so it
        // stays set even after unbind clears the field.
        target.createDispute();
      }
    });
    target.cashbackTitleTextView = Utils.findRequiredViewAsType(source, R.id.cashbackTitleTextView, "field 'cashbackTitleTextView'", TextView.class);
    target.emailRev = Utils.findRequiredViewAsType(source, R.id.emailRev, "field 'emailRev'", RowEditView.class);
    target.resolutionContainer = Utils.findRequiredViewAsType(source, R.id.resolutionContainer, "field 'resolutionContainer'", ViewGroup.class);
    target.summContainer = Utils.findRequiredViewAsType(source, R.id.summContainer, "field 'summContainer'", ViewGroup.class);
    target.commentTopSpaceView = Utils.findRequiredView(source, R.id.commentTopSpaceView, "field 'commentTopSpaceView'");
    target.disputeReasonTopSeparator = Utils.findRequiredView(source, R.id.disputeReasonTopSeparator, "field 'disputeReasonTopSeparator'");
  }

  /**
   * Without this body, a subclass override would leave these fields set and the button's listener
   * in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    CreateDisputActivity target = this.target;
    // A second unbind stops here and never reaches acceptButtonView, which the first call set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.resolutionsWrapper = null;
    target.photoRv = null;
    target.cashbackEditText = null;
    target.disputeReasonWrapper = null;
    target.disputeCommentEditText = null;
    target.photoDescriptionView = null;
    target.acceptButton = null;
    target.cashbackTitleTextView = null;
    target.emailRev = null;
    target.resolutionContainer = null;
    target.summContainer = null;
    target.commentTopSpaceView = null;
    target.disputeReasonTopSeparator = null;

    // Removing the listener drops its captured reference to the activity.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
  }
}
