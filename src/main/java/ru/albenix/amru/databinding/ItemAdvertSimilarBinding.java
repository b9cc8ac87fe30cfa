/*
 * Declares the views and variables of the item_advert_similar layout for a subclass to bind. The
 * constructor fills the public final view fields, and the protected fields hold the last values
 * given to the abstract setters, which the getters return. Static inflate and bind methods create
 * or attach a binding for that layout through ViewDataBinding, using DataBindingUtil's default
 * component when none is passed.
 */
package ru.albenix.amru.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.design.RectangleImageView;
import ru.am.likebutton.LikeButton;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;

public abstract class ItemAdvertSimilarBinding extends ViewDataBinding {

  public final LinearLayout cardView;
  public final RectangleImageView ivPhoto;
  public final LikeButton lbFavorite;
  public final TextView tvCarName;
  public final TextView tvMileage;
  public final TextView tvPrice;
  /**
   * Last values given to the setters. The getters read them back without recomputing anything.
   */
  protected Advert mItem;
  protected boolean mFavoriteEnabled;
  protected View.OnClickListener mFavoriteClick;
  protected boolean mInFavorites;
  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view arguments
   * are stored in the order given.
   */
  protected ItemAdvertSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardView, RectangleImageView ivPhoto, LikeButton lbFavorite, TextView tvCarName,
      TextView tvMileage, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivPhoto = ivPhoto;
    this.lbFavorite = lbFavorite;
    this.tvCarName = tvCarName;
    this.tvMileage = tvMileage;
    this.tvPrice = tvPrice;
  }
  public abstract void setItem(Advert Item);
  public Advert getItem() {
    return mItem;
  }

  public abstract void setFavoriteEnabled(boolean FavoriteEnabled);
  public boolean getFavoriteEnabled() {
    return mFavoriteEnabled;
  }

  public abstract void setFavoriteClick(View.OnClickListener FavoriteClick);
  public View.OnClickListener getFavoriteClick() {
    return mFavoriteClick;
  }

  public abstract void setInFavorites(boolean InFavorites);
  public boolean getInFavorites() {
    return mInFavorites;
  }

  /**
   * Inflates with the default component; with attachToRoot true, the row is added to root.
   */
  public static ItemAdvertSimilarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemAdvertSimilarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ItemAdvertSimilarBinding>inflateInternal(inflater, R.layout.item_advert_similar, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent, so the view is not attached anywhere.
   */
  public static ItemAdvertSimilarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemAdvertSimilarBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ItemAdvertSimilarBinding>inflateInternal(inflater, R.layout.item_advert_similar, null, false, bindingComponent);
  }
  /**
   * Binds an already inflated view. The cast assumes the view came from item_advert_similar.
   */
  public static ItemAdvertSimilarBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemAdvertSimilarBinding bind(View view, Object bindingComponent) {
    return (ItemAdvertSimilarBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_advert_similar);
  }
}
