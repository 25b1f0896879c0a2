/*
 * Holds an event-list reply as a tree of Serializable getter/setter objects. The outer object
 * wraps a GetEventListResultBean with a Result flag, an ErrorDetailBean and a List of DataBean
 * events. Each event can hold one ObjFieldBean and a List of LstParticipantsBean, and each
 * participant holds one RoleDetailsBean. Data moves only through setters and getters; no method
 * computes or checks anything, so every relation between fields, such as slot counts or paired
 * date strings, is left to the code that fills the tree. Every class in the tree implements
 * Serializable, so a whole reply can be written with Java object serialization, provided each
 * value held in its Object and List fields is serializable too.
 */
package com.ixvalio.webservice.entities;

import java.io.Serializable;
import java.util.List;

/**
 * This is the root of the tree. Java serialization throws NotSerializableException at the first
 * reachable value whose class does not implement Serializable, which is why each nested class
 * below declares it as well.
 */
public class GetEventListResponse implements Serializable{

	/**
	 * It is null until set. Serialization writes a null reference as null, so a round trip of a
	 * fresh instance gives another instance with no result.
	 */
	private GetEventListResultBean GetEventListResult;

	public GetEventListResultBean getGetEventListResult() {
		return GetEventListResult;
	}

	/**
	 * The setter stores the given reference. If two replies are written to one object stream and
	 * share a result object, that object is written once and comes back as one shared copy.
	 */
	public void setGetEventListResult(GetEventListResultBean GetEventListResult) {
		this.GetEventListResult = GetEventListResult;
	}

	/**
	 * Serializable, like the outer class and DataBean.
	 */
	public static class GetEventListResultBean implements Serializable {
        /**
         * ErrorDetail, Result and Data are set independently. A reply can carry Result true
         * together with an ErrorDetail, or false with a filled Data list, and this class accepts
         * both.
         */
        private ErrorDetailBean ErrorDetail;
        /**
         * It is a primitive boolean, so a result that was never filled reads the same as one
         * reporting false.
         */
        private boolean Result;
        /**
         * The List interface does not itself extend Serializable. Serializing this bean works only
         * if the list object actually stored, such as an ArrayList, is serializable and holds
         * serializable elements.
         */
        private List<DataBean> Data;

        public ErrorDetailBean getErrorDetail() {
            return ErrorDetail;
        }

        public void setErrorDetail(ErrorDetailBean ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        public boolean isResult() {
            return Result;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }

        public List<DataBean> getData() {
            return Data;
        }

        /**
         * The setter keeps the caller's list, not a copy, so changes made to that list after this
         * call show through getData.
         */
        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Each instance is one event record. It is created as new
         * GetEventListResponse.GetEventListResultBean.DataBean() without any outer instance. It is
         * a different class from the DataBean in GetAllUsersResponse, even though the simple names
         * match.
         */
        public static class DataBean implements Serializable{
            /**
             * The name starts with two underscores, and its accessors are get__type and set__type.
             */
            private String __type;
            /**
             * This Address is a String, unlike the Object-typed Address in the users reply, so
             * only text or null can be set here.
             */
            private String Address;
            /**
             * Age is an Object while AgeId is an int. They are stored separately, and setting one
             * leaves the other unchanged.
             */
            private Object Age;
            private int AgeId;
            private int Attending;
            private int ConfirmedParticipant;
            private int CreatedBy;
            /**
             * CreatedDate and CreatedDateString are independent String fields, as are EventDate
             * with EventDateString and ModifiedDate with ModifiedDateString. No setter updates its
             * partner, so a pair can disagree.
             */
            private String CreatedDate;
            private String Description;
            private String EventBackgroundImage;
            /**
             * It is kept as raw text. Sorting events by it compares characters, so the order
             * follows time only if every value uses one fixed-width layout with the most
             * significant part first.
             */
            private String EventDate;
            private String EventEndingTime;
            private int EventId;
            /**
             * EventImage is an Object while EventBackgroundImage and GameIconURL are Strings, so
             * only the latter two can be used as text without a cast.
             */
            private Object EventImage;
            private String EventName;
            private Object EventType;
            private int EventTypeId;
            /**
             * It is a double, so decimal amounts are held as binary approximations. For example,
             * setFee(0.1 + 0.2) stores 0.30000000000000004, not 0.3.
             */
            private double Fee;
            /**
             * Field (Object), FieldId (int) and objField (ObjFieldBean) are three separate fields.
             * Nothing here keeps this FieldId equal to objField.getFieldId().
             */
            private Object Field;
            private int FieldAmount;
            private int FieldId;
            private String GameIconURL;
            private String GameType;
            private int GameTypeId;
            private int InvitationId;
            private boolean IsAccepted;
            private boolean IsActive;
            /**
             * IsInvited is an int while IsAccepted, IsActive and IsPublic are booleans. It can
             * hold any int value, and its getter is getIsInvited rather than an is-prefixed name.
             */
            private int IsInvited;
            private boolean IsPublic;
            private boolean IsRatingAllowed;
            /**
             * It is spelled Lattitude in the field and both accessors. Here it is a double,
             * whereas ObjFieldBean's field of the same name is an int.
             */
            private double Lattitude;
            private int LoggedInUserId;
            private double Longitude;
            /**
             * MaxParticipant, MinParticipant, OpenSlots, Attending and ConfirmedParticipant are
             * independent ints. For example, MinParticipant 10 with MaxParticipant 4, or a
             * negative OpenSlots, is accepted and returned as set.
             */
            private int MaxParticipant;
            private int MinParticipant;
            private int ModifiedBy;
            private String ModifiedDate;
            private int OpenSlots;
            /**
             * It is Object-typed, like EventType, lstAge, lstFeilds and lstGameType. Any value can
             * be stored, readers must check its runtime type before casting, and serialization
             * needs that value to be serializable.
             */
            private Object TimeDuration;
            /**
             * It is a count stored as set, not derived from lstParticipants, so it can differ from
             * that list's size.
             */
            private int TotalInvitedUsers;
            private String CreatedDateString;
            private String EventDateString;
            private String ModifiedDateString;
            private Object lstAge;
            private Object lstFeilds;
            private Object lstGameType;
            /**
             * An event holds at most one field object here, and it is null unless setObjField is
             * called.
             */
            private ObjFieldBean objField;
            /**
             * It may be null when unset, so callers iterate it only after a null check. Each
             * element is serialized along with the event.
             */
            private List<LstParticipantsBean> lstParticipants;
            private int Receiveid;

            public String get__type() {
                return __type;
            }

            public void set__type(String __type) {
                this.__type = __type;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public Object getAge() {
                return Age;
            }

            public void setAge(Object Age) {
                this.Age = Age;
            }

            public int getAgeId() {
                return AgeId;
            }

            public void setAgeId(int AgeId) {
                this.AgeId = AgeId;
            }

            public int getAttending() {
                return Attending;
            }

            public void setAttending(int Attending) {
                this.Attending = Attending;
            }

            public int getConfirmedParticipant() {
                return ConfirmedParticipant;
            }

            public void setConfirmedParticipant(int ConfirmedParticipant) {
                this.ConfirmedParticipant = ConfirmedParticipant;
            }

            public int getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(int CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getEventBackgroundImage() {
                return EventBackgroundImage;
            }

            public void setEventBackgroundImage(String EventBackgroundImage) {
                this.EventBackgroundImage = EventBackgroundImage;
            }

            public String getEventDate() {
                return EventDate;
            }

            public void setEventDate(String EventDate) {
                this.EventDate = EventDate;
            }

            public String getEventEndingTime() {
                return EventEndingTime;
            }

            public void setEventEndingTime(String EventEndingTime) {
                this.EventEndingTime = EventEndingTime;
            }

            public int getEventId() {
                return EventId;
            }

            public void setEventId(int EventId) {
                this.EventId = EventId;
            }

            public Object getEventImage() {
                return EventImage;
            }

            public void setEventImage(Object EventImage) {
                this.EventImage = EventImage;
            }

            public String getEventName() {
                return EventName;
            }

            public void setEventName(String EventName) {
                this.EventName = EventName;
            }

            public Object getEventType() {
                return EventType;
            }

            public void setEventType(Object EventType) {
                this.EventType = EventType;
            }

            public int getEventTypeId() {
                return EventTypeId;
            }

            public void setEventTypeId(int EventTypeId) {
                this.EventTypeId = EventTypeId;
            }

            public double getFee() {
                return Fee;
            }

            public void setFee(double Fee) {
                this.Fee = Fee;
            }

            public Object getField() {
                return Field;
            }

            public void setField(Object Field) {
                this.Field = Field;
            }

            public int getFieldAmount() {
                return FieldAmount;
            }

            public void setFieldAmount(int FieldAmount) {
                this.FieldAmount = FieldAmount;
            }

            public int getFieldId() {
                return FieldId;
            }

            public void setFieldId(int FieldId) {
                this.FieldId = FieldId;
            }

            public String getGameIconURL() {
                return GameIconURL;
            }

            public void setGameIconURL(String GameIconURL) {
                this.GameIconURL = GameIconURL;
            }

            public String getGameType() {
                return GameType;
            }

            public void setGameType(String GameType) {
                this.GameType = GameType;
            }

            public int getGameTypeId() {
                return GameTypeId;
            }

            public void setGameTypeId(int GameTypeId) {
                this.GameTypeId = GameTypeId;
            }

            public int getInvitationId() {
                return InvitationId;
            }

            public void setInvitationId(int InvitationId) {
                this.InvitationId = InvitationId;
            }

            /**
             * The boolean getter puts is before the field name, giving isIsAccepted, so JavaBeans
             * introspection names the property isAccepted.
             */
            public boolean isIsAccepted() {
                return IsAccepted;
            }

            public void setIsAccepted(boolean IsAccepted) {
                this.IsAccepted = IsAccepted;
            }

            public boolean isIsActive() {
                return IsActive;
            }

            public void setIsActive(boolean IsActive) {
                this.IsActive = IsActive;
            }

            public int getIsInvited() {
                return IsInvited;
            }

            public void setIsInvited(int IsInvited) {
                this.IsInvited = IsInvited;
            }

            public boolean isIsPublic() {
                return IsPublic;
            }

            public void setIsPublic(boolean IsPublic) {
                this.IsPublic = IsPublic;
            }

            public boolean isIsRatingAllowed() {
                return IsRatingAllowed;
            }

            public void setIsRatingAllowed(boolean IsRatingAllowed) {
                this.IsRatingAllowed = IsRatingAllowed;
            }

            public double getLattitude() {
                return Lattitude;
            }

            public void setLattitude(double Lattitude) {
                this.Lattitude = Lattitude;
            }

            public int getLoggedInUserId() {
                return LoggedInUserId;
            }

            public void setLoggedInUserId(int LoggedInUserId) {
                this.LoggedInUserId = LoggedInUserId;
            }

            public double getLongitude() {
                return Longitude;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public int getMaxParticipant() {
                return MaxParticipant;
            }

            public void setMaxParticipant(int MaxParticipant) {
                this.MaxParticipant = MaxParticipant;
            }

            public int getMinParticipant() {
                return MinParticipant;
            }

            public void setMinParticipant(int MinParticipant) {
                this.MinParticipant = MinParticipant;
            }

            public int getModifiedBy() {
                return ModifiedBy;
            }

            public void setModifiedBy(int ModifiedBy) {
                this.ModifiedBy = ModifiedBy;
            }

            public String getModifiedDate() {
                return ModifiedDate;
            }

            public void setModifiedDate(String ModifiedDate) {
                this.ModifiedDate = ModifiedDate;
            }

            public int getOpenSlots() {
                return OpenSlots;
            }

            public void setOpenSlots(int OpenSlots) {
                this.OpenSlots = OpenSlots;
            }

            public Object getTimeDuration() {
                return TimeDuration;
            }

            public void setTimeDuration(Object TimeDuration) {
                this.TimeDuration = TimeDuration;
            }

            public int getTotalInvitedUsers() {
                return TotalInvitedUsers;
            }

            public void setTotalInvitedUsers(int TotalInvitedUsers) {
                this.TotalInvitedUsers = TotalInvitedUsers;
            }

            public String getCreatedDateString() {
                return CreatedDateString;
            }

            public void setCreatedDateString(String CreatedDateString) {
                this.CreatedDateString = CreatedDateString;
            }

            public String getEventDateString() {
                return EventDateString;
            }

            public void setEventDateString(String EventDateString) {
                this.EventDateString = EventDateString;
            }

            public String getModifiedDateString() {
                return ModifiedDateString;
            }

            public void setModifiedDateString(String ModifiedDateString) {
                this.ModifiedDateString = ModifiedDateString;
            }

            public Object getLstAge() {
                return lstAge;
            }

            public void setLstAge(Object lstAge) {
                this.lstAge = lstAge;
            }

            public Object getLstFeilds() {
                return lstFeilds;
            }

            public void setLstFeilds(Object lstFeilds) {
                this.lstFeilds = lstFeilds;
            }

            public Object getLstGameType() {
                return lstGameType;
            }

            public void setLstGameType(Object lstGameType) {
                this.lstGameType = lstGameType;
            }

            public ObjFieldBean getObjField() {
                return objField;
            }

            public void setObjField(ObjFieldBean objField) {
                this.objField = objField;
            }

            public List<LstParticipantsBean> getLstParticipants() {
                return lstParticipants;
            }

            /**
             * The setter keeps the caller's list, not a copy, so later additions to that list
             * appear through getLstParticipants.
             */
            public void setLstParticipants(List<LstParticipantsBean> lstParticipants) {
                this.lstParticipants = lstParticipants;
            }

            public int getReceiveid() {
                return Receiveid;
            }

            public void setReceiveid(int Receiveid) {
                this.Receiveid = Receiveid;
            }

            /**
             * It holds the field summary attached to an event. FieldId, Lattitude, Longitude and
             * Price are primitives and read 0 on a fresh instance, while the Object fields read
             * null.
             */
            public static class ObjFieldBean implements Serializable{
                private Object FieldAddress;
                private Object FieldDescription;
                private int FieldId;
                private Object FieldImageURL;
                private Object FieldName;
                /**
                 * Lattitude and Longitude here are ints and hold whole numbers only. Copying in
                 * the event's double 12.97 needs a cast, and (int) 12.97 gives 12.
                 */
                private int Lattitude;
                private int Longitude;
                /**
                 * Price is an int, separate from the event's double Fee, and neither is derived
                 * from the other.
                 */
                private int Price;

                public Object getFieldAddress() {
                    return FieldAddress;
                }

                public void setFieldAddress(Object FieldAddress) {
                    this.FieldAddress = FieldAddress;
                }

                public Object getFieldDescription() {
                    return FieldDescription;
                }

                public void setFieldDescription(Object FieldDescription) {
                    this.FieldDescription = FieldDescription;
                }

                public int getFieldId() {
                    return FieldId;
                }

                public void setFieldId(int FieldId) {
                    this.FieldId = FieldId;
                }

                public Object getFieldImageURL() {
                    return FieldImageURL;
                }

                public void setFieldImageURL(Object FieldImageURL) {
                    this.FieldImageURL = FieldImageURL;
                }

                public Object getFieldName() {
                    return FieldName;
                }

                public void setFieldName(Object FieldName) {
                    this.FieldName = FieldName;
                }

                public int getLattitude() {
                    return Lattitude;
                }

                public void setLattitude(int Lattitude) {
                    this.Lattitude = Lattitude;
                }

                public int getLongitude() {
                    return Longitude;
                }

                public void setLongitude(int Longitude) {
                    this.Longitude = Longitude;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int Price) {
                    this.Price = Price;
                }
            }

            /**
             * Each instance is one participant entry. Its own Lattitude, Longitude, UserId and
             * RoleId are not linked to any value in the enclosing event.
             */
            public static class LstParticipantsBean implements Serializable{
                private Object Address;
                private Object ClientIPAddress;
                private Object ClientMachineName;
                /**
                 * DOB is a String here but an Object in the users reply's DataBean, so code
                 * reading both types needs a cast for the latter.
                 */
                private String DOB;
                private String EmailId;
                private String FacebookId;
                private String FirstName;
                /**
                 * GamesLost, GamesWon and TotalGames are stored separately. Nothing keeps
                 * TotalGames equal to the sum, so 3 won and 2 lost with TotalGames 9 is kept as
                 * set.
                 */
                private int GamesLost;
                private int GamesWon;
                private String Gender;
                private boolean IsActive;
                private boolean IsRatedByMe;
                private int LanguageId;
                private String LastLoginTime;
                /**
                 * LastName is an Object while FirstName is a String, so reading LastName as text
                 * needs an instanceof check or toString.
                 */
                private Object LastName;
                private double Lattitude;
                private double Longitude;
                private Object MiddleName;
                private String Password;
                private Object PasswordModificationDate;
                private String Phone;
                private int PlayerRating;
                private int PlayerScore;
                /**
                 * It is null when unset. Its Object-typed RoleId and this class's int RoleId are
                 * separate and not kept in step.
                 */
                private RoleDetailsBean RoleDetails;
                private int RoleId;
                private int ScoreId;
                private int TotalGames;
                private int UserId;
                private String UserImage;
                private String UserName;
                private Object XMLPlayersGame;
                /**
                 * The lower-case id, with accessors getId and setId, is stored apart from UserId
                 * and ScoreId.
                 */
                private int id;
                /**
                 * Because of the wildcard, readers get elements only as Object, and the compiler
                 * lets nothing but null be added through this reference.
                 */
                private List<?> lstUsersGame;

                public Object getAddress() {
                    return Address;
                }

                public void setAddress(Object Address) {
                    this.Address = Address;
                }

                public Object getClientIPAddress() {
                    return ClientIPAddress;
                }

                public void setClientIPAddress(Object ClientIPAddress) {
                    this.ClientIPAddress = ClientIPAddress;
                }

                public Object getClientMachineName() {
                    return ClientMachineName;
                }

                public void setClientMachineName(Object ClientMachineName) {
                    this.ClientMachineName = ClientMachineName;
                }

                public String getDOB() {
                    return DOB;
                }

                public void setDOB(String DOB) {
                    this.DOB = DOB;
                }

                public String getEmailId() {
                    return EmailId;
                }

                public void setEmailId(String EmailId) {
                    this.EmailId = EmailId;
                }

                public String getFacebookId() {
                    return FacebookId;
                }

                public void setFacebookId(String FacebookId) {
                    this.FacebookId = FacebookId;
                }

                public String getFirstName() {
                    return FirstName;
                }

                public void setFirstName(String FirstName) {
                    this.FirstName = FirstName;
                }

                public int getGamesLost() {
                    return GamesLost;
                }

                public void setGamesLost(int GamesLost) {
                    this.GamesLost = GamesLost;
                }

                public int getGamesWon() {
                    return GamesWon;
                }

                public void setGamesWon(int GamesWon) {
                    this.GamesWon = GamesWon;
                }

                public String getGender() {
                    return Gender;
                }

                public void setGender(String Gender) {
                    this.Gender = Gender;
                }

                public boolean isIsActive() {
                    return IsActive;
                }

                public void setIsActive(boolean IsActive) {
                    this.IsActive = IsActive;
                }

                public boolean isIsRatedByMe() {
                    return IsRatedByMe;
                }

                public void setIsRatedByMe(boolean IsRatedByMe) {
                    this.IsRatedByMe = IsRatedByMe;
                }

                public int getLanguageId() {
                    return LanguageId;
                }

                public void setLanguageId(int LanguageId) {
                    this.LanguageId = LanguageId;
                }

                public String getLastLoginTime() {
                    return LastLoginTime;
                }

                public void setLastLoginTime(String LastLoginTime) {
                    this.LastLoginTime = LastLoginTime;
                }

                public Object getLastName() {
                    return LastName;
                }

                public void setLastName(Object LastName) {
                    this.LastName = LastName;
                }

                public double getLattitude() {
                    return Lattitude;
                }

                public void setLattitude(double Lattitude) {
                    this.Lattitude = Lattitude;
                }

                public double getLongitude() {
                    return Longitude;
                }

                public void setLongitude(double Longitude) {
                    this.Longitude = Longitude;
                }

                public Object getMiddleName() {
                    return MiddleName;
                }

                public void setMiddleName(Object MiddleName) {
                    this.MiddleName = MiddleName;
                }

                public String getPassword() {
                    return Password;
                }

                public void setPassword(String Password) {
                    this.Password = Password;
                }

                public Object getPasswordModificationDate() {
                    return PasswordModificationDate;
                }

                public void setPasswordModificationDate(Object PasswordModificationDate) {
                    this.PasswordModificationDate = PasswordModificationDate;
                }

                public String getPhone() {
                    return Phone;
                }

                public void setPhone(String Phone) {
                    this.Phone = Phone;
                }

                public int getPlayerRating() {
                    return PlayerRating;
                }

                public void setPlayerRating(int PlayerRating) {
                    this.PlayerRating = PlayerRating;
                }

                public int getPlayerScore() {
                    return PlayerScore;
                }

                public void setPlayerScore(int PlayerScore) {
                    this.PlayerScore = PlayerScore;
                }

                public RoleDetailsBean getRoleDetails() {
                    return RoleDetails;
                }

                public void setRoleDetails(RoleDetailsBean RoleDetails) {
                    this.RoleDetails = RoleDetails;
                }

                public int getRoleId() {
                    return RoleId;
                }

                public void setRoleId(int RoleId) {
                    this.RoleId = RoleId;
                }

                public int getScoreId() {
                    return ScoreId;
                }

                public void setScoreId(int ScoreId) {
                    this.ScoreId = ScoreId;
                }

                public int getTotalGames() {
                    return TotalGames;
                }

                public void setTotalGames(int TotalGames) {
                    this.TotalGames = TotalGames;
                }

                public int getUserId() {
                    return UserId;
                }

                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }

                public String getUserImage() {
                    return UserImage;
                }

                public void setUserImage(String UserImage) {
                    this.UserImage = UserImage;
                }

                public String getUserName() {
                    return UserName;
                }

                public void setUserName(String UserName) {
                    this.UserName = UserName;
                }

                public Object getXMLPlayersGame() {
                    return XMLPlayersGame;
                }

                public void setXMLPlayersGame(Object XMLPlayersGame) {
                    this.XMLPlayersGame = XMLPlayersGame;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public List<?> getLstUsersGame() {
                    return lstUsersGame;
                }

                public void setLstUsersGame(List<?> lstUsersGame) {
                    this.lstUsersGame = lstUsersGame;
                }

                /**
                 * It holds the role details for one participant. All three fields are Object and
                 * null when fresh, and any value stored must be serializable for the participant
                 * to serialize.
                 */
                public static class RoleDetailsBean implements Serializable{
                    private Object Role;
                    private Object RoleDescription;
                    private Object RoleId;

                    public Object getRole() {
                        return Role;
                    }

                    public void setRole(Object Role) {
                        this.Role = Role;
                    }

                    public Object getRoleDescription() {
                        return RoleDescription;
                    }

                    public void setRoleDescription(Object RoleDescription) {
                        this.RoleDescription = RoleDescription;
                    }

                    public Object getRoleId() {
                        return RoleId;
                    }

                    /**
                     * It accepts any object, so Integer 3 and String "3" are both stored as given
                     * and are not equal under equals.
                     */
                    public void setRoleId(Object RoleId) {
                        this.RoleId = RoleId;
                    }
                }
            }
        }

        /**
         * It holds the error text pair for the result. It is a different class from
         * GetAllUsersResponse's ErrorDetailBean of the same simple name, though the two fields
         * match.
         */
        public static class ErrorDetailBean implements Serializable {

            private String ErrorDetails;
            /**
             * Both strings stay null until set, and nothing here fills them when Result is false,
             * so readers check each for null before use.
             */
            private String ErrorMessage;

            public String getErrorDetails() {
                return ErrorDetails;
            }

            public void setErrorDetails(String ErrorDetails) {
                this.ErrorDetails = ErrorDetails;
            }

            public String getErrorMessage() {
                return ErrorMessage;
            }

            public void setErrorMessage(String ErrorMessage) {
                this.ErrorMessage = ErrorMessage;
            }
        }
    }
}
