/*
 * Opens the profile payments screen for a SourceScreen and a ProfilePaymentsTab, as an action with
 * id 44. getIntent passes both to a ProfilePaymentsIntent. The tab is parceled as a Serializable
 * and the source as a Parcelable, tab first, and the Parcel constructor reads them in that same
 * order.
 */
package com.selmetec.youla.appactions;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.selmetec.youla.analitycs.api.model.SourceScreen;
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsIntent;
import com.selmetec.youla.features.profile_payments.presentation.ProfilePaymentsTab;
import com.selmetec.youla.presentation.intent.YIntent;

public class ProfilePaymentsAction extends YAction implements Parcelable {
    public static final Parcelable.Creator<ProfilePaymentsAction> CREATOR =
            new Parcelable.Creator<ProfilePaymentsAction>() {
        @Override
        public ProfilePaymentsAction createFromParcel(Parcel in) {
            return new ProfilePaymentsAction(in);
        }

        @Override
        public ProfilePaymentsAction[] newArray(int size) {
            return new ProfilePaymentsAction[size];
        }
    };
    @NonNull
    private final SourceScreen source;
    @NonNull
    private final ProfilePaymentsTab tab;

    ProfilePaymentsAction(@NonNull SourceScreen source) {
        // When no tab is given, ProfilePaymentsTab.ALL is used.
        this(source, ProfilePaymentsTab.ALL);
    }

    ProfilePaymentsAction(@NonNull SourceScreen source, @NonNull ProfilePaymentsTab tab) {
        super(44);
        this.source = source;
        this.tab = tab;
    }

    protected ProfilePaymentsAction(Parcel in) {
        super(in);
        // The cast relies on writeToParcel having written a ProfilePaymentsTab at this position;
        // reading the source first would misread the stream.
        tab = (ProfilePaymentsTab) in.readSerializable();
        source = in.readParcelable(SourceScreen.class.getClassLoader());
    }

    @Override
    public YIntent getIntent() {
        return new ProfilePaymentsIntent(tab, source);
    }

    @NonNull
    public SourceScreen getSource() {
        return source;
    }

    @NonNull
    public ProfilePaymentsTab getTab() {
        return tab;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The tab must go before the source because the Parcel constructor reads them in that
        // order.
        dest.writeSerializable(tab);
        dest.writeParcelable(source, flags);
    }
}
