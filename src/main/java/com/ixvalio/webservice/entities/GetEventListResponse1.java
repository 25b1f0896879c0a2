/*
 * Holds a parsed event-list reply as a tree of plain JavaBeans: the outer GetEventListResponse1
 * wraps one GetEventListResultBean, which carries a success flag, an ErrorDetailBean and a list of
 * DataBean events. Each event in turn holds one ObjFieldBean and a list of LstParticipantsBean,
 * and each participant holds one RoleDetailsBean. None of the classes has logic, validation or a
 * constructor beyond the implicit one. Callers fill them only through setters and read them
 * through getters, so an unset object field reads null, an int reads 0 and a boolean reads false.
 * Every nested class implements Serializable, so Java serialization of the outer object can reach
 * each bean in the tree.
 */
package com.ixvalio.webservice.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree and the only non-nested type in this file. Without an explicit serialVersionUID,
 * the JVM derives one from the class structure, so adding, removing or retyping a field here or in
 * a nested bean changes it, and previously serialized copies will no longer read back.
 */
public class GetEventListResponse1 implements Serializable{

    /**
     * The field keeps a capitalized name, like the fields of all the beans below it. Any code that
     * maps data by field name depends on these exact spellings, so a rename changes which key
     * fills the field.
     */
    private GetEventListResultBean GetEventListResult;

    /**
     * The doubled "Get" comes from the JavaBeans rule that prefixes the property name
     * GetEventListResult. It returns null until setGetEventListResult has been called.
     */
    public GetEventListResultBean getGetEventListResult() {
        return GetEventListResult;
    }

    public void setGetEventListResult(GetEventListResultBean GetEventListResult) {
        this.GetEventListResult = GetEventListResult;
    }

    /**
     * Static nested class, so it can be created and serialized without an instance of
     * GetEventListResponse1. It groups the status of the call (Result, ErrorDetail) with its
     * payload (Data).
     */
    public static class GetEventListResultBean implements Serializable{

        /**
         * Stays null unless a setter fills it. Nothing here links it to Result, so a caller must
         * check both.
         */
        private ErrorDetailBean ErrorDetail;
        /**
         * Defaults to false, so a bean whose Result was never set looks the same as one that
         * reports failure.
         */
        private boolean Result;
        /**
         * Null until setData is called, which is distinct from an empty list. Code that iterates
         * it must handle both cases.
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

        /**
         * Returns the stored list itself rather than a copy, so adding or removing elements
         * through the returned list changes this bean's contents.
         */
        public List<DataBean> getData() {
            return Data;
        }

        /**
         * Stores the given reference as is. A later change to the caller's list shows up here, and
         * passing null clears the data.
         */
        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * One event entry. It mixes typed fields (int, double, boolean, String) with fields typed
         * Object. The event's own fields come first; objField and lstParticipants hold nested
         * beans.
         */
        public static class DataBean implements Serializable{

            /**
             * The leading double underscore is part of the field name and of its accessor names
             * get__type and set__type, so the field keeps its exact spelling.
             */
            private String __type;
            private String Address;
            /**
             * Typed Object, so it can hold any value, including null. Readers must check its
             * runtime type with instanceof before casting. The same holds for EventImage,
             * EventType, Field, TimeDuration and the three lst fields below.
             */
            private Object Age;
            /**
             * Numeric ids and counts are primitive ints, so an unset value reads 0. For example, a
             * bean whose setAgeId was never called returns 0 from getAgeId, which cannot be told
             * apart from an explicit 0.
             */
            private int AgeId;
            private int Attending;
            private int ConfirmedParticipant;
            private int CreatedBy;
            /**
             * Dates and times in this bean are kept as raw Strings. No parsing or format check
             * happens here, so any text, or null, is accepted.
             */
            private String CreatedDate;
            private String Description;
            private String EventBackgroundImage;
            private String EventDate;
            private String EventEndingTime;
            private int EventId;
            private Object EventImage;
            private String EventName;
            private Object EventType;
            private int EventTypeId;
            /**
             * Fee is a double, so amounts such as 0.1 are stored as binary approximations. Summing
             * several fees can drift by a tiny fraction.
             */
            private double Fee;
            private Object Field;
            private int FieldAmount;
            private int FieldId;
            private String GameIconURL;
            private String GameType;
            private int GameTypeId;
            private int InvitationId;
            /**
             * The Is-prefixed booleans default to false when never set. Under JavaBeans naming,
             * the accessor pair isIsAccepted and setIsAccepted forms a property named isAccepted.
             */
            private boolean IsAccepted;
            private boolean IsActive;
            /**
             * Unlike the neighbouring Is- fields, IsInvited is an int, so it is read with
             * getIsInvited and can carry values other than 0 and 1.
             */
            private int IsInvited;
            private boolean IsPublic;
            private boolean IsRatingAllowed;
            /**
             * The spelling Lattitude is used in the field and in its accessor names, and the same
             * spelling appears in the nested beans. Code that looks up the property by name must
             * use it as written.
             */
            private double Lattitude;
            private int LoggedInUserId;
            private double Longitude;
            private int MaxParticipant;
            private int MinParticipant;
            private int ModifiedBy;
            private String ModifiedDate;
            /**
             * Stored as given. Nothing in this class derives it from MaxParticipant or
             * ConfirmedParticipant, so the three values can disagree if set separately.
             */
            private int OpenSlots;
            private Object TimeDuration;
            private int TotalInvitedUsers;
            /**
             * lstAge, lstFeilds and lstGameType are typed Object rather than List, so no element
             * type is enforced. The spelling lstFeilds is kept in its accessors.
             */
            private Object lstAge;
            private Object lstFeilds;
            private Object lstGameType;
            /**
             * A single nested bean, null until setObjField is called. FieldId and Field above are
             * separate fields, so setting one does not update the other.
             */
            private ObjFieldBean objField;
            /**
             * The participants list. Like Data in the result bean, the field and its accessors
             * hand the same list reference in and out.
             */
            private List<LstParticipantsBean> lstParticipants;

            /**
             * The accessor name keeps the double underscore, so the bean property it exposes is
             * named __type.
             */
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

            /**
             * Returns whatever object was set, with no conversion. A caller expecting a number or
             * a String must test the runtime type first.
             */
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
             * Returns the raw flag. If no setter ran, it reads false.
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

            /**
             * Returns an int rather than a boolean. A caller treating it as a flag must decide how
             * to read values other than 0 and 1.
             */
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

            /**
             * Returns the double stored by setLattitude, or 0.0 if none was set. No range check on
             * latitude is applied.
             */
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

            /**
             * Returns the stored count as is. Nothing here recomputes it when participants are
             * added to lstParticipants.
             */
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

            /**
             * Returns null unless a field bean was set, so chained calls such as
             * getObjField().getPrice() need a null check first.
             */
            public ObjFieldBean getObjField() {
                return objField;
            }

            public void setObjField(ObjFieldBean objField) {
                this.objField = objField;
            }

            /**
             * Returns the live list, or null, with no defensive copy.
             */
            public List<LstParticipantsBean> getLstParticipants() {
                return lstParticipants;
            }

            public void setLstParticipants(List<LstParticipantsBean> lstParticipants) {
                this.lstParticipants = lstParticipants;
            }

            /**
             * Nested field record for an event. Its id, coordinates and price are ints, while its
             * name, description, address and image are typed Object.
             */
            public static class ObjFieldBean implements Serializable{

                private int FieldId;
                private Object FieldName;
                private Object FieldDescription;
                /**
                 * Coordinates here are ints, unlike the double coordinates of the enclosing
                 * DataBean, so they hold only whole values. A value like 12.75 cannot be stored in
                 * this bean.
                 */
                private int Lattitude;
                private int Longitude;
                private Object FieldAddress;
                /**
                 * Price is an int, while the event's Fee is a double. The two are separate values,
                 * and nothing here keeps them in step.
                 */
                private int Price;
                private Object FieldImageURL;

                public int getFieldId() {
                    return FieldId;
                }

                public void setFieldId(int FieldId) {
                    this.FieldId = FieldId;
                }

                public Object getFieldName() {
                    return FieldName;
                }

                public void setFieldName(Object FieldName) {
                    this.FieldName = FieldName;
                }

                public Object getFieldDescription() {
                    return FieldDescription;
                }

                public void setFieldDescription(Object FieldDescription) {
                    this.FieldDescription = FieldDescription;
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

                public Object getFieldAddress() {
                    return FieldAddress;
                }

                public void setFieldAddress(Object FieldAddress) {
                    this.FieldAddress = FieldAddress;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int Price) {
                    this.Price = Price;
                }

                public Object getFieldImageURL() {
                    return FieldImageURL;
                }

                public void setFieldImageURL(Object FieldImageURL) {
                    this.FieldImageURL = FieldImageURL;
                }
            }

            /**
             * One participant in an event. Besides identity and contact text, it holds game
             * counters (GamesWon, GamesLost, TotalGames, PlayerScore, PlayerRating), coordinates
             * and a nested RoleDetailsBean.
             */
            public static class LstParticipantsBean implements Serializable{

                private int ScoreId;
                private String Phone;
                private String Password;
                /**
                 * The counters are independent ints. TotalGames is not computed from GamesWon and
                 * GamesLost; for example, 3 won and 2 lost does not set TotalGames to 5.
                 */
                private int GamesWon;
                private int PlayerRating;
                private int RoleId;
                private String FacebookId;
                private int GamesLost;
                private Object Address;
                private String UserName;
                private Object XMLPlayersGame;
                private double Longitude;
                private Object LastName;
                private String LastLoginTime;
                private int UserId;
                private Object ClientIPAddress;
                private String Gender;
                private double Lattitude;
                /**
                 * Declared List<?>, so elements read back only as Object, and nothing but null can
                 * be added through this reference.
                 */
                private List<?> lstUsersGame;
                private String UserImage;
                private Object MiddleName;
                /**
                 * Lowercase id is a separate field from UserId. Setting one leaves the other at
                 * its own value, 0 by default.
                 */
                private int id;
                private int TotalGames;
                private String DOB;
                /**
                 * Read through isIsRatedByMe, and false when never set.
                 */
                private boolean IsRatedByMe;
                /**
                 * Nested role bean, null until set. Its RoleId is an Object and is separate from
                 * this participant's int RoleId.
                 */
                private RoleDetailsBean RoleDetails;
                private Object ClientMachineName;
                private int LanguageId;
                private String EmailId;
                private String FirstName;
                private boolean IsActive;
                private int PlayerScore;
                private Object PasswordModificationDate;

                public int getScoreId() {
                    return ScoreId;
                }

                public void setScoreId(int ScoreId) {
                    this.ScoreId = ScoreId;
                }

                public String getPhone() {
                    return Phone;
                }

                public void setPhone(String Phone) {
                    this.Phone = Phone;
                }

                public String getPassword() {
                    return Password;
                }

                public void setPassword(String Password) {
                    this.Password = Password;
                }

                public int getGamesWon() {
                    return GamesWon;
                }

                public void setGamesWon(int GamesWon) {
                    this.GamesWon = GamesWon;
                }

                public int getPlayerRating() {
                    return PlayerRating;
                }

                public void setPlayerRating(int PlayerRating) {
                    this.PlayerRating = PlayerRating;
                }

                public int getRoleId() {
                    return RoleId;
                }

                public void setRoleId(int RoleId) {
                    this.RoleId = RoleId;
                }

                public String getFacebookId() {
                    return FacebookId;
                }

                public void setFacebookId(String FacebookId) {
                    this.FacebookId = FacebookId;
                }

                public int getGamesLost() {
                    return GamesLost;
                }

                public void setGamesLost(int GamesLost) {
                    this.GamesLost = GamesLost;
                }

                public Object getAddress() {
                    return Address;
                }

                public void setAddress(Object Address) {
                    this.Address = Address;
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

                public double getLongitude() {
                    return Longitude;
                }

                public void setLongitude(double Longitude) {
                    this.Longitude = Longitude;
                }

                public Object getLastName() {
                    return LastName;
                }

                public void setLastName(Object LastName) {
                    this.LastName = LastName;
                }

                public String getLastLoginTime() {
                    return LastLoginTime;
                }

                public void setLastLoginTime(String LastLoginTime) {
                    this.LastLoginTime = LastLoginTime;
                }

                public int getUserId() {
                    return UserId;
                }

                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }

                public Object getClientIPAddress() {
                    return ClientIPAddress;
                }

                public void setClientIPAddress(Object ClientIPAddress) {
                    this.ClientIPAddress = ClientIPAddress;
                }

                public String getGender() {
                    return Gender;
                }

                public void setGender(String Gender) {
                    this.Gender = Gender;
                }

                public double getLattitude() {
                    return Lattitude;
                }

                public void setLattitude(double Lattitude) {
                    this.Lattitude = Lattitude;
                }

                /**
                 * Returns the stored wildcard list, or null. Callers cast elements themselves.
                 */
                public List<?> getLstUsersGame() {
                    return lstUsersGame;
                }

                /**
                 * Accepts a list of any element type, because the field is declared with a
                 * wildcard.
                 */
                public void setLstUsersGame(List<?> lstUsersGame) {
                    this.lstUsersGame = lstUsersGame;
                }

                public String getUserImage() {
                    return UserImage;
                }

                public void setUserImage(String UserImage) {
                    this.UserImage = UserImage;
                }

                public Object getMiddleName() {
                    return MiddleName;
                }

                public void setMiddleName(Object MiddleName) {
                    this.MiddleName = MiddleName;
                }

                /**
                 * Returns the lowercase id field, not UserId.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getTotalGames() {
                    return TotalGames;
                }

                public void setTotalGames(int TotalGames) {
                    this.TotalGames = TotalGames;
                }

                public String getDOB() {
                    return DOB;
                }

                public void setDOB(String DOB) {
                    this.DOB = DOB;
                }

                /**
                 * Accessor for IsRatedByMe, following the same is-prefix pattern as the other
                 * boolean fields.
                 */
                public boolean isIsRatedByMe() {
                    return IsRatedByMe;
                }

                public void setIsRatedByMe(boolean IsRatedByMe) {
                    this.IsRatedByMe = IsRatedByMe;
                }

                public RoleDetailsBean getRoleDetails() {
                    return RoleDetails;
                }

                public void setRoleDetails(RoleDetailsBean RoleDetails) {
                    this.RoleDetails = RoleDetails;
                }

                public Object getClientMachineName() {
                    return ClientMachineName;
                }

                public void setClientMachineName(Object ClientMachineName) {
                    this.ClientMachineName = ClientMachineName;
                }

                public int getLanguageId() {
                    return LanguageId;
                }

                public void setLanguageId(int LanguageId) {
                    this.LanguageId = LanguageId;
                }

                public String getEmailId() {
                    return EmailId;
                }

                public void setEmailId(String EmailId) {
                    this.EmailId = EmailId;
                }

                public String getFirstName() {
                    return FirstName;
                }

                public void setFirstName(String FirstName) {
                    this.FirstName = FirstName;
                }

                public boolean isIsActive() {
                    return IsActive;
                }

                public void setIsActive(boolean IsActive) {
                    this.IsActive = IsActive;
                }

                public int getPlayerScore() {
                    return PlayerScore;
                }

                public void setPlayerScore(int PlayerScore) {
                    this.PlayerScore = PlayerScore;
                }

                public Object getPasswordModificationDate() {
                    return PasswordModificationDate;
                }

                public void setPasswordModificationDate(Object PasswordModificationDate) {
                    this.PasswordModificationDate = PasswordModificationDate;
                }

                /**
                 * Innermost bean. All three of its fields are typed Object, so role values of any
                 * type, or null, pass through unchanged.
                 */
                public static class RoleDetailsBean implements Serializable{

                    private Object Role;
                    private Object RoleDescription;
                    /**
                     * Distinct from the int RoleId of the enclosing participant. Writing one never
                     * changes the other.
                     */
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

                    public void setRoleId(Object RoleId) {
                        this.RoleId = RoleId;
                    }
                }
            }
        }

        /**
         * Error details for the event list. Serializable, like the beans around it.
         */
        public static class ErrorDetailBean implements Serializable{

            /**
             * Free text, null unless set. Nothing here requires it to be filled when Result is
             * false.
             */
            private String ErrorDetails;
            /**
             * Like ErrorDetails, it is stored and returned unchanged, with no formatting applied.
             */
            private String ErrorMessage;

            /**
             * Returns the stored detail text, or null when none was set.
             */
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
