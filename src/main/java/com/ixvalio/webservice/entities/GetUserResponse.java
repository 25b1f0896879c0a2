/*
 * Holds a user lookup result as a tree of plain mutable beans. GetUserResponse wraps one
 * GetUserResultBean, which carries a success flag, an optional error pair and a list of per-user
 * DataBean records, and each record may list LstUsersGameBean entries. Every class only stores and
 * returns values through getter and setter pairs, with no validation, copying or derived state. No
 * constructors are declared, so callers fill the tree top down through setters. They read it back
 * the same way and check each level for null.
 */
package com.ixvalio.webservice.entities;

import java.io.Serializable;
import java.util.List;

public class GetUserResponse {

    /**
     * Null until setGetUserResult is called. getGetUserResult then returns the very instance that
     * was stored, so changes made through it are seen by every holder of this response.
     */
    private GetUserResultBean GetUserResult;

    public GetUserResultBean getGetUserResult() {
        return GetUserResult;
    }

    public void setGetUserResult(GetUserResultBean GetUserResult) {
        this.GetUserResult = GetUserResult;
    }

    /**
     * Result envelope: Result reports success, while ErrorDetail and Data carry the detail.
     * Nothing here ties the three together, so a caller must decide for itself whether to read
     * ErrorDetail or Data for a given Result value.
     */
    public static class GetUserResultBean {

        private ErrorDetailBean ErrorDetail;
        /**
         * Primitive, so it reads false when never set, and an unfilled envelope looks the same as
         * a failed one.
         */
        private boolean Result;
        /**
         * The list reference is stored as given, not copied, and stays null until setData is
         * called. An empty list and a null list are different states that callers must each
         * handle.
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

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Error pair of two free-text strings. Both start null and neither is checked, so either
         * may be null, empty or set alone.
         */
        public static class ErrorDetailBean {

            private String ErrorDetails;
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

        /**
         * One user record. It implements Serializable while the envelope and wrapper classes above
         * do not, so a DataBean can be handed on by itself where a Serializable value is required.
         */
        public static class DataBean implements Serializable {

            /**
             * Counters and ids in this class are primitive ints, so a field that was never set
             * reads 0 and cannot be told apart from a real zero.
             */
            private int LanguageId;
            /**
             * This field and Password, Language, Country, Role and XMLPlayersGame are typed Object
             * and accept any value with no type check. A reader must test the runtime type before
             * casting.
             */
            private Object MiddleName;
            private String Gender;
            private String Address;
            private int MyFollowersCount;
            /**
             * CreatedDate, DOB, ModifiedDate and PasswordModifiedDate are kept as raw strings with
             * no parsing or format check, so any date conversion is up to the caller.
             */
            private String CreatedDate;
            private int SubscriptionTypeIdId;
            /**
             * Lattitude and Longitude are doubles here but ints in the invited-user DataBean.
             * Copying a value such as 12.75 from here to there needs a cast, and the cast stores
             * 12.
             */
            private double Lattitude;
            private Object Password;
            private String DOB;
            private int CreatedBy;
            private boolean IsActive;
            private String FacebookId;
            private String EmailId;
            private int JoinedEventCount;
            private String Phone;
            private int EventParticipationCount;
            private String PasswordModifiedDate;
            private String ModifiedDate;
            private int GamesLost;
            private int RoleId;
            private int TotalInvitationCount;
            private int FollowingCount;
            private String UserImage;
            private int TotalGames;
            private int ModifiedBy;
            private boolean IsFollowing;
            /**
             * Boxed Float, unlike the primitive fields, so it can be null. getPlayerRating returns
             * that null, and unboxing it to a float throws NullPointerException.
             */
            private Float PlayerRating;
            private double Longitude;
            private String FirstName;
            private int GamesWon;
            private String LastName;
            /**
             * A plain string reached through get__type and set__type; nothing in this class reads
             * it or acts on it.
             */
            private String __type;
            /**
             * The element type is LstUsersGameBean here, whereas the invited-user DataBean
             * declares the same field as List<?>. The list is kept by reference and may be null.
             */
            private List<LstUsersGameBean> lstUsersGame;
            private String UserName;
            private Object Language;
            private int UserId;
            private Object Country;
            private Object Role;
            private Object XMLPlayersGame;

            public int getLanguageId() {
                return LanguageId;
            }

            public void setLanguageId(int LanguageId) {
                this.LanguageId = LanguageId;
            }

            public Object getMiddleName() {
                return MiddleName;
            }

            public void setMiddleName(Object MiddleName) {
                this.MiddleName = MiddleName;
            }

            public String getGender() {
                return Gender;
            }

            public void setGender(String Gender) {
                this.Gender = Gender;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public int getMyFollowersCount() {
                return MyFollowersCount;
            }

            public void setMyFollowersCount(int MyFollowersCount) {
                this.MyFollowersCount = MyFollowersCount;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            public int getSubscriptionTypeIdId() {
                return SubscriptionTypeIdId;
            }

            public void setSubscriptionTypeIdId(int SubscriptionTypeIdId) {
                this.SubscriptionTypeIdId = SubscriptionTypeIdId;
            }

            public double getLattitude() {
                return Lattitude;
            }

            public void setLattitude(double Lattitude) {
                this.Lattitude = Lattitude;
            }

            public Object getPassword() {
                return Password;
            }

            public void setPassword(Object Password) {
                this.Password = Password;
            }

            public String getDOB() {
                return DOB;
            }

            public void setDOB(String DOB) {
                this.DOB = DOB;
            }

            public int getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(int CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            /**
             * Boolean getters use the is-prefix bean form over the full field name, giving
             * isIsActive and isIsFollowing.
             */
            public boolean isIsActive() {
                return IsActive;
            }

            public void setIsActive(boolean IsActive) {
                this.IsActive = IsActive;
            }

            public String getFacebookId() {
                return FacebookId;
            }

            public void setFacebookId(String FacebookId) {
                this.FacebookId = FacebookId;
            }

            public String getEmailId() {
                return EmailId;
            }

            public void setEmailId(String EmailId) {
                this.EmailId = EmailId;
            }

            public int getJoinedEventCount() {
                return JoinedEventCount;
            }

            public void setJoinedEventCount(int JoinedEventCount) {
                this.JoinedEventCount = JoinedEventCount;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public int getEventParticipationCount() {
                return EventParticipationCount;
            }

            public void setEventParticipationCount(int EventParticipationCount) {
                this.EventParticipationCount = EventParticipationCount;
            }

            public String getPasswordModifiedDate() {
                return PasswordModifiedDate;
            }

            public void setPasswordModifiedDate(String PasswordModifiedDate) {
                this.PasswordModifiedDate = PasswordModifiedDate;
            }

            public String getModifiedDate() {
                return ModifiedDate;
            }

            public void setModifiedDate(String ModifiedDate) {
                this.ModifiedDate = ModifiedDate;
            }

            public int getGamesLost() {
                return GamesLost;
            }

            public void setGamesLost(int GamesLost) {
                this.GamesLost = GamesLost;
            }

            public int getRoleId() {
                return RoleId;
            }

            public void setRoleId(int RoleId) {
                this.RoleId = RoleId;
            }

            public int getTotalInvitationCount() {
                return TotalInvitationCount;
            }

            public void setTotalInvitationCount(int TotalInvitationCount) {
                this.TotalInvitationCount = TotalInvitationCount;
            }

            public int getFollowingCount() {
                return FollowingCount;
            }

            public void setFollowingCount(int FollowingCount) {
                this.FollowingCount = FollowingCount;
            }

            public String getUserImage() {
                return UserImage;
            }

            public void setUserImage(String UserImage) {
                this.UserImage = UserImage;
            }

            public int getTotalGames() {
                return TotalGames;
            }

            public void setTotalGames(int TotalGames) {
                this.TotalGames = TotalGames;
            }

            public int getModifiedBy() {
                return ModifiedBy;
            }

            public void setModifiedBy(int ModifiedBy) {
                this.ModifiedBy = ModifiedBy;
            }

            public boolean isIsFollowing() {
                return IsFollowing;
            }

            public void setIsFollowing(boolean IsFollowing) {
                this.IsFollowing = IsFollowing;
            }

            public Float getPlayerRating() {
                return PlayerRating;
            }

            /**
             * Accepts null, which replaces any earlier rating with no value.
             */
            public void setPlayerRating(Float PlayerRating) {
                this.PlayerRating = PlayerRating;
            }

            public double getLongitude() {
                return Longitude;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public String getFirstName() {
                return FirstName;
            }

            public void setFirstName(String FirstName) {
                this.FirstName = FirstName;
            }

            public int getGamesWon() {
                return GamesWon;
            }

            public void setGamesWon(int GamesWon) {
                this.GamesWon = GamesWon;
            }

            public String getLastName() {
                return LastName;
            }

            public void setLastName(String LastName) {
                this.LastName = LastName;
            }

            public String get__type() {
                return __type;
            }

            public void set__type(String __type) {
                this.__type = __type;
            }

            /**
             * Returns the stored list itself, so adding to or removing from it changes this
             * record.
             */
            public List<LstUsersGameBean> getLstUsersGame() {
                return lstUsersGame;
            }

            public void setLstUsersGame(List<LstUsersGameBean> lstUsersGame) {
                this.lstUsersGame = lstUsersGame;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public Object getLanguage() {
                return Language;
            }

            public void setLanguage(Object Language) {
                this.Language = Language;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public Object getCountry() {
                return Country;
            }

            public void setCountry(Object Country) {
                this.Country = Country;
            }

            public Object getRole() {
                return Role;
            }

            public void setRole(Object Role) {
                this.Role = Role;
            }

            public Object getXMLPlayersGame() {
                return XMLPlayersGame;
            }

            public void setXMLPlayersGame(Object XMLPlayersGame) {
                this.XMLPlayersGame = XMLPlayersGame;
            }

            /**
             * One game entry for a user: three strings and three int ids. The ints read 0 and the
             * strings null until set.
             */
            public static class LstUsersGameBean implements Serializable {

                private String GamePosition;
                private String Game;
                private String GameImage;
                private int GameId;
                /**
                 * Id, GameId and PositionId are independent ints. Nothing checks that they agree
                 * with each other or with the GamePosition and Game strings.
                 */
                private int Id;
                private int PositionId;

                public String getGamePosition() {
                    return GamePosition;
                }

                public void setGamePosition(String GamePosition) {
                    this.GamePosition = GamePosition;
                }

                public String getGame() {
                    return Game;
                }

                public void setGame(String Game) {
                    this.Game = Game;
                }

                public String getGameImage() {
                    return GameImage;
                }

                public void setGameImage(String GameImage) {
                    this.GameImage = GameImage;
                }

                public int getGameId() {
                    return GameId;
                }

                public void setGameId(int GameId) {
                    this.GameId = GameId;
                }

                public int getId() {
                    return Id;
                }

                public void setId(int Id) {
                    this.Id = Id;
                }

                public int getPositionId() {
                    return PositionId;
                }

                public void setPositionId(int PositionId) {
                    this.PositionId = PositionId;
                }
            }
        }
    }
}
