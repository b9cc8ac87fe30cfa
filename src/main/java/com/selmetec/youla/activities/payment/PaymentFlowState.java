/*
 * Models each step of a payment flow as an immutable Parcelable state object, so a step can be
 * written to a Parcel and rebuilt later. Every state reports an integer type from the constants
 * below, plus a loading flag, an error flag and an error description. A controller moves between
 * steps by building new instances, or by calling copyWithLoading and copyWithError, and never
 * changes an existing one. Each concrete class writes its fields to a Parcel in a fixed order, and
 * its Parcel constructor reads them back in that same order, so the two must always change
 * together.
 */
package com.selmetec.youla.activities.payment;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.selmetec.youla.models.delivery.Delivery;
import com.selmetec.youla.models.delivery.DeliveryPoint;
import com.selmetec.youla.models.delivery.UserDeliveryData;
import com.selmetec.youla.models.entity.OrderEntity;
import com.selmetec.youla.models.entity.ProductEntity;
import com.selmetec.youla.models.geo.GeoObject;

/**
 * Common contract for all payment steps; each concrete state is final and holds only final fields,
 * so a state never changes after it is built.
 */
public interface PaymentFlowState extends Parcelable {

    /**
     * Fixed key string, so the code that stores a state and the code that reads it back refer to
     * the same entry.
     */
    String EXTRA_KEY = "payment_flow_state_extra_key";

    /**
     * Step identifiers returned by getType; the values 0 to 10 are distinct, so they can be
     * switched on. Constructors below fix PAYMENT_PROMO, PAYMENT_INFO, CARD_PROMO,
     * ENTER_CARD_FORM, ENTER_USER_PHONE and SUCCESS, while RequestState and FINISH_STATE take
     * whatever type the caller passes.
     */
    int PAYMENT_PROMO = 0;
    int PAYMENT_INFO = 1;
    int CARD_PROMO = 2;
    int ENTER_CARD_FORM = 3;
    int ENTER_USER_PHONE = 4;
    int SUCCESS = 5;
    /**
     * No constructor here assigns the two finish codes; they reach a state only as the int passed
     * to FINISH_STATE or RequestState.
     */
    int FINISH_RESULT_CANCEL = 6;
    int FINISH_RESULT_OK = 7;
    /**
     * These three codes are likewise set only through a caller-supplied type, never by a fixed
     * constructor.
     */
    int PAYMENT_INFO_DELIVERY_TYPE = 8;
    int PAYMENT_INFO_DELIVERY_POINT = 9;
    int PAYMENT_INFO_USER_DELIVEY_DATA = 10;

    /**
     * After a state is restored from a Parcel, this returns the int that was read back; it is not
     * derived again from the class.
     */
    int getType();
    boolean isLoading();
    boolean hasError();
    /**
     * RequestState and FINISH_STATE return null, and the other classes return the stored string,
     * which is empty for states built without an error. Callers must handle both cases.
     */
    String getErrorDescription();
    /**
     * Returns a new state and leaves this one unchanged. Classes that track errors set hasError
     * true and loading false; the others ignore the argument and return a plain copy.
     */
    PaymentFlowState copyWithError(String newErrorDescription);
    /**
     * Also returns a new instance; where loading is tracked it sets loading, clears the error flag
     * and empties the description. As a result, no state produced by either copy method is both
     * loading and in error.
     */
    PaymentFlowState copyWithLoading();

    /**
     * Minimal state that carries only a type; loading and error are always false, so it suits
     * steps that need no per-step data. Only the type goes into the Parcel.
     */
    final class RequestState implements PaymentFlowState {
        private final int type;

        public RequestState(int type) {
            this.type = type;
        }

        /**
         * Reads the single int that writeToParcel writes.
         */
        public RequestState(Parcel in) {
            type = in.readInt();
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean isLoading() {
            return false;
        }

        @Override
        public boolean hasError() {
            return false;
        }

        @Override
        public String getErrorDescription() {
            return null;
        }

        @Override
        public PaymentFlowState copyWithError(String newErrorDescription) {
            return new RequestState(getType());
        }

        @Override
        public PaymentFlowState copyWithLoading() {
            return new RequestState(getType());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
        }

        /**
         * Required by Parcelable, so the platform can rebuild a RequestState from a Parcel or
         * allocate an array of them.
         */
        public static final Parcelable.Creator<RequestState> CREATOR = new Parcelable.Creator<RequestState>() {
            @Override
            public RequestState createFromParcel(Parcel in) {
                return new RequestState(in);
            }

            @Override
            public RequestState[] newArray(int size) {
                return new RequestState[size];
            }
        };
    }

    /**
     * State for the promo step. Its public constructor always gives a state that is not loading,
     * has no error and has an empty description, so only the Parcel constructor can produce other
     * flag values.
     */
    final class PaymentPromoState implements PaymentFlowState, Parcelable {
        private final int    type;
        private final boolean isLoading;
        private final boolean hasError;
        private final String errDescr;

        public PaymentPromoState() {
            this.type = PAYMENT_PROMO;
            this.isLoading = false;
            this.hasError = false;
            this.errDescr = "";
        }

        /**
         * Booleans are stored as single bytes here, unlike the int encoding most sibling classes
         * use. The read order must match writeToParcel: type, loading byte, error byte,
         * description.
         */
        protected PaymentPromoState(Parcel in) {
            type = in.readInt();
            isLoading = in.readByte() != 0;
            hasError = in.readByte() != 0;
            errDescr = in.readString();
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean isLoading() {
            return isLoading;
        }

        @Override
        public boolean hasError() {
            return isLoading;
        }

        @Override
        public String getErrorDescription() {
            return errDescr;
        }

        @Override
        public PaymentFlowState copyWithError(String newErrorDescription) {
            return new PaymentPromoState();
        }

        @Override
        public PaymentFlowState copyWithLoading() {
            return new PaymentPromoState();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The byte encoding writes 1 for true and 0 for false, and the reader treats any
            // non-zero byte as true.
            dest.writeInt(type);
            dest.writeByte((byte) (isLoading ? 1 : 0));
            dest.writeByte((byte) (hasError ? 1 : 0));
            dest.writeString(errDescr);
        }

        public static final Creator<PaymentPromoState> CREATOR = new Creator<PaymentPromoState>() {
            @Override
            public PaymentPromoState createFromParcel(Parcel in) {
                return new PaymentPromoState(in);
            }

            @Override
            public PaymentPromoState[] newArray(int size) {
                return new PaymentPromoState[size];
            }
        };
    }

    /**
     * State for the phone-entry step, with loading and error flags chosen by the caller and the
     * type fixed to ENTER_USER_PHONE.
     */
    final class EnterPhoneState implements PaymentFlowState {
        private final int    type;
        private final boolean isLoading;
        private final boolean hasError;
        private final String errDescr;

        /**
         * Stores the flags exactly as given; the type is ENTER_USER_PHONE whatever else is passed.
         */
        public EnterPhoneState(boolean isLoading, boolean hasError, String errDescr) {
            this.type = ENTER_USER_PHONE;
            this.isLoading = isLoading;
            this.hasError = hasError;
            this.errDescr = errDescr;
        }

        /**
         * Booleans travel as ints, and any positive value reads back as true, which matches the 1
         * or 0 that writeToParcel writes.
         */
        public EnterPhoneState(Parcel in) {
            type = in.readInt();
            isLoading = in.readInt() > 0;
            hasError = in.readInt() > 0;
            errDescr = in.readString();
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean isLoading() {
            return isLoading;
        }

        @Override
        public boolean hasError() {
            return hasError;
        }

        @Override
        public String getErrorDescription() {
            return errDescr;
        }

        @Override
        public PaymentFlowState copyWithError(String newErrorDescription) {
            return new EnterPhoneState(false, true, newErrorDescription);
        }

        @Override
        public PaymentFlowState copyWithLoading() {
            return new EnterPhoneState(true, false, "");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order (type, loading, error, description) must mirror the Parcel
            // constructor.
            dest.writeInt(type);
            dest.writeInt(isLoading ? 1 : 0);
            dest.writeInt(hasError ? 1 : 0);
            dest.writeString(errDescr);
        }

        public static final Parcelable.Creator<EnterPhoneState> CREATOR = new Parcelable.Creator<EnterPhoneState>() {
            @Override
            public EnterPhoneState createFromParcel(Parcel in) {
                return new EnterPhoneState(in);
            }

            @Override
            public EnterPhoneState[] newArray(int size) {
                return new EnterPhoneState[size];
            }
        };
    }

    /**
     * State for the card-entry step. It holds the order being paid and a byAction flag that is
     * passed through unchanged, and its flags are fixed at construction to not loading and no
     * error.
     */
    final class PaymentWebViewState implements PaymentFlowState {
        private final int    type;
        private final boolean isLoading;
        private final boolean hasError;
        private final String errDescr;
        private final OrderEntity orderEntity;
        /**
         * Carried unchanged through both copy methods and through parceling; this file reads it
         * only through the getter.
         */
        private final boolean byAction;

        public PaymentWebViewState(OrderEntity orderEntity, boolean byAction) {
            this.type = ENTER_CARD_FORM;
            this.isLoading = false;
            this.hasError = false;
            this.errDescr = "";
            this.orderEntity = orderEntity;
            this.byAction = byAction;
        }

        /**
         * Reads fields in the order writeToParcel writes them. The OrderEntity class loader is
         * passed so the platform can resolve that Parcelable class while reading.
         */
        public PaymentWebViewState(Parcel in) {
            type = in.readInt();
            isLoading = in.readInt() > 0;
            hasError = in.readInt() > 0;
            errDescr = in.readString();
            orderEntity = in.readParcelable(OrderEntity.class.getClassLoader());
            byAction = in.readInt() > 0;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean isLoading() {
            return isLoading;
        }

        @Override
        public boolean hasError() {
            return hasError;
        }

        @Override
        public String getErrorDescription() {
            return errDescr;
        }

        @Override
        public PaymentFlowState copyWithError(String newErrorDescription) {
            return new PaymentWebViewState(getOrderEntity(), isByAction());
        }

        @Override
        public PaymentFlowState copyWithLoading() {
            return new PaymentWebViewState(getOrderEntity(), isByAction());
        }

        public OrderEntity getOrderEntity() {
            return orderEntity;
        }

        public boolean isByAction() {
            return byAction;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order entity is written between the description and byAction; a new field must
            // be added at the same position here and in the Parcel constructor.
            dest.writeInt(type);
            dest.writeInt(isLoading ? 1 : 0);
            dest.writeInt(hasError ? 1 : 0);
            dest.writeString(errDescr);
            dest.writeParcelable(orderEntity, flags);
            dest.writeInt(byAction ? 1 : 0);
        }

        public static final Parcelable.Creator<PaymentWebViewState> CREATOR = new Parcelable.Creator<PaymentWebViewState>() {
            @Override
            public PaymentWebViewState createFromParcel(Parcel in) {
                return new PaymentWebViewState(in);
            }

            @Override
            public PaymentWebViewState[] newArray(int size) {
                return new PaymentWebViewState[size];
            }
        };
    }

    /**
     * Card promo step; its flags are handled as in EnterPhoneState, but the type is CARD_PROMO.
     */
    final class PaymentCardPromoState implements PaymentFlowState {
        private final int type;
        private final boolean isLoading;
        private final boolean hasError;
        private final String errDescr;

        public PaymentCardPromoState(boolean isLoading, boolean hasError, String errDescr) {
            this.type = CARD_PROMO;
            this.isLoading = isLoading;
            this.hasError = hasError;
            this.errDescr = errDescr;
        }

        public PaymentCardPromoState(Parcel in) {
            type = in.readInt();
            isLoading = in.readInt() > 0;
            hasError = in.readInt() > 0;
            errDescr = in.readString();
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean isLoading() {
            return isLoading;
        }

        @Override
        public boolean hasError() {
            return hasError;
        }

        @Override
        public String getErrorDescription() {
            return errDescr;
        }

        @Override
        public PaymentFlowState copyWithError(String newErrorDescription) {
            // Returns a state that is not loading and is in error with the given text; a null text
            // is stored as passed.
            return new PaymentCardPromoState(false, true, newErrorDescription);
        }

        @Override
        public PaymentFlowState copyWithLoading() {
            // Example: an error state with text "declined" becomes loading true, error false,
            // empty text.
            return new PaymentCardPromoState(true, false, "");
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Booleans are written as ints, 1 or 0, which the Parcel constructor reads back with a
            // greater-than-zero test.
            dest.writeInt(type);
            dest.writeInt(isLoading ? 1 : 0);
            dest.writeInt(hasError ? 1 : 0);
            dest.writeString(errDescr);
        }

        public static final Parcelable.Creator<PaymentCardPromoState> CREATOR = new Parcelable.Creator<PaymentCardPromoState>() {
            @Override
            public PaymentCardPromoState createFromParcel(Parcel in) {
                return new PaymentCardPromoState(in);
            }

            @Override
            public PaymentCardPromoState[] newArray(int size) {
                return new PaymentCardPromoState[size];
            }
        };
    }

    /**
     * Success step carrying the purchased product and its order; the public constructor always
     * sets both flags false and the description empty.
     */
    final class PaymentSuccessState implements PaymentFlowState {
        private final int type;
        private final ProductEntity product;
        private final OrderEntity order;
        private final boolean isLoading;
        private final boolean hasError;
        private final String errDescr;

        public PaymentSuccessState(ProductEntity product, OrderEntity order) {
            this.type = SUCCESS;
            this.product = product;
            this.order = order;
            this.isLoading = false;
            this.hasError = false;
            this.errDescr = "";
        }

        /**
         * Unlike the sibling classes, the two entities are read before the flags here, matching
         * the write order in writeToParcel.
         */
        public PaymentSuccessState(Parcel in) {
            type = in.readInt();
            product = in.readParcelable(ProductEntity.class.getClassLoader());
            order = in.readParcelable(OrderEntity.class.getClassLoader());
            isLoading = in.readInt() > 0;
            hasError = in.readInt() > 0;
            errDescr = in.readString();
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean isLoading() {
            return isLoading;
        }

        @Override
        public boolean hasError() {
            return hasError;
        }

        @Override
        public String getErrorDescription() {
            return errDescr;
        }

        @Override
        public PaymentFlowState copyWithError(String newErrorDescription) {
            return new PaymentSuccessState(getProduct(), getOrder());
        }

        @Override
        public PaymentFlowState copyWithLoading() {
            return new PaymentSuccessState(getProduct(), getOrder());
        }

        public ProductEntity getProduct() {
            return product;
        }

        public OrderEntity getOrder() {
            return order;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Written as type, product, order, then the flags and description; the Parcel
            // constructor depends on exactly this order.
            dest.writeInt(type);
            dest.writeParcelable(product, flags);
            dest.writeParcelable(order, flags);
            dest.writeInt(isLoading ? 1 : 0);
            dest.writeInt(hasError ? 1 : 0);
            dest.writeString(errDescr);
        }

        public static final Parcelable.Creator<PaymentSuccessState> CREATOR = new Parcelable.Creator<PaymentSuccessState>() {
            @Override
            public PaymentSuccessState createFromParcel(Parcel in) {
                return new PaymentSuccessState(in);
            }

            @Override
            public PaymentSuccessState[] newArray(int size) {
                return new PaymentSuccessState[size];
            }
        };
    }

    /**
     * Payment info step holding the product, city, delivery option, pickup point and user delivery
     * data; the getters mark the last three as possibly null. The caller sets firstCreate, and
     * every copy made by copyWithError or copyWithLoading sets it to false, so only directly built
     * instances can report true.
     */
    final class PaymentInfoState implements PaymentFlowState, Parcelable {
        private final int                  type;
        private final ProductEntity        product;
        private final GeoObject city;
        private final Delivery             delivery;
        private final DeliveryPoint        point;
        private final UserDeliveryData     userDeliveryData;
        private final boolean              isLoading;
        private final boolean              hasError;
        private final String               errDescr;
        private final boolean firstCreate;

        /**
         * Full constructor, used by the copy methods to set every flag explicitly.
         */
        public PaymentInfoState(ProductEntity product,
                                GeoObject city,
                                Delivery delivery,
                                DeliveryPoint point,
                                UserDeliveryData userDeliveryData,
                                boolean isLoading,
                                boolean hasError,
                                String errDescr,
                                boolean firstCreate) {
            this.type = PAYMENT_INFO;
            this.product = product;
            this.city = city;
            this.delivery = delivery;
            this.point = point;
            this.userDeliveryData = userDeliveryData;
            this.isLoading = isLoading;
            this.hasError = hasError;
            this.errDescr = errDescr;
            this.firstCreate = firstCreate;
        }

        /**
         * Convenience constructor for a settled state: not loading, no error, empty description.
         */
        public PaymentInfoState(ProductEntity product,
                                GeoObject city,
                                Delivery delivery,
                                DeliveryPoint point,
                                UserDeliveryData userDeliveryData,
                                boolean firstCreate) {
            this.type = PAYMENT_INFO;
            this.product = product;
            this.city = city;
            this.delivery = delivery;
            this.point = point;
            this.userDeliveryData = userDeliveryData;
            this.isLoading = false;
            this.hasError = false;
            this.errDescr = "";
            this.firstCreate = firstCreate;
        }

        /**
         * The five parcelables come first in a fixed order, then the loading, error, description
         * and firstCreate values. Booleans are single bytes, and any non-zero byte reads as true.
         */
        protected PaymentInfoState(Parcel in) {
            type = in.readInt();
            product = in.readParcelable(ProductEntity.class.getClassLoader());
            city = in.readParcelable(GeoObject.class.getClassLoader());
            delivery = in.readParcelable(Delivery.class.getClassLoader());
            point = in.readParcelable(DeliveryPoint.class.getClassLoader());
            userDeliveryData = in.readParcelable(UserDeliveryData.class.getClassLoader());
            isLoading = in.readByte() != 0;
            hasError = in.readByte() != 0;
            errDescr = in.readString();
            firstCreate = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
            dest.writeParcelable(product, flags);
            dest.writeParcelable(city, flags);
            dest.writeParcelable(delivery, flags);
            dest.writeParcelable(point, flags);
            dest.writeParcelable(userDeliveryData, flags);
            dest.writeByte((byte) (isLoading ? 1 : 0));
            dest.writeByte((byte) (hasError ? 1 : 0));
            dest.writeString(errDescr);
            dest.writeByte((byte) (firstCreate ? 1 : 0));
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean isLoading() {
            return isLoading;
        }

        @Override
        public boolean hasError() {
            return hasError;
        }

        @Override
        public String getErrorDescription() {
            return errDescr;
        }

        @Override
        public PaymentFlowState copyWithError(String newErrorDescription) {
            return new PaymentInfoState(getProduct(), getCity(), getDelivery(),
                    getDeliveryPoint(), getUserDeliveryData(), false, true, newErrorDescription, false);
        }

        @Override
        public PaymentFlowState copyWithLoading() {
            return new PaymentInfoState(getProduct(), getCity(), getDelivery(), getDeliveryPoint(), getUserDeliveryData(), true, false, "", false);
        }

        public ProductEntity getProduct() {
            return product;
        }

        @Nullable
        public Delivery getDelivery() {
            return delivery;
        }

        @Nullable
        public DeliveryPoint getDeliveryPoint() {
            return point;
        }

        @Nullable
        public UserDeliveryData getUserDeliveryData() {
            return userDeliveryData;
        }

        /**
         * True only when the product allows delivery and a city is known; a product that allows
         * delivery but has a null city gives false. The product must be non-null, because it is
         * read before the city is checked.
         */
        public boolean isSupportDelivery() {
            return product.isDeliveryAvailable() && city != null;
        }

        public GeoObject getCity() {
            return city;
        }

        public boolean isFirstCreate() {
            return firstCreate;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<PaymentInfoState> CREATOR = new Parcelable.Creator<PaymentInfoState>() {
            @Override
            public PaymentInfoState createFromParcel(Parcel in) {
                return new PaymentInfoState(in);
            }

            @Override
            public PaymentInfoState[] newArray(int size) {
                return new PaymentInfoState[size];
            }
        };
    }

    /**
     * Terminal state carrying a type supplied by the caller; its getters return fixed values, so
     * loading and error read false and the description reads null.
     */
    final class FINISH_STATE implements PaymentFlowState {
        private final int type;
        private final boolean isLoading;
        private final boolean hasError;
        private final String errDescr;

        public FINISH_STATE(int type) {
            this.isLoading = false;
            this.hasError = false;
            this.errDescr = "";
            this.type = type;
        }

        /**
         * Reads only the type and sets the other fields to the same defaults as the int
         * constructor, matching writeToParcel, which writes just the type.
         */
        public FINISH_STATE(Parcel in) {
            isLoading = false;
            hasError = false;
            errDescr = "";
            type = in.readInt();
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public boolean isLoading() {
            return false;
        }

        @Override
        public boolean hasError() {
            return false;
        }

        @Override
        public String getErrorDescription() {
            return null;
        }

        @Override
        public PaymentFlowState copyWithError(String newErrorDescription) {
            return new FINISH_STATE(getType());
        }

        @Override
        public PaymentFlowState copyWithLoading() {
            return new FINISH_STATE(getType());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(type);
        }

        public static final Parcelable.Creator<FINISH_STATE> CREATOR = new Parcelable.Creator<FINISH_STATE>() {
            @Override
            public FINISH_STATE createFromParcel(Parcel in) {
                return new FINISH_STATE(in);
            }

            @Override
            public FINISH_STATE[] newArray(int size) {
                return new FINISH_STATE[size];
            }
        };
    }
}
