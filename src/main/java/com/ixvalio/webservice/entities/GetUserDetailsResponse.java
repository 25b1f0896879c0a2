/*
 * Models a nested response as a tree of Serializable beans. GetUserDetailsResponse wraps a
 * GetUserResultBean, which holds a success flag, an ErrorDetailBean and a list of DataBean
 * records; each DataBean may in turn hold a list of LstUsersGameBean entries. Every class is a
 * mutable holder whose getters return exactly what the matching setter last stored, with no
 * copying, validation or derived values. No constructors fill anything in, so a level that was
 * never set reads as null, 0, 0.0 or false. No call order is imposed, and a consumer walks the
 * tree top-down, checking each level for null before going deeper.
 */
package com.ixvalio.webservice.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree with one property, which is null on a new instance, so callers must set it or
 * null-check it before reaching the flag, error detail or data.
 */
public class GetUserDetailsResponse implements Serializable {

    /**
     * The field name is GetUserResult, but JavaBeans introspection derives the property name
     * getUserResult from the accessor pair getGetUserResult and setGetUserResult; renaming the
     * field or the accessors on their own pulls these two names apart.
     */
    private GetUserResultBean GetUserResult;

    /**
     * Returns the stored bean itself, not a copy, so changes made through the returned object show
     * up in this response.
     */
    public GetUserResultBean getGetUserResult() {
        return GetUserResult;
    }

    public void setGetUserResult(GetUserResultBean GetUserResult) {
        this.GetUserResult = GetUserResult;
    }

    /**
     * Middle level that pairs a success flag with error detail and data; the class ties none of
     * them together, so a false Result with a null ErrorDetail, or a true Result with null Data,
     * can both be stored.
     */
    public static class GetUserResultBean implements Serializable {

        private ErrorDetailBean ErrorDetail;
        /**
         * Primitive boolean, so an unset value reads as false and cannot be told apart from an
         * explicit false.
         */
        private boolean Result;
        /**
         * Stored and returned by reference; it may be null if never set, or empty, and any holder
         * of the list can add or remove records that every other holder then sees.
         */
        private List<DataBean> Data;

        public ErrorDetailBean getErrorDetail() {
            return ErrorDetail;
        }

        public void setErrorDetail(ErrorDetailBean ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        /**
         * The boolean uses the is prefix, so JavaBeans introspection exposes it as the property
         * result.
         */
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
         * Accepts null, an empty list or a list with null elements without any check; the given
         * list is kept as is, not copied.
         */
        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Plain text pair describing a failure. Both strings may be null. Serializable, like its
         * siblings.
         */
        public static class ErrorDetailBean implements Serializable {
            /**
             * ErrorDetails : string
             * ErrorMessage : string
             */

            private String ErrorDetails;
            /**
             * Both strings of the pair are null on a new instance, and the setters store whatever
             * string they receive, empty ones included.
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

        /**
         * One record in Data with no behaviour of its own: each field is read and written directly
         * by one getter and one setter. Java field defaults apply, so int fields start at 0,
         * double fields at 0.0, booleans at false, and every String, Object and List field at
         * null.
         */
        public static class DataBean implements Serializable {

            private String __type;
            private String Address;
            /**
             * Country and the other Object-typed fields (Language, MiddleName, Password, Role,
             * XMLPlayersGame) accept any value, so readers must test the runtime type before
             * casting, and Java serialization of the record throws NotSerializableException if one
             * of them holds a value that is not Serializable.
             */
            private Object Country;
            private int CreatedBy;
            /**
             * CreatedDate, ModifiedDate, PasswordModifiedDate and DOB are plain strings; nothing
             * here parses or checks them, so their format is whatever the setter received.
             */
            private String CreatedDate;
            private String DOB;
            private String EmailId;
            /**
             * This counter and the others, such as FollowingCount, GamesLost, GamesWon and
             * TotalGames, are independent ints: the class does not keep TotalGames equal to
             * GamesWon plus GamesLost, and negative values are stored as given.
             */
            private int EventParticipationCount;
            private String FacebookId;
            private String FirstName;
            private int FollowingCount;
            private int GamesLost;
            private int GamesWon;
            private String Gender;
            /**
             * IsActive and IsFollowing are primitive booleans, so an unset flag reads as false.
             */
            private boolean IsActive;
            private boolean IsFollowing;
            private int JoinedEventCount;
            private Object Language;
            private int LanguageId;
            private String LastName;
            /**
             * The coordinates are doubles that default to 0.0, so an unset position cannot be told
             * apart from the point 0.0, 0.0.
             */
            private double Lattitude;
            private double Longitude;
            private Object MiddleName;
            private int ModifiedBy;
            private String ModifiedDate;
            private int MyFollowersCount;
            private Object Password;
            private String PasswordModifiedDate;
            private String Phone;
            /**
             * A double with no range check; 0.0 is both the default and a value that can be
             * stored.
             */
            private double PlayerRating;
            private Object Role;
            private int RoleId;
            private int SubscriptionTypeIdId;
            private int TotalGames;
            private int TotalInvitationCount;
            /**
             * A primitive int, so a record whose id was never set reports 0.
             */
            private int UserId;
            private String UserImage;
            private String UserName;
            private Object XMLPlayersGame;
            /**
             * The only list field in this record, and its element type is declared; it is null
             * until set and is shared by reference with whoever set or fetched it.
             */
            private List<LstUsersGameBean> lstUsersGame;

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

            public Object getCountry() {
                return Country;
            }

            public void setCountry(Object Country) {
                this.Country = Country;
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

            public int getEventParticipationCount() {
                return EventParticipationCount;
            }

            public void setEventParticipationCount(int EventParticipationCount) {
                this.EventParticipationCount = EventParticipationCount;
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

            public int getFollowingCount() {
                return FollowingCount;
            }

            public void setFollowingCount(int FollowingCount) {
                this.FollowingCount = FollowingCount;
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

            /**
             * The getter name is is followed by the field name IsActive, which JavaBeans
             * introspection reads as the property isActive, the same property that setIsActive
             * writes.
             */
            public boolean isIsActive() {
                return IsActive;
            }

            public void setIsActive(boolean IsActive) {
                this.IsActive = IsActive;
            }

            public boolean isIsFollowing() {
                return IsFollowing;
            }

            public void setIsFollowing(boolean IsFollowing) {
                this.IsFollowing = IsFollowing;
            }

            public int getJoinedEventCount() {
                return JoinedEventCount;
            }

            public void setJoinedEventCount(int JoinedEventCount) {
                this.JoinedEventCount = JoinedEventCount;
            }

            public Object getLanguage() {
                return Language;
            }

            public void setLanguage(Object Language) {
                this.Language = Language;
            }

            public int getLanguageId() {
                return LanguageId;
            }

            public void setLanguageId(int LanguageId) {
                this.LanguageId = LanguageId;
            }

            public String getLastName() {
                return LastName;
            }

            public void setLastName(String LastName) {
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

            public int getMyFollowersCount() {
                return MyFollowersCount;
            }

            public void setMyFollowersCount(int MyFollowersCount) {
                this.MyFollowersCount = MyFollowersCount;
            }

            public Object getPassword() {
                return Password;
            }

            public void setPassword(Object Password) {
                this.Password = Password;
            }

            public String getPasswordModifiedDate() {
                return PasswordModifiedDate;
            }

            public void setPasswordModifiedDate(String PasswordModifiedDate) {
                this.PasswordModifiedDate = PasswordModifiedDate;
            }

            public String getPhone() {
                return Phone;
            }

            public void setPhone(String Phone) {
                this.Phone = Phone;
            }

            public double getPlayerRating() {
                return PlayerRating;
            }

            public void setPlayerRating(double PlayerRating) {
                this.PlayerRating = PlayerRating;
            }

            public Object getRole() {
                return Role;
            }

            public void setRole(Object Role) {
                this.Role = Role;
            }

            public int getRoleId() {
                return RoleId;
            }

            public void setRoleId(int RoleId) {
                this.RoleId = RoleId;
            }

            public int getSubscriptionTypeIdId() {
                return SubscriptionTypeIdId;
            }

            public void setSubscriptionTypeIdId(int SubscriptionTypeIdId) {
                this.SubscriptionTypeIdId = SubscriptionTypeIdId;
            }

            public int getTotalGames() {
                return TotalGames;
            }

            public void setTotalGames(int TotalGames) {
                this.TotalGames = TotalGames;
            }

            public int getTotalInvitationCount() {
                return TotalInvitationCount;
            }

            public void setTotalInvitationCount(int TotalInvitationCount) {
                this.TotalInvitationCount = TotalInvitationCount;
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

            /**
             * Returns the same list instance that was set, so adding or removing entries through
             * it changes this record.
             */
            public List<LstUsersGameBean> getLstUsersGame() {
                return lstUsersGame;
            }

            public void setLstUsersGame(List<LstUsersGameBean> lstUsersGame) {
                this.lstUsersGame = lstUsersGame;
            }

            /**
             * Entry in lstUsersGame made of three String fields and three int fields, all plain
             * stored values; the ints default to 0 and the strings to null.
             */
            public static class LstUsersGameBean implements Serializable {
                /**
                 * Game : string
                 * GameId : 0
                 * GameImage : string
                 * GamePosition : string
                 * Id : 0
                 * PositionId : 0
                 */

                private String Game;
                /**
                 * GameId, Id and PositionId are primitive ints, so a value of 0 may mean either
                 * never set or a real zero.
                 */
                private int GameId;
                private String GameImage;
                private String GamePosition;
                private int Id;
                private int PositionId;

                public String getGame() {
                    return Game;
                }

                public void setGame(String Game) {
                    this.Game = Game;
                }

                public int getGameId() {
                    return GameId;
                }

                public void setGameId(int GameId) {
                    this.GameId = GameId;
                }

                public String getGameImage() {
                    return GameImage;
                }

                public void setGameImage(String GameImage) {
                    this.GameImage = GameImage;
                }

                public String getGamePosition() {
                    return GamePosition;
                }

                public void setGamePosition(String GamePosition) {
                    this.GamePosition = GamePosition;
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

                /**
                 * Like every setter in the tree, it stores the argument unchanged and returns
                 * nothing.
                 */
                public void setPositionId(int PositionId) {
                    this.PositionId = PositionId;
                }
            }
        }
    }
}
