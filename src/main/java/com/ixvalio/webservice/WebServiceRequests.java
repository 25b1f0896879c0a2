/*
 * Builds the request bodies for the app's web service calls and sends each one asynchronously
 * through a single Retrofit ApiInterface. Each request method fills a fresh HashMap with the field
 * names the server expects, mostly reading the username, auth token, user id and device id from
 * Preferences. It then asks ApiInterface for a Call and enqueues it with the caller's Callback, so
 * results arrive only through that callback and the method itself returns nothing. In the methods
 * that check Preferences.isFromGuest, guest sessions send Constants.API_KEY in the AuthToken field
 * and drop most user fields. Callers reach the methods only through getInstance.
 */
package com.ixvalio.webservice;

import android.content.Context;

import com.brilanex.skeleton.utils.GameOnLog;
import com.brilanex.skeleton.utils.GeneralUtils;
import com.ixvalio.webservice.entities.AcceptInvitationResponse;
import com.ixvalio.webservice.entities.AddAmountWallet;
import com.ixvalio.webservice.entities.ChangePasswordResponse;
import com.ixvalio.webservice.entities.CreateEventResponse;
import com.ixvalio.webservice.entities.CreateTeamResponse;
import com.ixvalio.webservice.entities.EditProfileResponse;
import com.ixvalio.webservice.entities.FieldResponse;
import com.ixvalio.webservice.entities.FollowPlayerResponse;
import com.ixvalio.webservice.entities.FollowTeamResponse;
import com.ixvalio.webservice.entities.ForgetPasswordResponse;
import com.ixvalio.webservice.entities.GetAllUsersResponse;
import com.ixvalio.webservice.entities.GetEventListResponse;
import com.ixvalio.webservice.entities.GetMasterDataResponse;
import com.ixvalio.webservice.entities.GetUserDetailsResponse;
import com.ixvalio.webservice.entities.GetUserInvited;
import com.ixvalio.webservice.entities.GetUserResponse;
import com.ixvalio.webservice.entities.LogInResponse;
import com.ixvalio.webservice.entities.RatingResponse;
import com.ixvalio.webservice.entities.RejectResponse;
import com.ixvalio.webservice.entities.ResponseJoined;
import com.ixvalio.webservice.entities.SendEventInvitationResponse;
import com.ixvalio.webservice.entities.SignOutResponse;
import com.ixvalio.webservice.entities.SignUpResponse;
import com.ixvalio.webservice.entities.TeamListUser;
import com.ixvalio.webservice.entities.TransactionHistory;
import com.ixvalio.webservice.entities.UnFollowPlayer;
import com.ixvalio.webservice.entities.UnFollowTeamResponse;
import com.ixvalio.webservice.entities.WalletResponse;
import com.ixvalio.webservice.entities.WithdrawResponse;
import com.ixvalio.webservice.entities.utils.Preferences;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

/**
 * Process-wide singleton: every request shares one ApiInterface proxy built from
 * ApiClient.getClient(), so the client setup is fixed once, when the instance is first created.
 */
public class WebServiceRequests
{
    /**
     * Created lazily by getInstance and then kept for the life of the process; null until the
     * first call.
     */
    private static WebServiceRequests instance;

    /**
     * Retrofit-generated implementation of ApiInterface. Each of its methods returns a new Call
     * that can be enqueued once, which is why every request method asks it for a fresh one.
     */
    private ApiInterface apiInterface;

    /**
     * Private, so getInstance is the only way to obtain the object.
     */
    private WebServiceRequests()
    {
        // Retrofit's create builds the proxy once here, and all later requests reuse it.
        apiInterface = ApiClient.getClient().create(ApiInterface.class);
    }

    public static WebServiceRequests getInstance()
    {
        // The first call builds the instance, and every later call returns that same object.
        if (instance == null)
            instance = new WebServiceRequests();

        return instance;
    }

    /**
     * Starts a username and password sign-in; the response or failure reaches callback once the
     * network call completes.
     */
    public void logIn(Context context, String username, String password, retrofit2.Callback<LogInResponse> callback)
    {

        // Each request method starts from a new map, so no field carries over from one request to
        // the next.
        HashMap<String, Object> request = new HashMap<>();
        request.put("Username", username);
        // The password goes through GeneralUtils.SHA1 first, so the map never holds the typed
        // text; changePassword treats both of its passwords the same way.
        request.put("Password", GeneralUtils.SHA1(password));
        // Password login sends a boolean false here, whereas fbLogIn sends the Facebook id string
        // together with an empty password.
        request.put("FacebookId", false);
        // The device id read from Preferences fills ClientIPAddress and
        // GeneralUtils.getUniqueIdentifier fills ClientMachineName; the sign-up and edit-profile
        // requests send the same pair.
        request.put("ClientIPAddress", Preferences.getInstance(context).getDeviceID());
        request.put("ClientMachineName", GeneralUtils.getUniqueIdentifier(context));
        request.put("APIKey", Constants.API_KEY);
        request.put("Device", "Android");

        // Both login variants use the same signin endpoint and differ only in their Password and
        // FacebookId values.
        Call<LogInResponse> signin = apiInterface.signin(request);

        // enqueue returns at once; Retrofit runs the request off the calling thread and on Android
        // posts the callback to the main thread by default.
        signin.enqueue(callback);
    }

    /**
     * Signs in with a Facebook id instead of a password; the username is sent as given and
     * Password is an empty string.
     */
    public void fbLogIn(Context context, String username, String FacebookId, retrofit2.Callback<LogInResponse> callback)
    {

        HashMap<String, Object> request = new HashMap<>();
        request.put("Username", username);
        request.put("Password", "");
        request.put("FacebookId", FacebookId);
        request.put("ClientIPAddress", Preferences.getInstance(context).getDeviceID());
        request.put("ClientMachineName", GeneralUtils.getUniqueIdentifier(context));
        request.put("APIKey", Constants.API_KEY);
        request.put("Device", "Android");

        Call<LogInResponse> signin = apiInterface.signin(request);

        signin.enqueue(callback);
    }


    /**
     * Registers a new account. dob is converted with GeneralUtils.dateToJSONString, imageArray is
     * sent as is under Imagebase64Content, and the gamesAndPositionsIds array is placed in the map
     * for the converter to serialize under objPlayersGame.
     */
    public void signUp(Context context, Date dob, String email, String password, String firstname,
                       String lastName, String gender, String imageName, String imageArray, double Latitude, double longitude,
                       String phoneNumber, String username, String address,
                       GamesAndPositionsIds[] gamesAndPositionsIds, retrofit2.Callback<SignUpResponse> callback)

    {

        HashMap<String, Object> request = new HashMap<>();
        request.put("DOB", GeneralUtils.dateToJSONString(dob));
        request.put("EmailId", email);
        request.put("FacebookId", "");
        // A fixed .jpg suffix is appended, so imageName "avatar" is sent as "avatar.jpg"; by Java
        // string concatenation a null imageName becomes "null.jpg".
        request.put("ImageName", imageName + ".jpg");
        request.put("Imagebase64Content", imageArray);
        request.put("FirstName", firstname);
        request.put("LastName", lastName);
        request.put("Gender", gender);
        // The key is spelled Lattitude in all three profile requests here; renaming it would
        // change the field the server receives.
        request.put("Lattitude", Latitude);
        request.put("Longitude", longitude);
        request.put("Phone", phoneNumber);
        request.put("Username", username);
        request.put("Address", address);
        request.put("objPlayersGame", gamesAndPositionsIds);
        request.put("Password", password);
        request.put("ClientIPAddress", Preferences.getInstance(context).getDeviceID());
        request.put("ClientMachineName", GeneralUtils.getUniqueIdentifier(context));
        request.put("APIKey", Constants.API_KEY);
        request.put("Device", "Android");

        Call<SignUpResponse> signup = apiInterface.signUp(request);
        signup.enqueue(callback);


    }

    /**
     * Same body as signUp except FacebookId carries the given id and Password is an empty string;
     * both post to the signUp endpoint.
     */
    public void fbSignUp(Context context, Date dob, String email, String facebookId, String firstname,
                         String lastName, String gender, String imageName, String imageArray, double Latitude, double longitude,
                         String phoneNumber, String username, String address,
                         GamesAndPositionsIds[] gamesAndPositionsIds, retrofit2.Callback<SignUpResponse> callback)

    {

        HashMap<String, Object> request = new HashMap<>();
        request.put("DOB", GeneralUtils.dateToJSONString(dob));
        request.put("EmailId", email);
        request.put("FacebookId", facebookId);
        request.put("ImageName", imageName + ".jpg");
        request.put("Imagebase64Content", imageArray);
        request.put("FirstName", firstname);
        request.put("LastName", lastName);
        request.put("Gender", gender);
        request.put("Lattitude", Latitude);
        request.put("Longitude", longitude);
        request.put("Phone", phoneNumber);
        request.put("Username", username);
        request.put("Address", address);
        request.put("objPlayersGame", gamesAndPositionsIds);
        request.put("Password", "");
        request.put("ClientIPAddress", Preferences.getInstance(context).getDeviceID());
        request.put("ClientMachineName", GeneralUtils.getUniqueIdentifier(context));
        request.put("APIKey", Constants.API_KEY);
        request.put("Device", "Android");

        Call<SignUpResponse> signup = apiInterface.signUp(request);
        signup.enqueue(callback);
    }

    /**
     * Asks for the signed-in user's wallet; every field comes from Preferences, so it relies on a
     * stored login and has no guest branch.
     */
    public void getWalletAmmount(Context context, retrofit2.Callback<WalletResponse> callback)
    {
        HashMap<String, Object> request = new HashMap<>();
        request.put("Username", Preferences.getInstance(context).getUserName());
        request.put("LoggedInUserId", Preferences.getInstance(context).getUserId());
        request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
        Call<WalletResponse> getWallet=apiInterface.getWallet(request);
        getWallet.enqueue(callback);
    }


    /**
     * Fetches the game list by sending Constants.MASTER_DATA_GAME with MasterDataId 0 and the API
     * key; no user token is sent.
     */
    public void getMasterDataGame(Context context, retrofit2.Callback<GetMasterDataResponse> callback)
    {

        HashMap<String, Object> request = new HashMap<>();
        request.put("MasterDataType", Constants.MASTER_DATA_GAME);
        request.put("MasterDataId", 0);
        request.put("APIKey", Constants.API_KEY);

        Call<GetMasterDataResponse> getMasterDataResponseCall = apiInterface.getMasterData(request);

        getMasterDataResponseCall.enqueue(callback);
    }



    /**
     * Same request as getMasterDataGame but with Constants.MASTER_DATA_GAME_POSITION as the type,
     * on the same getMasterData endpoint.
     */
    public void getMasterDataGamePosition(Context context, retrofit2.Callback<GetMasterDataResponse> callback)
    {

        HashMap<String, Object> request = new HashMap<>();
        request.put("MasterDataType", Constants.MASTER_DATA_GAME_POSITION);
        request.put("MasterDataId", 0);
        request.put("APIKey", Constants.API_KEY);

        Call<GetMasterDataResponse> getMasterDataResponseCall = apiInterface.getMasterData(request);

        getMasterDataResponseCall.enqueue(callback);
    }

    /**
     * Full event search. A signed-in user sends every filter argument; a guest's map holds only
     * AuthToken set to the API key, so every filter, including EventName and both dates, is
     * dropped.
     */
    public void getEventList(Context context, int EventId, int EventsCreatedByMe, int LoggedInUserId,
                             int OnlyEventsIamAttending, int OnlyEventsIAmInvitedIn, String StartDate,
                             String EndDate, String EventName, int GameId, retrofit2.Callback<GetEventListResponse> callback)
    {
        HashMap<String, Object> request = new HashMap<>();

        // Preferences.isFromGuest is read on every call and chooses which of the two bodies is
        // built.
        if (!Preferences.getInstance(context).isFromGuest())
        {
            request.put("Username", Preferences.getInstance(context).getUserName());
            request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
            request.put("EventId", EventId);
            request.put("EventsCreatedByMe", EventsCreatedByMe);
            request.put("LoggedInUserId", LoggedInUserId);
            request.put("OnlyEventsIamAttending", OnlyEventsIamAttending);
            request.put("OnlyEventsIAmInvitedIn", OnlyEventsIAmInvitedIn);
            request.put("StartDate", StartDate);
            request.put("EndDate", EndDate);
            request.put("EventName", EventName);
            request.put("GameId", GameId);

        } else
        {
            // Guests put the shared API key in the AuthToken slot in place of a session token.
            request.put("AuthToken", Constants.API_KEY);
        }

        // This overload uses the getEventList endpoint; the shorter overload below uses getEvent.
        Call<GetEventListResponse> getEvent = apiInterface.getEventList(request);

        // Log the request without the auth token
        HashMap<String, Object> loggedRequest = new HashMap<>(request);
        // Removing the token from the copy leaves request untouched, and request is the map the
        // Call was built from; the order of fields in toString follows HashMap iteration and is
        // not fixed.
        loggedRequest.remove("AuthToken");
        GameOnLog.logDebugWithPartition("WebServices  ", "Request :- " + loggedRequest.toString());
        getEvent.enqueue(callback);
    }



    /**
     * Username is sent in both modes; only a signed-in user adds the token and the requested
     * userId, so a guest request carries no UserId.
     */
    public void getUserDetails(Context context, int userId, retrofit2.Callback<GetUserDetailsResponse> callback)
    {
        HashMap<String, Object> request = new HashMap<>();
        request.put("Username", Preferences.getInstance(context).getUserName());
        if (!Preferences.getInstance(context).isFromGuest())
        {
            request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
            request.put("UserId", userId);
        } else
        {
            request.put("AuthToken", Constants.API_KEY);
        }


        Call<GetUserDetailsResponse> getUserDetailsResponseCall = apiInterface.getUserDetails(request);
        getUserDetailsResponseCall.enqueue(callback);

    }

    /**
     * Always sends the API key as AuthToken and UserId 0, whatever the login state; it reads
     * nothing from Preferences.
     */
    public void getAllusersList(Context context, retrofit2.Callback<GetAllUsersResponse> callback)
    {

        HashMap<String, Object> request = new HashMap<>();

        request.put("AuthToken", Constants.API_KEY);
        request.put("UserId", 0);

        Call<GetAllUsersResponse> getAllUsersResponseCall = apiInterface.getAllusersList(request);
        getAllUsersResponseCall.enqueue(callback);

    }

    /**
     * Invites receiverId to eventId on behalf of the stored user; the sender is identified only by
     * the stored username and token.
     */
    public void sendEventInvitation(Context context, int eventId, int receiverId, retrofit2.Callback<SendEventInvitationResponse> callback)
    {

        HashMap<String, Object> request = new HashMap<>();

        request.put("Username", Preferences.getInstance(context).getUserName());
        request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
        request.put("EventId", eventId);
        request.put("ReceiverId", receiverId);


        Call<SendEventInvitationResponse> sendEventInvitationResponseCall = apiInterface.sendEventInvitation(request);
        sendEventInvitationResponseCall.enqueue(callback);
    }

    /**
     * Needs no Context because the body holds only the API key.
     */
    public void field(retrofit2.Callback<FieldResponse> callback){
        HashMap<String, Object> request = new HashMap<>();

        request.put("APIKey", Constants.API_KEY);

        Call<FieldResponse> fieldResponseCall = apiInterface.field(request);

        fieldResponseCall.enqueue(callback);


    }

    /**
     * Joins eventId. The fee is sent as given, with no range check in this method, so a zero or
     * negative value reaches the server unchanged.
     */
    public void joinRequest(Context context, int eventId, double fee, retrofit2.Callback<ResponseJoined> callback)
    {

        HashMap<String, Object> request = new HashMap<>();
        request.put("Username", Preferences.getInstance(context).getUserName());
        request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
        request.put("EventId", eventId);
        request.put("Fee", fee);

        Call<ResponseJoined> resposnt = apiInterface.join(request);
        resposnt.enqueue(callback);
    }

    /**
     * Shorter event query that sends only the attendance, creator and invitation flags plus the
     * user id. Unlike the longer overload, Username is added before the guest check, so guests
     * send it too.
     */
    public void getEventList(Context context, int OnlyEventsIamAttending, int eventsCreatedByMe, int OnlyEventsIAmInvitedIn, int loggedInUserId, retrofit2.Callback<GetEventListResponse> callback)
    {
        HashMap<String, Object> request = new HashMap<>();
        request.put("Username", Preferences.getInstance(context).getUserName());

        if (!Preferences.getInstance(context).isFromGuest())
        {
            request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
            request.put("EventsCreatedByMe", eventsCreatedByMe);
            request.put("LoggedInUserId", loggedInUserId);
            request.put("OnlyEventsIamAttending", OnlyEventsIamAttending);
            request.put("OnlyEventsIAmInvitedIn", OnlyEventsIAmInvitedIn);

            if (eventsCreatedByMe == Preferences.getInstance(context).getUserId())
                request.put("EventsCreatedByMe", Preferences.getInstance(context).getUserId());
        } else
        {
            request.put("AuthToken", Constants.API_KEY);
        }


        // Goes to the getEvent endpoint, not getEventList.
        Call<GetEventListResponse> getEvent = apiInterface.getEvent(request);

        getEvent.enqueue(callback);
    }

    /**
     * Sends the API key together with the current token, username and device id; it changes
     * nothing in Preferences, so any local sign-out state is left to the caller.
     */
    public void logout(Context context, retrofit2.Callback<SignOutResponse> callback){

        HashMap<String,Object>request=new HashMap<>();
        request.put("APIKey",Constants.API_KEY);
        request.put("AuthToken",Preferences.getInstance(context).getAuthToken());
        request.put("Username",Preferences.getInstance(context).getUserName());
        request.put("ClientIPAddress", Preferences.getInstance(context).getDeviceID());
        request.put("Device","Android");

        Call<SignOutResponse> signOutResponseCall=apiInterface.logout(request);

        signOutResponseCall.enqueue(callback);

    }

    /**
     * Withdraws the signed-in user from eventId; the user is identified by the stored username,
     * token and user id.
     */
    public void withdraw(Context context, int eventId, double fee, int attendeeId, retrofit2.Callback<WithdrawResponse> callback){

        HashMap<String, Object> request = new HashMap<>();
        request.put("Username", Preferences.getInstance(context).getUserName());
        request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
        request.put("EventId", eventId);
        request.put("Fee", fee);
        request.put("AttendeeId", Preferences.getInstance(context).getUserId());

        Call<WithdrawResponse> callWithdraw = apiInterface.withdraw(request);

        callWithdraw.enqueue(callback);

    }

    /**
     * Accepts an invitation: the stored user id is sent as ReceiverId, senderId as passed, and
     * entryFee under Fee.
     */
    public void accept(Context context, int inivitationId, int senderId, double entryFee, retrofit2.Callback<AcceptInvitationResponse> callback){

        HashMap<String, Object> request = new HashMap<>();
        request.put("Username", Preferences.getInstance(context).getUserName());
        request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
        request.put("InvitationId", inivitationId);
        request.put("SenderId", senderId);
        request.put("ReceiverId", Preferences.getInstance(context).getUserId());
        request.put("Fee", entryFee);

        Call<AcceptInvitationResponse> callAccept = apiInterface.accept(request);
        callAccept.enqueue(callback);
    }

    /**
     * Unlike accept, ReceiverId here comes from the receiverId argument and no SenderId is sent.
     */
    public void reject(Context context, int invitationId, int receiverId, double entryFee, retrofit2.Callback<RejectResponse> callback){

        HashMap<String, Object> request = new HashMap<>();
        request.put("Username", Preferences.getInstance(context).getUserName());
        request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
        request.put("InvitationId", invitationId);
        request.put("ReceiverId", receiverId);
        request.put("Fee", entryFee);

        Call<RejectResponse> callReject = apiInterface.reject(request);
        callReject.enqueue(callback);

    }

    /**
     * Signed-in users send their username, token and UserId 0; guests send only the API key as
     * AuthToken.
     */
    public void getUserList(Context context, retrofit2.Callback<GetUserResponse> callback)
    {
        HashMap<String, Object> request = new HashMap<>();

        if (!Preferences.getInstance(context).isFromGuest())
        {
            request.put("Username", Preferences.getInstance(context).getUserName());
            request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
            request.put("UserId", 0);
        }
        else
        {
            request.put("AuthToken", Constants.API_KEY);
        }


        Call<GetUserResponse> userResponseCall = apiInterface.getUser(request);
        userResponseCall.enqueue(callback);
    }

    /**
     * The parameter order differs from most methods here: the callback comes before eventId.
     */
    public void getInvited(Context context,retrofit2.Callback<GetUserInvited> callback, int eventId){
        HashMap<String,Object>request=new HashMap<>();
        request.put("Username",Preferences.getInstance(context).getUserName());
        request.put("AuthToken",Preferences.getInstance(context).getAuthToken());
        request.put("EventId",eventId);

        Call<GetUserInvited>getInvitedResponse=apiInterface.getUserInvited(request);
        getInvitedResponse.enqueue(callback);

    }


    /**
     * Same guest and user split as getUserList, with the branches in the opposite order; both post
     * to the getTeam endpoint.
     */
    public void getTeam(Context context, retrofit2.Callback<TeamListUser> callback)
    {
        HashMap<String,Object>request = new HashMap<>();

        if(Preferences.getInstance(context).isFromGuest()){
            request.put("AuthToken",Constants.API_KEY);

        }
        else{
            request.put("Username", Preferences.getInstance(context).getUserName());
            request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
            request.put("UserId", 0);

        }

        Call<TeamListUser>getTeamResopnse=apiInterface.getTeam(request);
        getTeamResopnse.enqueue(callback);
    }

    /**
     * Rates playerId for eventId, sending the float rating unchanged; the caller's own identity
     * fields come from Preferences.
     */
    public void rateUser(Context context, retrofit2.Callback<RatingResponse> callback,
                         int eventId,  int playerId, float rating)
    {
        HashMap<String, Object> request = new HashMap<>();
        request.put("Username", Preferences.getInstance(context).getUserName());
        request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
        request.put("EmailId", Preferences.getInstance(context).getUserName());
        request.put("UserId", Preferences.getInstance(context).getUserId());
        request.put("EventId", eventId);
        request.put("PlayerId", playerId);
        request.put("Rating", rating);

        Call<RatingResponse> rateResponse = apiInterface.rateParticipant(request);
        rateResponse.enqueue(callback);
    }

    /**
     * followPlayer and unFollowPlayer send identical bodies and differ only in the endpoint;
     * followTeam and unFollowTeam do the same with TeamId.
     */
    public void followPlayer(Context context, retrofit2.Callback<FollowPlayerResponse> callback, int playerId){
        HashMap<String,Object>request=new HashMap<>();
        request.put("Username",Preferences.getInstance(context).getUserName());
        request.put("AuthToken",Preferences.getInstance(context).getAuthToken());
        request.put("PlayerId",playerId);

        Call<FollowPlayerResponse>getFollowed=apiInterface.followPlayer(request);
        getFollowed.enqueue(callback);

    }

    public void unFollowPlayer(Context context,retrofit2.Callback<UnFollowPlayer>callback,int playerId){
        HashMap<String,Object>request=new HashMap<>();
        request.put("Username",Preferences.getInstance(context).getUserName());
        request.put("AuthToken",Preferences.getInstance(context).getAuthToken());
        request.put("PlayerId",playerId);

        Call<UnFollowPlayer>getUnFollowed=apiInterface.unFollow(request);
        getUnFollowed.enqueue(callback);
    }

    public void followTeam(Context context, retrofit2.Callback<FollowTeamResponse> callback,int teamId){
        HashMap<String,Object>request=new HashMap<>();
        request.put("Username",Preferences.getInstance(context).getUserName());
        request.put("AuthToken",Preferences.getInstance(context).getAuthToken());
        request.put("TeamId",teamId);

        Call<FollowTeamResponse>getFollowedTeam=apiInterface.followTeam(request);
        getFollowedTeam.enqueue(callback);
    }

    public void unFollowTeam(Context context,retrofit2.Callback<UnFollowTeamResponse>callback,int teamId){
        HashMap<String,Object>request=new HashMap<>();
        request.put("Username",Preferences.getInstance(context).getUserName());
        request.put("AuthToken",Preferences.getInstance(context).getAuthToken());
        request.put("TeamId",teamId);

        Call<UnFollowTeamResponse>getUnFollowedTeam=apiInterface.unFollowTeam(request);
        getUnFollowedTeam.enqueue(callback);
    }

    /**
     * Creates a new event. EventId is fixed at 0, and AgeId and FieldId are both fixed at 101
     * whatever the arguments; EventDate and TimeDuration are strings the caller must already have
     * formatted.
     */
    public void createEvent (Context context, String Description, String EventDate, String EventName,float Fee,
                            boolean IsPublic, int MaxParticipant, String TimeDuration, int GameTypeId,
                             retrofit2.Callback<CreateEventResponse> callback){
        HashMap<String,Object>request=new HashMap<String,Object>();
        request.put("AgeId", 101);
        request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
        request.put("Description", Description);
        request.put("EventDate", EventDate);
        request.put("EventId", 0);
        request.put("EventName", EventName);
        request.put("Fee", Fee);
        request.put("FieldId", 101);
        request.put("GameTypeId", GameTypeId);
        request.put("IsPublic", IsPublic);
        request.put("MaxParticipant", MaxParticipant);
        request.put("TimeDuration", TimeDuration);
        request.put("Username", Preferences.getInstance(context).getUserName());

        Call<CreateEventResponse>getEvent=apiInterface.getCreatedEvent(request);
        getEvent.enqueue(callback);
    }

    /**
     * Generic master-data lookup: the type comes from the caller and Username is an empty string.
     * The request goes to getMaterDataGame, not the getMasterData endpoint that getMasterDataGame
     * uses.
     */
    public void MasterDataGame(String MasterDataType, retrofit2.Callback<GetMasterDataResponse> callback){

        HashMap<String,Object>request=new HashMap<>();
        request.put("MasterDataType",MasterDataType);
        request.put("MasterDataId",0);
        request.put("APIKey",Constants.API_KEY);
        request.put("Username","");

        Call<GetMasterDataResponse>getMeterDataGame=apiInterface.getMaterDataGame(request);
        getMeterDataGame.enqueue(callback);


    }

    /**
     * Unlike signUp, ImageName is sent exactly as passed with no .jpg suffix; playerIds is placed
     * in the map as a List and serialized under lstPlayerIds.
     */
    public void CreateTeam(Context context, String TeamName, String Description, String ImageName,String  Imagebase64Contecnt,
                           int GameId, List<Integer> playerIds, retrofit2.Callback<CreateTeamResponse> callback){

        HashMap<String,Object>request=new HashMap<>();
        request.put("Username",Preferences.getInstance(context).getUserName());
        request.put("AuthToken",Preferences.getInstance(context).getAuthToken());
        request.put("TeamName",TeamName);
        request.put("Description",Description);
        request.put("ImageName",ImageName);
        request.put("Imagebase64Content",Imagebase64Contecnt);
        request.put("GameId",GameId);
        request.put("lstPlayerIds",playerIds);

        Call<CreateTeamResponse>getCreateTeam=apiInterface.creatTeam(request);
        getCreateTeam.enqueue(callback);
    }

    /**
     * Lists the stored user's transactions, filtered by TransactionTypeId as passed.
     */
    public void getTransaction(Context context, int TransactionTypeId,retrofit2.Callback<TransactionHistory>callback){

        HashMap<String,Object>request=new HashMap<>();
        request.put("AuthToken",Preferences.getInstance(context).getAuthToken());
        request.put("Username",Preferences.getInstance(context).getUserName());
        request.put("UserId",Preferences.getInstance(context).getUserId());
        request.put("TransactionTypeId",TransactionTypeId);

        Call<TransactionHistory>getTrasactionHistory=apiInterface.getTrasactionHistory(request);
        getTrasactionHistory.enqueue(callback);
    }

    /**
     * Both passwords go through GeneralUtils.SHA1 before sending; the username and token come from
     * Preferences.
     */
    public void changePassword(Context context,String oldPassword, String newPassword,retrofit2.Callback<ChangePasswordResponse>callback)
    {
        HashMap<String,Object>request=new HashMap<>();
        request.put("AuthToken",Preferences.getInstance(context).getAuthToken());
        request.put("OldPassword",GeneralUtils.SHA1(oldPassword));
        request.put("NewPassword",GeneralUtils.SHA1(newPassword));
        request.put("Username",Preferences.getInstance(context).getUserName());

        Call<ChangePasswordResponse>getChangePassword=apiInterface.changePassword(request);
        getChangePassword.enqueue(callback);
    }
    /**
     * Updates the stored user's profile; Username comes from Preferences, not from an argument,
     * and FacebookId is always sent empty.
     */
    public void editProfile(Context context,String firstName, String lastName, Date DOB,
                            String Email,String phone,String imageArray,
                            String Lattitude,String Longitude,String Gender,
                            GamesAndPositionsIds[]gameObject,retrofit2.Callback<EditProfileResponse>callback)
    {

        HashMap<String,Object>request=new HashMap<>();

        request.put("DOB",GeneralUtils.dateToJSONString(DOB));
        request.put("EmailId",Email);
        request.put("FacebookId","");
        // The image name is built from firstName, so "Ana" gives "Ana.jpg".
        request.put("ImageName",firstName+".jpg");
        request.put("Imagebase64Content",imageArray);
        request.put("FirstName",firstName);
        request.put("LastName",lastName);
        request.put("Gender",Gender);
        // Coordinates arrive as strings and are parsed here: "12.5" becomes 12.5, while a null or
        // non-numeric string throws before any request is enqueued, so the callback is never
        // called.
        request.put("Lattitude",Double.parseDouble(Lattitude));
        request.put("Longitude",Double.parseDouble(Longitude));
        request.put("Phone",phone);
        request.put("Username", Preferences.getInstance(context).getUserName());
        request.put("objPlayersGame",gameObject);
        request.put("ClientIPAddress",Preferences.getInstance(context).getDeviceID());
        request.put("ClientMachineName",GeneralUtils.getUniqueIdentifier(context));
        request.put("Device", "Android");
        request.put("AuthToken", Preferences.getInstance(context).getAuthToken());


        Call<EditProfileResponse>getEditProfile=apiInterface.editProfile(request);
        getEditProfile.enqueue(callback);
    }

    /**
     * Records a wallet top-up. Every payment detail is copied into the body unchanged, with Amount
     * as an int and SubTotal, Shipping and Tax as doubles, next to the stored user id and token.
     */
    public void addAmmount(Context context, int Amount, int TransactionTypeId, String Remarks,String TransactionDate,
                           String TransactionNumber,String CurrencyCode,String  PaymentStatus,double SubTotal,
                           double Shipping, double  Tax, String ShippingAddress, int InvoiceNumber, String PayeeEmail,
                           retrofit2.Callback<AddAmountWallet>callback)
    {

        HashMap<String, Object> request = new HashMap<>();

        request.put("Username", Preferences.getInstance(context).getUserName());
        request.put("AuthToken", Preferences.getInstance(context).getAuthToken());
        request.put("UserId", Preferences.getInstance(context).getUserId());
        request.put("Amount",Amount);
        request.put("TransactionTypeId",TransactionTypeId);
        request.put("Remarks",Remarks);
        request.put("TransactionDate",TransactionDate);
        request.put("TransactionNumber",TransactionNumber);
        request.put("CurrencyCode",CurrencyCode);
        request.put("PaymentStatus",PaymentStatus);
        request.put("SubTotal",SubTotal);
        request.put("Shipping",Shipping);
        request.put("Tax",Tax);
        request.put("ShippingAddress",ShippingAddress);
        request.put("InvoiceNumber",InvoiceNumber);
        request.put("PayeeEmail",PayeeEmail);

            Call<AddAmountWallet> response = apiInterface.addAmmountWallet(request);
            response.enqueue(callback);


    }


    /**
     * Needs no stored session: only the given username and the API key are sent, so it can run
     * before login.
     */
    public void forgetPassword(Context context,String UserName, retrofit2.Callback<ForgetPasswordResponse>callback)
    {

            HashMap<String, Object> request = new HashMap<>();

            request.put("Username", UserName);
            request.put("APIKey", Constants.API_KEY);
            Call<ForgetPasswordResponse> forgetPasswordResponse = apiInterface.forgetPassword(request);
        forgetPasswordResponse.enqueue(callback);

    }

}
