/*
 * Action id 44 that opens the payments part of the profile on a chosen tab and records the source
 * screen. The one-argument constructor picks ProfilePaymentsTab.ALL. Both constructors are
 * package-private, so instances come from this package or from a parcel. getIntent builds a
 * ProfilePaymentsIntent from the tab and the source. Both values follow the base fields in the
 * parcel: the tab through Java serialization and the source as a parcelable.
 */
package com.selmetec.youla.actions;

import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.ProfilePaymentsTab;
import com.selmetec.youla.intent.ProfilePaymentsIntent;
import com.selmetec.youla.intent.YIntent;
import com.selmetec.youla.models.analytics.SourceScreen;

public class ProfilePaymentsAction extends YAction implements Parcelable {
  
  public static final Creator<ProfilePaymentsAction> CREATOR = new Creator<ProfilePaymentsAction>() {
    @Override
    public ProfilePaymentsAction createFromParcel(Parcel in) {
      return new ProfilePaymentsAction(in);
    }

    @Override
    public ProfilePaymentsAction[] newArray(int size) {
      return new ProfilePaymentsAction[size];
    }
  };
  
  private ProfilePaymentsTab tab;
  private SourceScreen source;

  ProfilePaymentsAction(SourceScreen source) {
    this(source, ProfilePaymentsTab.ALL);
  }
  
  ProfilePaymentsAction(SourceScreen source, ProfilePaymentsTab tab) {
    super(44);
    this.source = source;
    this.tab = tab;
  }

  @Override
  public YIntent getIntent() {
    return new ProfilePaymentsIntent(tab, source);
  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeSerializable(tab);
    dest.writeParcelable(source, flags);
  }

  /**
   * Reads the tab and then the source, the order writeToParcel uses, right after the base fields.
   */
  protected ProfilePaymentsAction(Parcel in) {
    super(in);
    tab = (ProfilePaymentsTab) in.readSerializable();
    source = in.readParcelable(SourceScreen.class.getClassLoader());
  }
  
  public ProfilePaymentsTab getTab() {
    return tab;
  }

  public SourceScreen getSource() {
    return source;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
