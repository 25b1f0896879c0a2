// Stand-in for a PayPal payment confirmation: the payment, and the response id and state that
// toJSONObject gives as {"response": {"id": ..., "state": ...}}.
package com.paypal.android.sdk.payments;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries the payment with a response id and state. The Parcel writes the payment first, so
 * createFromParcel must read it before the two strings.
 */
public class PaymentConfirmation implements Parcelable {
    private final PayPalPayment payment;
    private final String responseId;
    private final String state;

    public PaymentConfirmation(PayPalPayment payment, String responseId, String state) {
        this.payment = payment;
        this.responseId = responseId;
        this.state = state;
    }

    public PayPalPayment getPayment() {
        return payment;
    }

    public JSONObject toJSONObject() {
        JSONObject json = new JSONObject();
        try {
            JSONObject response = new JSONObject();
            response.put("id", responseId);
            response.put("state", state);
            json.put("response", response);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(payment, flags);
        dest.writeString(responseId);
        dest.writeString(state);
    }

    public static final Creator<PaymentConfirmation> CREATOR = new Creator<PaymentConfirmation>() {
        @Override
        public PaymentConfirmation createFromParcel(Parcel in) {
            PayPalPayment payment = in.readParcelable(PayPalPayment.class.getClassLoader());
            return new PaymentConfirmation(payment, in.readString(), in.readString());
        }

        @Override
        public PaymentConfirmation[] newArray(int size) {
            return new PaymentConfirmation[size];
        }
    };
}
