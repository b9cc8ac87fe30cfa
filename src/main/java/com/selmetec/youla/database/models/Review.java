/*
 * A rating record: a mark, date, comment, author, rated user and payment flag, plus the SQLite
 * schema and sort order for its table. Instances come from a Parcel, from ContentValues parsed
 * with KEY_SET, or empty. writeToParcel and the Parcel constructor must keep the same field order.
 * Author and user columns use names from User's author and user parser cases, so they line up with
 * what those cases write. The table is named Review through YModel.getTableName, and rows are
 * listed by page and then by position in the page.
 */
package com.selmetec.youla.database.models;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.selmetec.youla.database.CreateTableBuilder;
import com.selmetec.youla.database.DIRECTION;
import com.selmetec.youla.database.SortOrder;
import com.selmetec.youla.models.LocalUser;

import java.util.HashSet;

public class Review extends YModel implements Parcelable {

    public static int PAGE_SIZE = 20;

    private double mark;
    private long dateAdded;
    private String comment;
    private LocalUser author;
    private LocalUser user;
    private boolean withPayment;
    public Review() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Reordering either side shifts
     * every later value into the wrong field.
     */
    public Review(Parcel parcel) {
        mark = parcel.readDouble();
        dateAdded = parcel.readLong();
        comment = parcel.readString();
        author = parcel.readParcelable(LocalUser.class.getClassLoader());
        user = parcel.readParcelable(LocalUser.class.getClassLoader());
        // The flag travels as an int, 1 or 0, and any positive value reads back as true.
        withPayment = parcel.readInt() > 0;
    }

    /**
     * Built from values parsed with KEY_SET (numbers may arrive as strings; ContentValues converts
     * them). A missing value leaves the field at its default. The nested author and user objects
     * are not read here and stay null.
     */
    public Review(ContentValues cv) {
        Double cvMark = cv.getAsDouble("mark");
        mark = cvMark != null ? cvMark : 0;
        Long cvDateAdded = cv.getAsLong("date_added");
        dateAdded = cvDateAdded != null ? cvDateAdded : 0;
        comment = cv.getAsString("comment");
        Boolean cvWithPayment = cv.getAsBoolean("with_payment");
        // A null Boolean counts as false, so a review with no with_payment value is treated as
        // unpaid.
        withPayment = cvWithPayment != null && cvWithPayment;
    }

    public double getMark() {
        return mark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Field order here is the wire format read by the Parcel constructor.
        parcel.writeDouble(mark);
        parcel.writeLong(dateAdded);
        parcel.writeString(comment);
        // A null author or user goes through writeParcelable as a null marker and comes back as
        // null.
        parcel.writeParcelable(author, flags);
        parcel.writeParcelable(user, flags);
        parcel.writeInt(withPayment ? 1 : 0);
    }

    public String getComment() {
        return comment;
    }

    /**
     * Parcelable needs this static creator to rebuild Review objects and arrays from a Parcel.
     */
    public static final Creator<Review> CREATOR = new Creator<Review>() {
        public Review createFromParcel(Parcel parcel) {
            return new Review(parcel);
        }

        public Review[] newArray(int size) {
            return new Review[size];
        }
    };

    /**
     * Holds the top-level JSON keys a review parser accepts. The nested author and user objects go
     * in under their case keys.
     */
    public static final HashSet<String> KEY_SET = generateKeys();

    private static HashSet<String> generateKeys() {
        HashSet<String> hashSet = new HashSet<>();
        // The case keys are "author" and "user", taken from the parser cases so they cannot drift
        // apart.
        hashSet.add(User.authorParserCase.getCaseKey());
        hashSet.add(User.userParserCase.getCaseKey());
        hashSet.add("mark");
        hashSet.add("comment");
        hashSet.add("date_added");
        hashSet.add("with_payment");
        return hashSet;
    }

    @Override
    protected void onAddFields(CreateTableBuilder tableBuilder) {
        tableBuilder.addIntegerField("local_id", true, true);
        tableBuilder.addVarcharField(FIELDS.AUTHOR_ID, 100, false);
        tableBuilder.addVarcharField(FIELDS.AUTHOR_NAME, 500, false);
        tableBuilder.addVarcharField(FIELDS.AUTHOR_IMAGE, 1000, false);
        // Only the author gets a verified column, because parseUserMinimal adds is_verified only
        // when the parent is the author case.
        tableBuilder.addBooleanField(FIELDS.AUTHOR_IS_VERIFIED);
        tableBuilder.addVarcharField(FIELDS.USER_ID, 100, false);
        tableBuilder.addVarcharField(FIELDS.USER_NAME, 500, false);
        tableBuilder.addVarcharField(FIELDS.USER_IMAGE, 1000, false);
        tableBuilder.addRealField("mark");
        tableBuilder.addTextField("comment");
        tableBuilder.addIntegerField("date_added");
        // sort_page and sort_order are not in KEY_SET and are not set by either constructor. They
        // exist only for getSortOrder.
        tableBuilder.addIntegerField("sort_page");
        tableBuilder.addIntegerField("sort_order");
        tableBuilder.addBooleanField("with_payment");
    }

    public static final class FIELDS {
        public static final String AUTHOR_ID = User.authorParserCase.getFieldName("id");
        public static final String AUTHOR_NAME = User.authorParserCase.getFieldName("name");
        public static final String AUTHOR_IMAGE= User.authorParserCase.getFieldName("image");
        public static final String AUTHOR_IS_VERIFIED = User.authorParserCase.getFieldName("is_verified");
        public static final String USER_ID = User.userParserCase.getFieldName("id");
        public static final String USER_NAME = User.userParserCase.getFieldName("name");
        public static final String USER_IMAGE = User.userParserCase.getFieldName("image");
    }

    public static final class URI {
        public static final Uri REVIEW = Uri.parse("ratings");

        /**
         * Appends the id with no encoding, so "42" gives "ratings/42".
         */
        public static Uri USER_REVIEWS(String userId) {
            return Uri.parse(REVIEW.toString() + "/" + userId);
        }
    }

    /**
     * Sorts by page first and then by position inside the page, both ascending. For example, page
     * 0 order 5 comes before page 1 order 0.
     */
    public static SortOrder getSortOrder() {
        SortOrder sortOrder = new SortOrder();
        sortOrder.addBy("sort_page", DIRECTION.ASC);
        sortOrder.addBy("sort_order", DIRECTION.ASC);

        return sortOrder;
    }
}
