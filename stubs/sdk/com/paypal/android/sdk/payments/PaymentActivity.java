// Stand-in for the PayPal payment screen. No billing service exists here: it finishes at once
// with RESULT_CANCELED (unpaid), unless a test's own call to confirmNextPayment has set a
// payment to confirm; then it returns RESULT_OK with a PaymentConfirmation for the payment it
// was started with. The extra keys are the ones PaymentFragmetn uses.
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PaymentActivity extends Activity {
    public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payment";
    public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";
    public static final int RESULT_EXTRAS_INVALID = 2;

    private static String nextResponseId;
    private static String nextState;

    /** For tests: the next PaymentActivity confirms its payment with this id and state (null id: unpaid again). */
    public static void confirmNextPayment(String responseId, String state) {
        nextResponseId = responseId;
        nextState = state;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayPalPayment payment = getIntent().getParcelableExtra(EXTRA_PAYMENT);
        if (payment == null) {
            setResult(RESULT_EXTRAS_INVALID);
        } else if (nextResponseId != null) {
            Intent data = new Intent();
            data.putExtra(EXTRA_RESULT_CONFIRMATION, new PaymentConfirmation(payment, nextResponseId, nextState));
            setResult(RESULT_OK, data);
            nextResponseId = null;
            nextState = null;
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
