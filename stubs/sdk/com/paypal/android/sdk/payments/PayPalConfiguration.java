// Stand-in for the PayPal configuration: keeps the environment and client id it is given.
package com.paypal.android.sdk.payments;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps the environment and client id, parcelled in that order.
 */
public class PayPalConfiguration implements Parcelable {
    private String environment;
    private String clientId;

    public PayPalConfiguration environment(String environment) {
        this.environment = environment;
        return this;
    }

    public PayPalConfiguration clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    /**
     * Ignores the context and always returns a fixed string, where the SDK generates an id.
     */
    public static String getClientMetadataId(Context context) {
        return "stand-in-client-metadata-id";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(environment);
        dest.writeString(clientId);
    }

    public static final Creator<PayPalConfiguration> CREATOR = new Creator<PayPalConfiguration>() {
        @Override
        public PayPalConfiguration createFromParcel(Parcel in) {
            return new PayPalConfiguration().environment(in.readString()).clientId(in.readString());
        }

        @Override
        public PayPalConfiguration[] newArray(int size) {
            return new PayPalConfiguration[size];
        }
    };
}
