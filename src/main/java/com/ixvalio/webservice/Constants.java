/*
 * Gathers the strings that requests are built from. These are the base URL and API key, the
 * relative endpoint paths in PARTIALS that ApiInterface's annotations use, and the body key names
 * in Keys that callers put into request maps. Each path has a trailing slash and no leading one,
 * so Retrofit resolves it as a child of the base URL's last segment. Several constants in PARTIALS
 * and in Keys hold the same string under different names, so either name produces the same
 * request.
 */
package com.ixvalio.webservice;

/**
 * Constants class containing URL and Keys used in api call
 */
@SuppressWarnings("WeakerAccess")
public class Constants {

    /**
     * Retrofit requires a base URL to end with a slash. Because it does, the partial SignIn/
     * resolves after the Api.svc/ segment instead of replacing it.
     */
    public static final String BASE_URL = "https://dev.backend.example/Api.svc/";

    public static final String API_KEY = "YOUR_API_KEY";

    /**
     * Partials containing all the partial url that need to be added with the base url for making different api calls.
     */
    public static final class PARTIALS {
        public static final String SIGN_UP = "SignUp/";
        public static final String SIGN_IN = "SignIn/";
        public static final String GetWalletAmount = "GetWalletAmount/";
        /**
         * GET_Users, GET_USER_DETAILS and GetUser all hold GetUser/. Editing one of them moves
         * only the methods annotated with that name, so the three can drift apart.
         */
        public static final String GET_Users = "GetUser/";
        public static final String UpdateUserProfile = "UpdateUserProfile/";
        public static final String AddAmountToWallet = "AddAmountToWallet/";
        public static final String FollowTeam = "FollowTeam/";
        public static final String CreateTeam = "CreateTeam/";
        public static final String FollowPlayer = "FollowPlayer/";
        public static final String GetTeamList = "GetTeamList/";

        public static final String ResetPassword = "ResetPassword/";
        public static final String UnFollowPlayer = "UnFollowPlayer/";
        /**
         * Names a game but holds the CreateEvent path.
         */
        public static final String CREATE_GAME = "CreateEvent/";

        public static final String SendInvitation = "SendEventInvitation/";
        public static final String GET_USER_DETAILS = "GetUser/";

        public static final String Rate_user = "RatePlayer/";
        public static final String With_draw = "WithdrawParticipation/";
        public static final String GET_MASTER_DATA = "GetMasterData/";
        public static final String GET_EVENT_LIST = "GetEventList/";
        public static final String join = "JoinEvent/";
        public static final String ForgetPassword = "ForgetPassword/";
        public static final String GetFieldList = "GetFieldList/";
        public static final String AcceptEventInvitation = "AcceptEventInvitation/";
        public static final String RejectEventInvitaion = "RejectEventInvitation/";
        public static final String GetUsersTransaction = "GetUsersTransaction/";
        public static final String GetInvited = "GetInvitedUsers/";
        public static final String UnFollowTeam = "UnFollowTeam/";

        /**
         * Duplicates GET_EVENT_LIST, just as SEND_INVITATION below duplicates SendInvitation. Each
         * pair resolves to the same endpoint.
         */
        public static final String GET_GAME_LIST = "GetEventList/";

        public static final String SEND_INVITATION = "SendEventInvitation/";

        public static final String LOGOUT = "SignOut/";

        public static final String GetUser = "GetUser/";
    }

    /**
     * Contains all the keys that are used in a api call
     */
    public static final class Keys {
        /**
         * Only the string value ends up in the request body, so two constants with the same value
         * build identical maps.
         */
        public static final String AgeId = "AgeId";
        public static final String Phone = "Phone";
        public static final String Address = "Address";
        public static final String CurrencyCode = "CurrencyCode";
        public static final String InvoiceNumber = "InvoiceNumber";
        public static final String TransactionNumber = "TransactionNumber";
        public static final String TransactionDate = "TransactionDate";
        public static final String TransactionTypeId = "TransactionTypeId";
        public static final String Amount = "Amount";
        public static final String PaymentStatus = "PaymentStatus";
        public static final String Fee = "Fee";
        public static final String ShippingAddress = "ShippingAddress";
        public static final String PayeeEmail = "PayeeEmail";
        public static final String Device = "Device";
        public static final String ClientIPAddress = "ClientIPAddress";
        public static final String IsPublic = "IsPublic";
        public static final String EventTypeId = "EventTypeId";
        public static final String EventDate = "EventDate";
        public static final String TimeDuration = "TimeDuration";
        public static final String Shipping = "Shipping";
        public static final String SubTotal = "SubTotal";
        public static final String Tax = "Tax";
        /**
         * Holds the same value as LoggedInUserId below; a map filled through both names ends up
         * with a single entry.
         */
        public static final String USER_ID = "LoggedInUserId";
        public static final String GameTypeId = "GameTypeId";
        public static final String MasterDataType = "MasterDataType";
        public static final String MasterDataId = "MasterDataId";
        public static final String UserId = "UserId";
        public static final String Longitude = "Longitude";
        /**
         * Latitude and Lattitude are different strings. A map given both sends two separate
         * entries, and which spelling an endpoint reads is decided outside this class.
         */
        public static final String Latitude = "Latitude";
        public static final String Lattitude = "Lattitude";
        /**
         * GAME_ID and GameId share the value GameId, so putting both into one map overwrites
         * rather than adds.
         */
        public static final String GAME_ID = "GameId";
        public static final String GameId = "GameId";
        public static final String EventName = "EventName";
        public static final String EventId = "EventId";
        public static final String ClientMachineName = "ClientMachineName";
        public static final String InvitationId = "InvitationId";
        public static final String Invitedby = "Invitedby";
        /**
         * Key names are sent as-is and are case-sensitive. This one uses "Iam", while
         * I_AM_INVITED uses "IAm"; both match the OnlyEvents... constants below.
         */
        public static final String I_AM_ATTENDING = "OnlyEventsIamAttending";
        public static final String I_AM_INVITED = "OnlyEventsIAmInvitedIn";
        /**
         * Same value as EventsCreatedByMe, just as EVENT_NAME matches EventName.
         */
        public static final String EVENT_CREATED_BY_ME = "EventsCreatedByMe";
        public static final String START_DATE = "StartDate";
        public static final String END_DATE = "EndDate";
        public static final String EVENT_NAME = "EventName";
        public static final String Description = "Description";
        public static final String MaxParticipant = "MaxParticipant";
        public static final String FieldId = "FieldId";
        public static final String AuthToken = "AuthToken";
        public static final String CreatedBy = "CreatedBy";
        public static final String EventsCreatedByMe = "EventsCreatedByMe";
        public static final String DOB = "DOB";
        public static final String FacebookId = "FacebookId";
        public static final String OldPassword = "OldPassword";
        public static final String NewPassword = "NewPassword";
        public static final String Gender = "Gender";
        public static final String FirstName = "FirstName";
        public static final String JoinedBy = "JoinedBy";
        public static final String LastName = "LastName";
        public static final String Username = "Username";
        public static final String EmailId = "EmailId";
        public static final String Password = "Password";
        public static final String Android = "Android";
        public static final String Imagebase64Content = "Imagebase64Content";
        public static final String ImageName = "ImageName";
        public static final String LoggedInUserId = "LoggedInUserId";
        public static final String TeamId = "TeamId";
        public static final String APIKey = "APIKey";
        public static final String OnlyEventsIAmInvitedIn = "OnlyEventsIAmInvitedIn";
        public static final String OnlyEventsIamAttending = "OnlyEventsIamAttending";
        public static final String PlayerId = "PlayerId";
        public static final String TeamName = "TeamName";
        /**
         * The constant's name differs in case from its value. What is sent is AttendeeId, exactly
         * as written.
         */
        public static final String AttendeeID = "AttendeeId";
        public static final String Rating = "Rating";
        public static final String Remarks = "Remarks";
        /**
         * These two keys start with a lowercase letter. Key strings are sent exactly as written,
         * so that case is part of the key.
         */
        public static final String objPlayersGame = "objPlayersGame";
        public static final String lstPlayerIds = "lstPlayerIds";
        public static final String SenderId = "SenderId";
        public static final String ReceiverId = "ReceiverId";


    }

    /**
     * Defined directly on Constants rather than in Keys or PARTIALS, so callers reach them as
     * Constants.MASTER_DATA_GAME and Constants.MASTER_DATA_GAME_POSITION.
     */
    public static final String MASTER_DATA_GAME = "Game";
    public static final String MASTER_DATA_GAME_POSITION = "GamePosition";

    /**
     * FIELD_POSITION holds its own name as its value.
     */
    public static class Fields {
        public static final String FIELD_POSITION = "FIELD_POSITION";
    }
}
