package com.bravedex.gameon;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.bravedex.gameon.activities.MainActivity;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for the profile, settings and wallet tests: fixture calls straight to the stub server,
 * and reaching the screen shown in MainActivity's container.
 */
public abstract class AccountTestCase extends AppTestCase {

    /** Posts a call to the stub server (fixtures and checks only) and returns its Result object. */
    protected static JsonObject call(String name, Object... keyValues) {
        Map<String, Object> body = new HashMap<>();
        for (int k = 0; k < keyValues.length; k += 2)
            body.put((String) keyValues[k], keyValues[k + 1]);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("gameon.baseUrl") + name + "/").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                return new Gson().fromJson(in, JsonObject.class).getAsJsonObject(name + "Result");
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Signs the user in on the server and returns the session data (AuthToken, UserDetails). */
    protected static JsonObject session(String username) {
        JsonObject r = call("SignIn", "Username", username, "Password", GeneralUtils.SHA1(PASSWORD), "APIKey", "YOUR_API_KEY");
        assertTrue(r.toString(), r.get("Result").getAsBoolean());
        return r.getAsJsonObject("Data");
    }

    protected static String token(JsonObject session) {
        return session.get("AuthToken").getAsString();
    }

    protected static int id(JsonObject session) {
        return session.getAsJsonObject("UserDetails").get("UserId").getAsInt();
    }

    /** The user as the server holds it now. */
    protected static JsonObject user(int id) {
        return call("GetUser", "AuthToken", "YOUR_API_KEY", "UserId", id).getAsJsonArray("Data").get(0).getAsJsonObject();
    }

    /** Waits for a fragment of the type in MainActivity's container and returns it. */
    protected static <T extends Fragment> T shown(final MainActivity main, final Class<T> type) {
        waitFor(() -> type.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.container)));
        return type.cast(main.getSupportFragmentManager().findFragmentById(R.id.container));
    }

    protected static void click(Fragment fragment, int id) {
        fragment.getView().findViewById(id).performClick();
    }

    /** Picks an item of the list dialog shown last (support AlertDialog). */
    protected static void pickFromLatestDialog(int position) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick((View) null, position, position);
    }
}
