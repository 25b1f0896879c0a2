/*
 * Modal dialog that asks for an amount. A caller shows it and, after it is dismissed, reads
 * getclick() and getValue() to learn whether a non-zero amount was confirmed and what it was.
 */
package com.bravedex.gameon.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bravedex.gameon.R;

public class AmmountDialog extends Dialog {
    private TextView text;
    private EditText etAmmount;
    private Button cancle, add;
    Context context;
    /**
     * Set to 1 only when a non-zero number is accepted. It stays 0 after cancel, so callers can
     * tell the two outcomes apart.
     */
    int Clicked = 0;
    double value = 0;

    public AmmountDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enter_amount_dialog);
        initView();
        initData();
        // Back press and outside taps cannot close the dialog, so it ends only through the cancle
        // or add button.
        setCancelable(false);

    }

    private void initView() {
        text = findViewById(R.id.text);
        etAmmount = findViewById(R.id.et_ammount);
        cancle = findViewById(R.id.cancle);
        add = findViewById(R.id.add);
    }

    private void initData() {
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!etAmmount.getText().toString().trim().isEmpty()) {
                     // Input that is not a number, such as a lone "." or "-", is asked for again.
                     try {
                         value = Double.parseDouble(etAmmount.getText().toString().trim());
                     } catch (NumberFormatException e) {
                         etAmmount.setError(context.getString(R.string.enter_the_amount));
                         return;
                     }
                    // Zero keeps the dialog open without an error message. Any other value is
                    // accepted, negative ones included; for example "12.5" sets value to 12.5 and
                    // Clicked to 1.
                    if(value!=0) {
                        Clicked = 1;
                        dismiss();
                    }
                } else {
                    etAmmount.requestFocus();
                    etAmmount.setError(context.getString(R.string.enter_the_amount));
                }
            }
        });
    }

    public int getclick()
    {
        return Clicked;
    }

    /**
     * Holds the last number that parsed successfully, even when it was 0 and the dialog stayed
     * open.
     */
    public double getValue()
    {
        return value;
    }
}
