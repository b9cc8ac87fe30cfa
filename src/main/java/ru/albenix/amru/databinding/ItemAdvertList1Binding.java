/*
 * Declares the views and bindable values of the item_advert_list_1 layout, along with the static
 * factories that produce a binding for it. inflate builds a new view tree from the layout, while
 * bind attaches to a view already inflated from it. The overloads without a component use
 * DataBindingUtil's default component. The setters are abstract and the getters return the
 * protected fields, so values are applied to views by a concrete subclass.
 */
package ru.albenix.amru.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ru.am.likebutton.LikeButton;
import ru.albenix.amru.R;
import ru.albenix.amru.model.Advert;
import ru.albenix.amru.model.Certificate;
import ru.albenix.amru.service.advert.AdvertComparator;

public abstract class ItemAdvertList1Binding extends ViewDataBinding {
    /**
     * Each view reference is assigned once in the constructor from the views found in the layout
     * and cannot change afterward.
     */
    public final android.widget.FrameLayout flCarImageWrap;
    public final android.widget.ImageView ivPhoto;
    public final ru.am.likebutton.LikeButton lbFavorite;
    public final android.widget.TableLayout tlDescription;
    public final android.widget.TextView tvCarName;
    public final android.widget.TextView tvCity;
    public final android.widget.TextView tvCompare;
    public final android.widget.TextView tvDriveType;
    public final android.widget.TextView tvEnginePower;
    public final android.widget.TextView tvEngineVolAndType;
    public final android.widget.TextView tvLastUpdate;
    public final android.widget.TextView tvMileage;
    public final android.widget.TextView tvOwnersCount;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvYear;
  /**
   * These fields are protected so a subclass's setters and binding pass can store and read them;
   * each getter returns the last stored value, which is null before any set.
   */
  protected ru.albenix.amru.model.Certificate mCertificate;
  protected ru.albenix.amru.model.Advert mItem;
  protected android.content.Context mContext;
  protected ru.albenix.amru.service.advert.AdvertComparator mComparator;
  protected View.OnClickListener mComparisonClick;
  protected View.OnClickListener mFavoriteClick;
  protected View.OnClickListener mClick;

  protected ItemAdvertList1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flCarImageWrap, ImageView ivPhoto, LikeButton lbFavorite,
      TableLayout tlDescription, TextView tvCarName, TextView tvCity, TextView tvCompare,
      TextView tvDriveType, TextView tvEnginePower, TextView tvEngineVolAndType,
      TextView tvLastUpdate, TextView tvMileage, TextView tvOwnersCount, TextView tvPrice,
      TextView tvYear) {
    // _localFieldCount tells the base class how many observable fields this binding may watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.flCarImageWrap = flCarImageWrap;
    this.ivPhoto = ivPhoto;
    this.lbFavorite = lbFavorite;
    this.tlDescription = tlDescription;
    this.tvCarName = tvCarName;
    this.tvCity = tvCity;
    this.tvCompare = tvCompare;
    this.tvDriveType = tvDriveType;
    this.tvEnginePower = tvEnginePower;
    this.tvEngineVolAndType = tvEngineVolAndType;
    this.tvLastUpdate = tvLastUpdate;
    this.tvMileage = tvMileage;
    this.tvOwnersCount = tvOwnersCount;
    this.tvPrice = tvPrice;
    this.tvYear = tvYear;
  }

  public abstract void setCertificate(Certificate Certificate);

  public Certificate getCertificate() {
    return mCertificate;
  }

  public abstract void setItem(Advert Item);

  public Advert getItem() {
    return mItem;
  }

  public abstract void setContext(Context Context);

  public Context getContext() {
    return mContext;
  }

  public abstract void setComparator(AdvertComparator Comparator);

  public AdvertComparator getComparator() {
    return mComparator;
  }

  public abstract void setComparisonClick(View.OnClickListener ComparisonClick);

  public View.OnClickListener getComparisonClick() {
    return mComparisonClick;
  }

  public abstract void setFavoriteClick(View.OnClickListener FavoriteClick);

  public View.OnClickListener getFavoriteClick() {
    return mFavoriteClick;
  }

  public abstract void setClick(View.OnClickListener Click);

  public View.OnClickListener getClick() {
    return mClick;
  }

  public static ItemAdvertList1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so any custom binding adapters come from DataBindingUtil's
    // global setting.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdvertList1Binding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the item_advert_list_1 resource producing a binding of this type.
    return (ItemAdvertList1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_advert_list_1, root, attachToRoot, component);
  }

  public static ItemAdvertList1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdvertList1Binding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent and attachToRoot false, the new root is not added to any parent, so the
    // caller must attach binding.getRoot() itself.
    return (ItemAdvertList1Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_advert_list_1, null, false, component);
  }

  public static ItemAdvertList1Binding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdvertList1Binding bind(View view, Object component) {
    // The view passed in must come from item_advert_list_1, because the cast assumes the binding
    // built for that layout.
    return (ItemAdvertList1Binding)bind(component, view, R.layout.item_advert_list_1);
  }
}
