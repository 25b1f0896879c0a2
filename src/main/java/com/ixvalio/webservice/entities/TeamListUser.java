/*
 * Models a team-list result as a tree of plain mutable holders: the outer object wraps one result
 * bean with a success flag, an error bean and a list of team beans, and each team carries a list
 * of player beans that may each carry a role bean. No method computes or checks anything; every
 * getter returns its field as stored and every setter replaces it, so lists and nested objects
 * stay shared with whoever set them. Every type here implements Serializable with no
 * serialVersionUID, so Java derives one from the class structure and many structural changes alter
 * it.
 */
package com.ixvalio.webservice.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Starts with GetTeamListResult null, and it stays null until the setter runs, so code walking
 * down to teams and players has to check it first.
 */
public class TeamListUser implements Serializable {

    private GetTeamListResultBean GetTeamListResult;

    /**
     * Returns the stored bean itself, so edits made through it change this object.
     */
    public GetTeamListResultBean getGetTeamListResult() {
        return GetTeamListResult;
    }

    /**
     * Replaces the whole result bean; the previous one is dropped from this object, not modified.
     */
    public void setGetTeamListResult(GetTeamListResultBean GetTeamListResult) {
        this.GetTeamListResult = GetTeamListResult;
    }

    /**
     * Serializable, like its enclosing class, so a TeamListUser with this field set serializes.
     */
    public static class GetTeamListResultBean implements Serializable {

        /**
         * Null unless set; nothing ties it to Result, so a bean can hold Result true together with
         * an ErrorDetail, or false with none.
         */
        private ErrorDetailBean ErrorDetail;
        /**
         * A new instance reads false here, so an unset flag cannot be told apart from an explicit
         * false.
         */
        private boolean Result;
        /**
         * Null until set, which is not the same as an empty list, so code iterating it must handle
         * both; Java serialization also needs the stored List implementation to be serializable.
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
         * Hands back the list itself rather than a copy; adding or removing teams through it
         * changes this bean.
         */
        public List<DataBean> getData() {
            return Data;
        }

        /**
         * Keeps the caller's list by reference, so later changes the caller makes to it show up
         * here.
         */
        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * One team entry; being a static nested class it holds no reference to a
         * GetTeamListResultBean, so it can be built and serialized on its own.
         */
        public static class DataBean implements Serializable {

            /**
             * Kept as an ordinary string; nothing in this class interprets its value.
             */
            private String __type;
            private String Description;
            /**
             * Game and GameId are stored independently; nothing keeps the name and the number in
             * step.
             */
            private String Game;
            private int GameId;
            private boolean IsFollowing;
            private int TeamId;
            private String TeamImageURL;
            private String TeamName;
            private int TeamOwnerID;
            /**
             * These Object-typed fields, like lstTeam below, take any value without a type check;
             * serializing a team fails with NotSerializableException if one holds a
             * non-serializable object, while null passes.
             */
            private Object lstAllPlayers;
            private Object lstGame;
            private Object lstPlayerIds;

            /**
             * TeamRating is declared below its accessors, which Java allows; it reads 0 until set.
             */
            public int getTeamRating() {
                return TeamRating;
            }

            public void setTeamRating(int teamRating) {
                TeamRating = teamRating;
            }

            private int TeamRating;

            private Object lstTeam;
            /**
             * Unlike the Object-typed lst fields, this one is a typed player list; it is null
             * until set.
             */
            private List<LstTeamPlayersBean> lstTeamPlayers;

            public String get__type() {
                return __type;
            }

            public void set__type(String __type) {
                this.__type = __type;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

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

            /**
             * TeamOwnerID is a plain int defaulting to 0; no check links it to the UserId of any
             * player in lstTeamPlayers.
             */
            public int getTeamOwnerID() {
                return TeamOwnerID;
            }

            public void setTeamOwnerID(int teamOwnerID) {
                TeamOwnerID = teamOwnerID;
            }

            /**
             * This pair and isIsFollowing/setIsFollowing below read and write the same IsFollowing
             * field, so a write through either shows through both; JavaBeans introspection sees
             * them as two properties, following and isFollowing.
             */
            public boolean isFollowing() {
                return IsFollowing;
            }

            public void setFollowing(boolean following) {
                IsFollowing = following;
            }

            public boolean isIsFollowing() {
                return IsFollowing;
            }

            public void setIsFollowing(boolean IsFollowing) {
                this.IsFollowing = IsFollowing;
            }

            public int getTeamId() {
                return TeamId;
            }

            public void setTeamId(int TeamId) {
                this.TeamId = TeamId;
            }

            public String getTeamImageURL() {
                return TeamImageURL;
            }

            public void setTeamImageURL(String TeamImageURL) {
                this.TeamImageURL = TeamImageURL;
            }

            public String getTeamName() {
                return TeamName;
            }

            public void setTeamName(String TeamName) {
                this.TeamName = TeamName;
            }

            public Object getLstAllPlayers() {
                return lstAllPlayers;
            }

            public void setLstAllPlayers(Object lstAllPlayers) {
                this.lstAllPlayers = lstAllPlayers;
            }

            public Object getLstGame() {
                return lstGame;
            }

            public void setLstGame(Object lstGame) {
                this.lstGame = lstGame;
            }

            public Object getLstPlayerIds() {
                return lstPlayerIds;
            }

            public void setLstPlayerIds(Object lstPlayerIds) {
                this.lstPlayerIds = lstPlayerIds;
            }

            public Object getLstTeam() {
                return lstTeam;
            }

            public void setLstTeam(Object lstTeam) {
                this.lstTeam = lstTeam;
            }

            public List<LstTeamPlayersBean> getLstTeamPlayers() {
                return lstTeamPlayers;
            }

            /**
             * Stores the reference as given; passing null leaves the team with no list at all
             * rather than an empty one.
             */
            public void setLstTeamPlayers(List<LstTeamPlayersBean> lstTeamPlayers) {
                this.lstTeamPlayers = lstTeamPlayers;
            }

            /**
             * One player in a team; static and serializable like the team type, holding only data,
             * with each field null, 0 or false until its setter runs.
             */
            public static class LstTeamPlayersBean implements Serializable {

                /**
                 * Address, ClientIPAddress, ClientMachineName and the other Object-typed fields
                 * accept any value; each must be null or serializable for the player to serialize,
                 * and readers must cast what they get.
                 */
                private Object Address;
                private Object ClientIPAddress;
                private Object ClientMachineName;
                /**
                 * DOB and LastLoginTime are raw strings; no parsing or format check happens here.
                 */
                private String DOB;
                private String EmailId;
                private Object FacebookId;
                private String FirstName;
                /**
                 * GamesLost, GamesWon and TotalGames are set separately; nothing derives
                 * TotalGames from the other two or checks that, say, 3 lost and 5 won give 8.
                 */
                private int GamesLost;
                private int GamesWon;
                private String Gender;
                private boolean IsActive;
                private boolean IsRatedByMe;
                /**
                 * LanguageId is a bare int; no range or lookup is applied to it here.
                 */
                private int LanguageId;
                private String LastLoginTime;
                private String LastName;
                /**
                 * Lattitude and Longitude are ints, so only whole numbers fit; a fractional value
                 * has to be converted by the caller before the setter can take it.
                 */
                private int Lattitude;
                private int Longitude;
                private Object MiddleName;
                private Object Password;
                private Object PasswordModificationDate;
                private String Phone;
                /**
                 * PlayerRating and PlayerScore are independent ints that default to 0; neither is
                 * computed from the game counts.
                 */
                private int PlayerRating;
                private int PlayerScore;
                /**
                 * Null until set; the player's int RoleId is a separate field and is never
                 * compared with the Object RoleId inside this bean.
                 */
                private RoleDetailsBean RoleDetails;
                private int RoleId;
                private int ScoreId;
                private int TotalGames;
                /**
                 * UserId and id are two distinct ints with their own accessors; nothing here keeps
                 * them equal.
                 */
                private int UserId;
                private Object UserImage;
                private String UserName;
                private Object XMLPlayersGame;
                private int id;
                /**
                 * Wildcard list: readers get elements only as Object and can add nothing but null
                 * through this type, while the setter accepts a list of any element type.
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

                public Object getFacebookId() {
                    return FacebookId;
                }

                public void setFacebookId(Object FacebookId) {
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

                /**
                 * The accessor names repeat the field name literally, so JavaBeans sees a property
                 * called isActive; isIsRatedByMe follows the same pattern.
                 */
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

                public String getLastName() {
                    return LastName;
                }

                public void setLastName(String LastName) {
                    this.LastName = LastName;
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

                public Object getMiddleName() {
                    return MiddleName;
                }

                public void setMiddleName(Object MiddleName) {
                    this.MiddleName = MiddleName;
                }

                public Object getPassword() {
                    return Password;
                }

                public void setPassword(Object Password) {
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

                public Object getUserImage() {
                    return UserImage;
                }

                public void setUserImage(Object UserImage) {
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
                 * Reads the lowercase id field, not UserId.
                 */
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
                 * Serializable, like the enclosing player type, so a player whose RoleDetails is
                 * set serializes.
                 */
                public static class RoleDetailsBean implements Serializable {

                    /**
                     * All three fields are Object, so RoleId here can hold any type, unlike the
                     * player's int RoleId; each must be null or serializable for a player carrying
                     * this bean to serialize.
                     */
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

                    public void setRoleId(Object RoleId) {
                        this.RoleId = RoleId;
                    }
                }
            }
        }

        /**
         * This error type is serializable; the other response wrappers declare their own
         * copies, so they are not interchangeable.
         */
        public static class ErrorDetailBean implements Serializable  {

            /**
             * ErrorDetails and ErrorMessage are independent strings; either may be null, and
             * neither is filled from the other.
             */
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
    }
}
