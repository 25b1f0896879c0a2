/*
 * Checks the sign-up form one field at a time in a fixed order: first name, surname, address,
 * email, username, password, mobile, then date of birth. At the first failing field it focuses
 * that field, sets an inline error, and returns false at once, so only one error shows per call.
 * The date field reports through a Toast instead. True means every check passed. Email format is
 * tested by validate against a case-insensitive pattern.
 */
package com.bravedex.gameon.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validation {
    /**
     * The pattern requires a local part of letters, digits and ._%+-, then '@', then a domain of
     * letters, digits, dots and hyphens. It must end in a dot plus 2 to 6 letters, so a final part
     * of one letter or of seven letters fails.
     */
    public static final Pattern VALID_EMAIL_ADDRESS_REGEX =
            Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);

    public static boolean signUpValidation(Context context, EditText nameEdit, EditText sirnameEdit,
                                           EditText emailEdit, EditText userNameEdit, EditText passwordEdit,
                                           EditText mobileEdit, TextView dobEdit, TextView addressEdit) {
        //firstName

        if (nameEdit.getText().toString().equals("")) {
            nameEdit.requestFocus();
            nameEdit.setError("Length should between 4 to 15 character");
            return false;
        }

        // Length counts untrimmed text, so leading spaces count. Two spaces followed by "ab" is
        // length 4 and passes.
        if (nameEdit.getText().toString().length() < 4 ||
                nameEdit.getText().toString().length() > 15) {
            nameEdit.requestFocus();
            nameEdit.setError("Length should between 4 to 15 character");
            return false;
        }

        //lastName

        if (sirnameEdit.getText().toString().equals("")) {
            sirnameEdit.requestFocus();
            sirnameEdit.setError("Length should between 4 to 15 character");
            return false;
        }

        // Same untrimmed 4 to 15 rule as the first name.
        if (sirnameEdit.getText().toString().length() < 4 ||
                sirnameEdit.getText().toString().length() > 15) {
            sirnameEdit.requestFocus();
            sirnameEdit.setError("Length should between 4 to 15 character");
            return false;
        }

        //address

        if (addressEdit.getText().toString().equals("")) {
            addressEdit.requestFocus();
            addressEdit.setError("Address can not be blank");
            return false;
        }

        // Only a minimum of 5 characters applies, with no upper limit.
        if (addressEdit.getText().toString().length() < 5) {
            addressEdit.requestFocus();
            addressEdit.setError("Length should minimum 5 character");
            return false;
        }

        //Email

        if (emailEdit.getText().toString().equals("")) {
            emailEdit.requestFocus();
            emailEdit.setError("Please Enter Valid Email");
            return false;
        }

        // Rejects any email the pattern does not match; the empty case has already returned above.
        if (!validate(emailEdit.getText().toString())) {
            emailEdit.requestFocus();
            emailEdit.setError("Please Enter Valid Email");
            return false;
        }

        //username

        if (userNameEdit.getText().toString().equals("")) {
            userNameEdit.requestFocus();
            userNameEdit.setError("Length should between 4 to 15 character");
            return false;
        }

        // Trimmed length must be 1 to 15. Whitespace-only input passes the empty check above but
        // trims to 0 and fails here, while a 2-letter name passes.
        if (userNameEdit.getText().toString().trim().length() < 1 ||
                userNameEdit.getText().toString().trim().length() > 15) {
            userNameEdit.requestFocus();
            userNameEdit.setError("Length should between 4 to 15 character");
            return false;
        }


        //password

        if (passwordEdit.getText().toString().equals("")) {
            passwordEdit.requestFocus();
            passwordEdit.setError("Length should between 4 to 15 character");
            return false;
        }

        // Trimmed length must be 4 to 15, so " abc " trims to 3 and fails.
        if (passwordEdit.getText().toString().trim().length() < 4 ||
                passwordEdit.getText().toString().trim().length() > 15) {
            passwordEdit.requestFocus();
            passwordEdit.setError("Length should between 4 to 15 character");
            return false;
        }


        //mobile no

        if (mobileEdit.getText().toString().equals("")) {
            mobileEdit.requestFocus();
            mobileEdit.setError("Please enter 10 digit mobile number");
            return false;
        }

        // Only a minimum of 10 trimmed characters applies. Longer entries and non-digit characters
        // are not rejected.
        if (mobileEdit.getText().toString().trim().length() < 10) {
            mobileEdit.requestFocus();
            mobileEdit.setError("Please enter 10 digit mobile number");
            return false;
        }

        //dob

        if (dobEdit.getText().toString().equals("")) {
            // The date is only checked for being non-empty, and it is reported with a Toast on the
            // given context instead of an inline error.
            Toast.makeText(context, "Please add Date", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    public static boolean validate(final String email) {
        // The pattern's ^ and $ anchors make find match only the whole string. A null email makes
        // matcher throw NullPointerException.
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(email);
        return matcher.find();
    }
}
