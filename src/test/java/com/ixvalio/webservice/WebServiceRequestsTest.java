/*
 * Calls WebServiceRequests the way the screens do, against the stub server. Each asynchronous
 * request goes through AppTestCase.await, which hands back the response that the callback
 * received. The tests cover a sign-in, a refused sign-in with the server's message, and a create,
 * join and list cycle across two users.
 */
package com.ixvalio.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.bravedex.gameon.AppTestCase;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.ixvalio.webservice.entities.CreateEventResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.LogInResponse;
import com.ixvalio.webservice.entities.ResponseJoined;
import com.ixvalio.webservice.entities.utils.Preferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/**
 * The web layer as the screens use it, against the stub server.
 */
public class WebServiceRequestsTest extends AppTestCase {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One shared singleton serves every request in these tests.
     */
    private final WebServiceRequests requests = WebServiceRequests.getInstance();

    @Test
    public void aNewUserCanLogInWithThePasswordGivenAtSignUp() {
        String username = newUser();
        LogInResponse.SignInResultBean result = signIn(username, PASSWORD);
        assertTrue(result.isResult());
        assertEquals(username, result.getData().getUsername());
        assertFalse(result.getData().getAuthToken().isEmpty());
        assertTrue(result.getData().getUserDetails().getUserId() > 0);
    }

    @Test
    public void aRefusedCallBringsTheServersMessage() {
        LogInResponse.SignInResultBean result = signIn(newUser(), "wrong");
        assertFalse(result.isResult());
        assertEquals("Invalid username or password", result.getErrorDetail().getErrorMessage());
    }

    @Test
    public void aCreatedGameIsListedWithItsCounts() {
        signIn(newUser(), PASSWORD);
        // The game is set one day (86,400,000 ms) ahead, and the same string must come back
        // unchanged in the listing.
        String date = GeneralUtils.dateToJSONString(new Date(System.currentTimeMillis() + 86400000L));
        CreateEventResponse.CreateEventResultBean created = AppTestCase.<CreateEventResponse>await(
                callback -> requests.createEvent(context, "Friendly", date, "Sunday kick-about", 0f,
                        true, 10, "2", 103, callback)).getCreateEventResult();
        assertTrue(created.isResult());
        final int eventId = created.getData().getEventId();

        // A second new user signs in and joins. After that one join, the counts show 1 confirmed
        // of 10.
        signIn(newUser(), PASSWORD);
        ResponseJoined joined = AppTestCase.<ResponseJoined>await(
                callback -> requests.joinRequest(context, eventId, 0, callback));
        assertTrue(joined.getJoinEventResult().isResult());

        GetEventListResponse.GetEventListResultBean list = AppTestCase.<GetEventListResponse>await(
                callback -> requests.getEventList(context, eventId, 0, Preferences.getInstance(context).getUserId(),
                        0, 0, "", "", "", 0, callback)).getGetEventListResult();
        assertTrue(list.isResult());
        assertEquals(1, list.getData().size());
        GetEventListResponse.GetEventListResultBean.DataBean game = list.getData().get(0);
        assertEquals("Sunday kick-about", game.getEventName());
        assertEquals(1, game.getConfirmedParticipant());
        // 10 maximum participants − 1 confirmed = 9 open slots.
        assertEquals(9, game.getOpenSlots());
        assertEquals(date, game.getEventDate());
    }
}
