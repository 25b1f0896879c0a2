/*
 * Holds the reply to a profile-update call as nested mutable beans: a wrapper, then a result bean
 * with a flag, an error bean and a data bean. The data bean holds account-level values plus a
 * UserDetailsBean, which in turn holds a RoleDetailsBean and a list of LstUsersGameBean entries.
 * No method computes, validates or copies anything. Values set on one level never update another,
 * so fields that repeat an id across levels can disagree. Reference fields start null, ints at 0,
 * doubles at 0.0 and booleans false.
 */
package com.ixvalio.webservice.entities;

import java.util.List;

public class EditProfileResponse {

    /**
     * This field is null until set, so getUpdateUserProfileResult().getData() throws a
     * NullPointerException on a bean that was never filled.
     */
    private UpdateUserProfileResultBean UpdateUserProfileResult;

    public UpdateUserProfileResultBean getUpdateUserProfileResult() {
        return UpdateUserProfileResult;
    }

    public void setUpdateUserProfileResult(UpdateUserProfileResultBean UpdateUserProfileResult) {
        this.UpdateUserProfileResult = UpdateUserProfileResult;
    }

    /**
     * This nested class has the same shape as the result beans in the other response classes but
     * is its own type. Code handling one cannot take another without a separate overload or
     * mapping.
     */
    public static class UpdateUserProfileResultBean {

        private DataBean Data;
        private ErrorDetailBean ErrorDetail;
        /**
         * This flag defaults to false, so an unset result looks like a failed update. Check
         * ErrorDetail for null before reading its messages.
         */
        private boolean Result;

        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
            this.Data = Data;
        }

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
         * This class carries account-level values around the nested UserDetails. Its Object-typed
         * members accept any runtime type, and nothing here constrains them.
         */
        public static class DataBean {

            private String __type;
            /**
             * AuthToken, NewPassword and password are typed Object. A reader must check the
             * runtime type with instanceof before casting, or a ClassCastException follows.
             */
            private Object AuthToken;
            private boolean IsRemember;
            private Object NewPassword;
            /**
             * UserDetails stays null until set. Every getUserDetails().getX() call needs a null
             * check on this value first.
             */
            private UserDetailsBean UserDetails;
            private String Username;
            /**
             * This Object field password and UserDetailsBean's String field Password are separate
             * fields on separate classes. Setting one never changes the other.
             */
            private Object password;

            public String get__type() {
                return __type;
            }

            public void set__type(String __type) {
                this.__type = __type;
            }

            public Object getAuthToken() {
                return AuthToken;
            }

            public void setAuthToken(Object AuthToken) {
                this.AuthToken = AuthToken;
            }

            /**
             * By the JavaBeans rule, introspection of isIsRemember yields a property called
             * isRemember.
             */
            public boolean isIsRemember() {
                return IsRemember;
            }

            public void setIsRemember(boolean IsRemember) {
                this.IsRemember = IsRemember;
            }

            public Object getNewPassword() {
                return NewPassword;
            }

            public void setNewPassword(Object NewPassword) {
                this.NewPassword = NewPassword;
            }

            public UserDetailsBean getUserDetails() {
                return UserDetails;
            }

            public void setUserDetails(UserDetailsBean UserDetails) {
                this.UserDetails = UserDetails;
            }

            public String getUsername() {
                return Username;
            }

            public void setUsername(String Username) {
                this.Username = Username;
            }

            public Object getPassword() {
                return password;
            }

            public void setPassword(Object password) {
                this.password = password;
            }

            /**
             * This class is a flat holder of user values plus two nested structures, RoleDetails
             * and lstUsersGame. Each setter writes only its own field, so related values such as
             * game counts or role ids are never reconciled here.
             */
            public static class UserDetailsBean {

                private String Address;
                /**
                 * ClientIPAddress and ClientMachineName are typed Object, unlike the other
                 * text-like fields, which are String. Cast them only after checking their type.
                 */
                private Object ClientIPAddress;
                private Object ClientMachineName;
                /**
                 * DOB is held as a raw String with no parsing or format check. LastLoginTime and
                 * PasswordModificationDate are stored the same way, so any date handling is up to
                 * the reader.
                 */
                private String DOB;
                private String EmailId;
                private String FacebookId;
                private String FirstName;
                /**
                 * GamesLost, GamesWon and TotalGames are independent ints. Setting GamesWon to 3
                 * and GamesLost to 2 leaves TotalGames at whatever was last set, or 0 if it was
                 * never set.
                 */
                private int GamesLost;
                private int GamesWon;
                private String Gender;
                private boolean IsActive;
                private boolean IsRatedByMe;
                private int LanguageId;
                private String LastLoginTime;
                private String LastName;
                /**
                 * These doubles default to 0.0. An unset position reads as 0.0, 0.0, which is
                 * itself a valid coordinate pair, so unset and set cannot be told apart.
                 */
                private double Lattitude;
                private double Longitude;
                private String MiddleName;
                private String Password;
                private String PasswordModificationDate;
                private String Phone;
                private int PlayerRating;
                private int PlayerScore;
                /**
                 * RoleDetails is null until set. The RoleId on this class and
                 * RoleDetailsBean.RoleId are separate fields that nothing keeps equal.
                 */
                private RoleDetailsBean RoleDetails;
                private int RoleId;
                private int ScoreId;
                private int TotalGames;
                /**
                 * UserId and id are two separate int fields, each defaulting to 0 and set
                 * independently of the other.
                 */
                private int UserId;
                private String UserImage;
                private String UserName;
                private String XMLPlayersGame;
                private int id;
                /**
                 * This list reference is null until setLstUsersGame runs. An empty list and a null
                 * one are different states that a reader must handle separately.
                 */
                private List<LstUsersGameBean> lstUsersGame;

                public String getAddress() {
                    return Address;
                }

                public void setAddress(String Address) {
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

                /**
                 * By the JavaBeans rule, introspection yields the property isActive for
                 * isIsActive, and isRatedByMe for isIsRatedByMe below.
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

                public String getMiddleName() {
                    return MiddleName;
                }

                public void setMiddleName(String MiddleName) {
                    this.MiddleName = MiddleName;
                }

                public String getPassword() {
                    return Password;
                }

                public void setPassword(String Password) {
                    this.Password = Password;
                }

                public String getPasswordModificationDate() {
                    return PasswordModificationDate;
                }

                public void setPasswordModificationDate(String PasswordModificationDate) {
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

                public String getXMLPlayersGame() {
                    return XMLPlayersGame;
                }

                public void setXMLPlayersGame(String XMLPlayersGame) {
                    this.XMLPlayersGame = XMLPlayersGame;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * This getter returns the stored list itself rather than a copy. Adding or
                 * removing entries through it changes this bean's contents.
                 */
                public List<LstUsersGameBean> getLstUsersGame() {
                    return lstUsersGame;
                }

                /**
                 * This setter keeps the caller's list reference. Later changes made to that list
                 * through any other reference show up here, and a null argument leaves the field
                 * null.
                 */
                public void setLstUsersGame(List<LstUsersGameBean> lstUsersGame) {
                    this.lstUsersGame = lstUsersGame;
                }

                /**
                 * This class holds three role values with no checks. Its RoleId defaults to 0 and
                 * its strings default to null.
                 */
                public static class RoleDetailsBean {

                    private String Role;
                    private String RoleDescription;
                    private int RoleId;

                    public String getRole() {
                        return Role;
                    }

                    public void setRole(String Role) {
                        this.Role = Role;
                    }

                    public String getRoleDescription() {
                        return RoleDescription;
                    }

                    public void setRoleDescription(String RoleDescription) {
                        this.RoleDescription = RoleDescription;
                    }

                    public int getRoleId() {
                        return RoleId;
                    }

                    public void setRoleId(int RoleId) {
                        this.RoleId = RoleId;
                    }
                }

                /**
                 * Each instance is one element of lstUsersGame. Here Game is a String, whereas
                 * CreateTeamResponse's DataBean holds Game as Object, and the two classes are
                 * unrelated.
                 */
                public static class LstUsersGameBean {

                    private String Game;
                    private int GameId;
                    private String GameImage;
                    private String GamePosition;
                    /**
                     * Id, GameId and PositionId are separate ints that default to 0. GamePosition
                     * is a String stored alongside PositionId with no link between the two.
                     */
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

                    public void setPositionId(int PositionId) {
                        this.PositionId = PositionId;
                    }
                }
            }
        }

        /**
         * This class is its own nested type. It is not interchangeable with the ErrorDetailBean
         * classes in the other response classes, although their fields match.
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
    }
}
