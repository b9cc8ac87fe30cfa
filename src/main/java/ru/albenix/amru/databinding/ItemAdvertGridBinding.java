/*
 * Declares the typed binding for the advert grid card layout. It holds seven view references fixed
 * at construction and seven bindable variables. Each variable has an abstract setter, supplied by
 * a concrete subclass, and a getter that returns the protected field that setter fills. The static
 * inflate and bind methods create or attach an instance for item_advert_grid through
 * ViewDataBinding and cast the result. Callers therefore reach the typed view fields without
 * looking views up.
 */
package ru.albenix.amru.databinding;

import android.content.Context;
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
import ru.albenix.amru.model.Certificate;
import ru.albenix.amru.service.advert.AdvertComparator;
import ru.albenix.amru.ui.widgets.ComparisonLabelView;

public abstract class ItemAdvertGridBinding extends ViewDataBinding {
  public final LinearLayout cardView;

  public final ComparisonLabelView clvCompare;

  public final RectangleImageView ivPhoto;

  public final LikeButton lbFavorite;

  public final TextView tvCarName;

  public final TextView tvMileage;

  public final TextView tvPrice;

  /**
   * These protected fields are written only by the subclass setters, so each getter returns null
   * until its setter has run.
   */
  protected Certificate mCertificate;

  protected Advert mItem;

  protected Context mContext;

  protected AdvertComparator mComparator;

  protected View.OnClickListener mComparisonClick;

  protected View.OnClickListener mFavoriteClick;

  protected View.OnClickListener mClick;

  /**
   * Stores the views the subclass found in the layout. The local field count is passed straight to
   * ViewDataBinding.
   */
  protected ItemAdvertGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardView, ComparisonLabelView clvCompare, RectangleImageView ivPhoto,
      LikeButton lbFavorite, TextView tvCarName, TextView tvMileage, TextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.clvCompare = clvCompare;
    this.ivPhoto = ivPhoto;
    this.lbFavorite = lbFavorite;
    this.tvCarName = tvCarName;
    this.tvMileage = tvMileage;
    this.tvPrice = tvPrice;
  }

  /**
   * Subclasses store the value in the matching protected field and schedule a rebind.
   */
  public abstract void setCertificate(Certificate certificate);

  public Certificate getCertificate() {
    return mCertificate;
  }

  public abstract void setItem(Advert item);

  public Advert getItem() {
    return mItem;
  }

  public abstract void setContext(Context context);

  public Context getContext() {
    return mContext;
  }

  public abstract void setComparator(AdvertComparator comparator);

  public AdvertComparator getComparator() {
    return mComparator;
  }

  public abstract void setComparisonClick(View.OnClickListener comparisonClick);

  public View.OnClickListener getComparisonClick() {
    return mComparisonClick;
  }

  public abstract void setFavoriteClick(View.OnClickListener favoriteClick);

  public View.OnClickListener getFavoriteClick() {
    return mFavoriteClick;
  }

  public abstract void setClick(View.OnClickListener click);

  public View.OnClickListener getClick() {
    return mClick;
  }

  /**
   * Uses the default binding component. attachToRoot decides whether the new view is added to root
   * or root only supplies layout parameters.
   */
  public static ItemAdvertGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, android.view.ViewGroup, boolean)}
   */
  @Deprecated
  public static ItemAdvertGridBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (ItemAdvertGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_advert_grid, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view itself.
   */
  public static ItemAdvertGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  public static ItemAdvertGridBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ItemAdvertGridBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_advert_grid, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated view, which must be the root of an item_advert_grid layout for the
   * cast to hold.
   */
  public static ItemAdvertGridBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ItemAdvertGridBinding bind(View view, Object bindingComponent) {
    return (ItemAdvertGridBinding)bind(bindingComponent, view, ru.albenix.amru.R.layout.item_advert_grid);
  }
}
