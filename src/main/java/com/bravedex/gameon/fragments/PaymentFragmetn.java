/*
 * Runs a wallet screen: it fetches the user's balance and transaction list from the web service,
 * lets three radio buttons reload the list with the codes 0, 101 and 102, and adds money through
 * PayPal. onCreateView inflates the layout and finds the views before initData loads the wallet,
 * wires the listeners and starts PayPalService with the static config. The add button opens an
 * amount dialog, and a confirmed non-zero amount goes to onBuyPressed, which launches PayPal's
 * PaymentActivity. onActivityResult then posts the confirmed payment to the server and reloads the
 * wallet on success. The ammountDialog field carries the chosen amount from the click to that
 * result.
 */
package com.bravedex.gameon.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.skeleton.activities.BaseSkeletonActivity;
import com.bravedex.gameon.R;
import com.bravedex.gameon.adapters.TransactionAdapter;
import com.facebook.FacebookSdk;
import com.ixvalio.webservice.WebServiceRequests;
import com.ixvalio.webservice.entities.AddAmountWallet;
import com.ixvalio.webservice.entities.TransactionHistory;
import com.ixvalio.webservice.entities.WalletResponse;
import com.ixvalio.webservice.entities.utils.Preferences;
import com.paypal.android.sdk.payments.PayPalAuthorization;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentFragmetn extends Fragment {
    /**
     * Root view inflated in onCreateView; initView looks up every widget through it, so it must be
     * set first.
     */
    View view;
    /**
     * Environment name handed to the PayPal configuration below; it decides which PayPal
     * environment the SDK works against.
     */
    private static final String CONFIG_ENVIRONMENT = "mock";
    private static final String CONFIG_CLIENT_ID = "YOUR_PAYPAL_CLIENT_ID";
    /**
     * Request code used by onBuyPressed and matched in onActivityResult; the three codes must stay
     * distinct, or results would land in the wrong branch.
     */
    private static final int REQUEST_CODE_PAYMENT = 1;
    private static final int REQUEST_CODE_FUTURE_PAYMENT = 2;
    private static final int REQUEST_CODE_PROFILE_SHARING = 3;

    /**
     * Static, so every instance shares one configuration; the same object goes into the
     * PayPalService intent and into each PaymentActivity intent, so both see the same environment
     * and client id.
     */
    private static PayPalConfiguration config = new PayPalConfiguration()
            .environment(CONFIG_ENVIRONMENT)
            .clientId(CONFIG_CLIENT_ID);
    /**
     * Shows the wallet balance returned by getWalletAmmount.
     */
    private TextView ammount;

    private Button button;
    /**
     * Holds the most recently opened amount dialog. onActivityResult reads its value after PayPal
     * returns, so the amount sent to the server is whatever this dialog holds at that moment.
     */
    AmmountDialog ammountDialog;
    private RadioGroup radioGroup1;
    private RadioButton radio0, radio1, radio2;
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.wallet_screen, container, false);
        // initView must run before initData, because initData sets listeners on the views that
        // initView finds.
        initView();
        initData();
        return view;
    }

    private void initView() {
        ammount = view.findViewById(R.id.ammount);
        button = view.findViewById(R.id.button);
        radioGroup1 = view.findViewById(R.id.radioGroup1);
        radio0 = view.findViewById(R.id.radio0);
        radio1 = view.findViewById(R.id.radio1);
        radio2 = view.findViewById(R.id.radio2);
        recyclerView = view.findViewById(R.id.recycler_view);

    }

    /**
     * Shows the balance and all transactions from the server, when the screen opens and after money
     * is added.
     */
    private void loadWallet() {
        ((BaseSkeletonActivity) getActivity()).showProgressDialog();
        // The list request and the balance request start back to back and complete independently,
        // in either order; each callback calls hideProgressDialog when its own reply arrives.
        WebServiceRequests.getInstance().getTransaction(getActivity(), 0, new Callback<TransactionHistory>() {
            @Override
            public void onResponse(Call<TransactionHistory> call, Response<TransactionHistory> response) {
                // The screen may be left before the reply comes; then there is no activity to update.
                if (!isAdded()) return;
                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                if (response.isSuccessful()) {
                    // The list is shown only when the server flags success and sends data;
                    // otherwise the error message carried in the body is shown.
                    if (response.body().getGetUsersTransactionResult().isResult() && response.body().getGetUsersTransactionResult().getData() != null) {
                        // A fresh layout manager and adapter replace the old ones on each reply,
                        // so the list shows only the latest response.
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        recyclerView.setAdapter(new TransactionAdapter(getActivity(), response.body().getGetUsersTransactionResult().getData()));
                    } else
                        Toast.makeText(getActivity(), response.body().getGetUsersTransactionResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<TransactionHistory> call, Throwable t) {
                if (!isAdded()) return;
                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                Toast.makeText(getActivity(), R.string.network_failure, Toast.LENGTH_SHORT).show();

            }
        });
        ((BaseSkeletonActivity) getActivity()).showProgressDialog();
        // Balance request; its result goes into the ammount text view.
        WebServiceRequests.getInstance().getWalletAmmount(getActivity(), new Callback<WalletResponse>() {
            @Override
            public void onResponse(Call<WalletResponse> call, Response<WalletResponse> response) {
                if (!isAdded()) return;
                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                // Unlike the list reply, a null body here is treated like an HTTP error and shows
                // the generic message.
                if ((response.isSuccessful()) && (response.body() != null)) {
                    if (response.body().getGetWalletAmountResult().isResult()) {
                        // Concatenating with an empty string turns the returned value into text
                        // for the view.
                        ammount.setText("" + response.body().getGetWalletAmountResult().getData());
                    } else
                        Toast.makeText(getActivity(), response.body().getGetWalletAmountResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                } else
                    Toast.makeText(getActivity(), R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<WalletResponse> call, Throwable t) {
                if (!isAdded()) return;
                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.network_failure), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void initData() {
        loadWallet();
        // Each of the three radio buttons reloads only the transaction list, with its own code;
        // the balance is left as it is.
        radio0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseSkeletonActivity) getActivity()).showProgressDialog();
                // Code 0 matches the request loadWallet makes, so this restores the list shown
                // when the screen opened.
                WebServiceRequests.getInstance().getTransaction(getActivity(), 0, new Callback<TransactionHistory>() {
                    @Override
                    public void onResponse(Call<TransactionHistory> call, Response<TransactionHistory> response) {
                        if (!isAdded()) return;
                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().getGetUsersTransactionResult().isResult() && response.body().getGetUsersTransactionResult().getData() != null) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                recyclerView.setAdapter(new TransactionAdapter(getActivity(), response.body().getGetUsersTransactionResult().getData()));
                            } else
                                Toast.makeText(getActivity(), response.body().getGetUsersTransactionResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onFailure(Call<TransactionHistory> call, Throwable t) {
                        if (!isAdded()) return;
                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        radio1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseSkeletonActivity) getActivity()).showProgressDialog();
                // Same flow as radio0 but with code 101; the reply replaces the list.
                WebServiceRequests.getInstance().getTransaction(getActivity(), 101, new Callback<TransactionHistory>() {
                    @Override
                    public void onResponse(Call<TransactionHistory> call, Response<TransactionHistory> response) {
                        if (!isAdded()) return;
                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().getGetUsersTransactionResult().isResult() && response.body().getGetUsersTransactionResult().getData() != null) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                recyclerView.setAdapter(new TransactionAdapter(getActivity(), response.body().getGetUsersTransactionResult().getData()));
                            } else
                                Toast.makeText(getActivity(), response.body().getGetUsersTransactionResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<TransactionHistory> call, Throwable t) {
                        if (!isAdded()) return;
                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                    }
                });
            }
        });
        radio2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseSkeletonActivity) getActivity()).showProgressDialog();
                // Same flow again with code 102.
                WebServiceRequests.getInstance().getTransaction(getActivity(), 102, new Callback<TransactionHistory>() {
                    @Override
                    public void onResponse(Call<TransactionHistory> call, Response<TransactionHistory> response) {
                        if (!isAdded()) return;
                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                        if (response.isSuccessful()) {
                            if (response.body().getGetUsersTransactionResult().isResult() && response.body().getGetUsersTransactionResult().getData() != null) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                                recyclerView.setAdapter(new TransactionAdapter(getActivity(), response.body().getGetUsersTransactionResult().getData()));
                            } else
                                Toast.makeText(getActivity(), response.body().getGetUsersTransactionResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                        } else
                            Toast.makeText(getActivity(), getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(Call<TransactionHistory> call, Throwable t) {
                        if (!isAdded()) return;
                        ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.network_failure), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        ((BaseSkeletonActivity) getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.my_wallet));

        // Starts PayPalService with the shared config; onDestroy stops it, so each start here is
        // matched by a stop when the fragment is destroyed.
        Intent intent = new Intent(getActivity(), PayPalService.class);

        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);

        getActivity().startService(intent);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is made on every tap and replaces the field, which onActivityResult
                // later reads.
                ammountDialog = new AmmountDialog(getActivity());
                ammountDialog.show();
                // The listener is set right after show() on the same thread, before any dismissal
                // can happen, and it runs however the dialog is closed.
                ammountDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        // Payment starts only when getclick() returns 1 and getValue() is
                        // non-zero; any other dismissal does nothing.
                        if (ammountDialog.getclick() == 1) {
                            if (ammountDialog.getValue() != 0) {
                                onBuyPressed(null, ammountDialog.getValue());
                            }
                        }
                    }
                });
            }
        });


    }


    /**
     * Builds a sale payment for the given amount and opens PayPal's PaymentActivity; the pressed
     * view is not read, so callers may pass null.
     */
    public void onBuyPressed(View pressed, double ammount) {

        // "sale" is the payment intent string handed to PayPalPayment.
        PayPalPayment thingToBuy = getThingToBuy("sale", ammount);

        Intent intent = new Intent(getActivity(), PaymentActivity.class);

        intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
        intent.putExtra(PaymentActivity.EXTRA_PAYMENT, thingToBuy);

        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // with REQUEST_CODE_PAYMENT.
        startActivityForResult(intent, REQUEST_CODE_PAYMENT);
    }


    private PayPalPayment getThingToBuy(String paymentIntent, double ammount) {
        // new BigDecimal(double) keeps the exact binary value of the double, so 25.0 becomes
        // exactly 25 while a value like 0.1 carries extra digits; the currency is fixed to USD.
        return new PayPalPayment(new BigDecimal(ammount), "USD", "sample item",
                paymentIntent);
    }

    protected void displayResultText(String result) {
        // Uses the application context held by FacebookSdk rather than getActivity().
        Toast.makeText(
                FacebookSdk.getApplicationContext(),
                result, Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Branches on the request code first, then on the result code.
        if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Without a confirmation extra nothing is logged or sent.
                PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
                if (confirm != null) {
                    try {
                        // toString(4) pretty-prints the JSON with four-space indents for the log.
                        Log.i("ContentValues", confirm.toJSONObject().toString(4));

                        Log.i("ContentValues", confirm.getPayment().toJSONObject()
                                .toString(4));


                        // The confirmation's JSON "response" object supplies the payment id and
                        // state for addAmmount. One argument is the dialog value cut to an int and
                        // another adds 1500, so a value of 12.75 is sent as 12 and 1512.75. A
                        // missing JSON key throws while these arguments are built, before any
                        // request goes out, and lands in the catch below.
                        displayResultText("Payment Confirmation info received from PayPal");
                        ((BaseSkeletonActivity) getActivity()).showProgressDialog();
                        // the stored amount includes a fixed charge of 1500
                        WebServiceRequests.getInstance().addAmmount(getActivity(), new Double(ammountDialog.getValue()).intValue(), 101, "This is test", "", confirm.toJSONObject().getJSONObject("response").getString("id"), "USD", confirm.toJSONObject().getJSONObject("response").getString("state"), ammountDialog.getValue() + 1500, 0, 0, "", 0, Preferences.getInstance(getActivity()).getUserName(), new Callback<AddAmountWallet>() {
                            @Override
                            public void onResponse(Call<AddAmountWallet> call, Response<AddAmountWallet> response) {
                                if (!isAdded()) return;
                                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                AddAmountWallet addAmountWallet = response.body();
                                // On success loadWallet reloads both the balance and the
                                // transaction list, so the new payment shows without leaving the
                                // screen.
                                if (response.isSuccessful() && addAmountWallet.getAddAmountToWalletResult().isResult())
                                    loadWallet();
                                else if (addAmountWallet != null)
                                    Toast.makeText(getActivity(), addAmountWallet.getAddAmountToWalletResult().getErrorDetail().getErrorMessage(), Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(getActivity(), R.string.error_toast, Toast.LENGTH_SHORT).show();

                            }

                            @Override
                            public void onFailure(Call<AddAmountWallet> call, Throwable t) {
                                if (!isAdded()) return;
                                ((BaseSkeletonActivity) getActivity()).hideProgressDialog();
                                // A network failure only logs the stack trace; no message reaches
                                // the user.
                                t.printStackTrace();
                            }
                        });
                    } catch (JSONException e) {
                        // Reached when any JSON read or pretty-print above fails; nothing further
                        // runs for this payment.
                        Log.e("ContentValues", "an extremely unlikely failure occurred: ", e);
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancelled payment is only logged; no server call is made.
                Log.i("ContentValues", "The user canceled.");
            } else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
                Log.i(
                        "ContentValues",
                        "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
            }
        } else if (requestCode == REQUEST_CODE_FUTURE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // The authorization is read by its extra key string rather than by a constant.
                PayPalAuthorization auth = data.getParcelableExtra("com.paypal.android.sdk.authorization");
                if (auth != null) {
                    try {
                        Log.i("FuturePaymentExample", auth.toJSONObject().toString(4));

                        String authorization_code = auth.getAuthorizationCode();
                        Log.i("FuturePaymentExample", authorization_code);

                        sendAuthorizationToServer(auth);
                        displayResultText("Future Payment code received from PayPal");

                    } catch (JSONException e) {
                        Log.e("FuturePaymentExample", "an extremely unlikely failure occurred: ", e);
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("FuturePaymentExample", "The user canceled.");
            } else if (resultCode == 2) {
                Log.i(
                        "FuturePaymentExample",
                        "Probably the attempt to previously start the PayPalService had an invalid PayPalConfiguration. Please see the docs.");
            }
        } else if (requestCode == REQUEST_CODE_PROFILE_SHARING) {
            // Profile sharing results follow the same steps as future payments, logged under their
            // own tag.
            if (resultCode == Activity.RESULT_OK) {
                PayPalAuthorization auth = data.getParcelableExtra("com.paypal.android.sdk.authorization");
                if (auth != null) {
                    try {
                        Log.i("ProfileSharingExample", auth.toJSONObject().toString(4));

                        String authorization_code = auth.getAuthorizationCode();
                        Log.i("ProfileSharingExample", authorization_code);

                        sendAuthorizationToServer(auth);
                        displayResultText("Profile Sharing code received from PayPal");

                    } catch (JSONException e) {
                        Log.e("ProfileSharingExample", "an extremely unlikely failure occurred: ", e);
                    }
                }
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Log.i("ProfileSharingExample", "The user canceled.");
            } else if (resultCode == 2) {
                Log.i(
                        "ProfileSharingExample",
                        "Probably the attempt to previously start the PayPalService had an invalid PayPalConfiguration. Please see the docs.");
            }
        }
    }


    /**
     * Logs the client metadata id that PayPalConfiguration returns for this activity and confirms
     * it with a toast; the view argument is not read.
     */
    public void onFuturePaymentPurchasePressed(View pressed) {
        Log.i("FuturePaymentExample", "Client Metadata ID: " + PayPalConfiguration.getClientMetadataId(getActivity()  ));
        displayResultText("Client Metadata Id received from SDK");
    }


    @Override
    public void onDestroy() {

        // Stops the service started in initData; it runs before super.onDestroy(), while the
        // fragment still has its activity.
        getActivity().stopService(new Intent(getActivity(), PayPalService.class));
        super.onDestroy();

    }

    private void sendAuthorizationToServer(PayPalAuthorization authorization) {

    }
}
