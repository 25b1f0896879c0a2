/*
 * Static helpers for runtime permissions, date text conversion and a window flag. The two
 * permission checks return true when the permission is already granted or the device runs below
 * Android 6.0. Otherwise they start a request, first showing an explanation dialog when the
 * platform asks for a rationale, and return false. The caller then learns the outcome later in its
 * Activity's permission result callback. Each date helper parses text in one pattern and reformats
 * it in another, and returns the input unchanged when parsing fails.
 */
package com.bravedex.gameon.util;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.WindowManager;

import com.bravedex.gameon.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class ProjectUtil {
    /**
     * Both the CAMERA and the location requests use this one request code, so a result handler
     * must inspect the returned permission names to tell them apart.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE = 123;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermission(final Context context) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // Below Android 6.0 permissions are granted at install time, so there is nothing to ask
        // for at runtime.
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // The context must be an Activity here, otherwise the cast throws
                // ClassCastException.
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.CAMERA)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle(R.string.permission_required);
                    alertBuilder.setMessage(R.string.external_storage_permission_necessary);
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            // The request is sent only when the user taps the positive button.
                            // Cancelling or dismissing the dialog sends no request.
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.CAMERA}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                // False means the request is pending, not refused. The real answer arrives
                // asynchronously.
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Parses with the default locale in the pattern that Date.toString uses. On failure it prints
     * the stack trace and returns null.
     */
    private static Date getDateFromString(String date) {
        DateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
        Date date1 = null;
        try {
            date1 =  format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date1;
    }

    /**
     * Formats the current time to text and parses it back. This drops the milliseconds, so
     * 10:15:30.750 comes back as 10:15:30.000. It yields null if the parse fails.
     */
    public static Date getCurrentDateTime() {
        Calendar calendar = Calendar.getInstance();

        System.out.println("Current time =&gt; " + calendar.getTime());

        DateFormat df = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy");
        String formattedDate = df.format(calendar.getTime());
        return  getDateFromString(formattedDate);
    }

    /**
     * Converts 24-hour "HH:mm" text to 12-hour form: "18:05" becomes "06:05" plus the default
     * locale's PM marker. The two println calls only write to standard output. Text that does not
     * parse is returned unchanged.
     */
    public static String getAmPmDateFromString(String orignalTime) {
        String ampmDate = orignalTime;
        try {
            // DateFormat.parse reads from the start and can ignore trailing text, so "18:05:30"
            // also parses as 18:05.
            Date date1 = new SimpleDateFormat("HH:mm").parse(orignalTime);
            System.out.println(date1);
            System.out.println(new SimpleDateFormat("KK:mm a").format(date1));
            ampmDate = new SimpleDateFormat("hh:mm a").format(date1);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ampmDate;
    }

    /**
     * Expects day-first input such as dd/MM/yyyy with a 12-hour time and an English AM/PM marker.
     * Output is hour:minute with AM/PM, then the weekday, day, short month name and year. The
     * pattern leaves a trailing space on the result.
     */
    public static String getFormattedDate(String orignalDate) {
        String ampmDate = orignalDate;
        try {
            Date date1 = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss a", Locale.ENGLISH).parse(orignalDate);
            ampmDate = new SimpleDateFormat("hh:mm a EEE, dd MMM yyyy ", Locale.ENGLISH).format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ampmDate;
    }

    /**
     * Same output as getFormattedDate, but the input is month-first, so a day/month string here
     * would be read with its fields swapped.
     */
    public static String getFormattedGameDate(String orignalDate) {
        String ampmDate = orignalDate;
        try {
            Date date1 = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.ENGLISH).parse(orignalDate);
            ampmDate = new SimpleDateFormat("hh:mm a EEE, dd MMM yyyy ", Locale.ENGLISH).format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ampmDate;
    }


    public Date getDatefromMilli(String Milli) {
        return new Date();
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static boolean checkPermissionForGPS(final Context context) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    AlertDialog.Builder alertBuilder = new AlertDialog.Builder(context);
                    alertBuilder.setCancelable(true);
                    alertBuilder.setTitle(R.string.permission_required);
                    alertBuilder.setMessage(R.string.external_storage_permission_necessary);
                    alertBuilder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                        @Override
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions((Activity) context,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                        }
                    });
                    AlertDialog alert = alertBuilder.create();
                    alert.show();
                } else {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_READ_EXTERNAL_STORAGE);
                }
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    public static void makeFullScreen(Activity activity) {
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out beyond the screen decorations, such as the
        // status bar area.
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
