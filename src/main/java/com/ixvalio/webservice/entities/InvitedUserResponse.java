/*
 * Holds an invited-users result as plain mutable beans: InvitedUserResponse wraps one
 * GetInvitedUsersResultBean, which carries a success flag, an optional error pair and a list of
 * DataBean user records. Its shape follows the user lookup classes, but this DataBean is not
 * Serializable and several same-named fields have different types. Values are only stored and
 * returned, with nothing computed, copied or validated. Every reference field stays null until its
 * setter runs.
 */
package com.ixvalio.webservice.entities;

import java.util.List;

public class InvitedUserResponse {

    /**
     * Null until setGetInvitedUsersResult is called, so readers must check it before reaching the
     * nested Result or Data.
     */
    private GetInvitedUsersResultBean GetInvitedUsersResult;

    public GetInvitedUsersResultBean getGetInvitedUsersResult() {
        return GetInvitedUsersResult;
    }

    public void setGetInvitedUsersResult(GetInvitedUsersResultBean GetInvitedUsersResult) {
        this.GetInvitedUsersResult = GetInvitedUsersResult;
    }

    public static class GetInvitedUsersResultBean {

        private ErrorDetailBean ErrorDetail;
        /**
         * Defaults to false, so an envelope that was never filled reads as a failure.
         */
        private boolean Result;
        /**
         * Stored as the exact list passed in, and null and empty are distinct states. Later
         * changes to the caller's list show through getData.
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
         * Its own nested type, distinct from the identically shaped error classes in the user and
         * wallet responses. Values must be copied field by field to move between them.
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
         * Unlike the user response's DataBean, this class does not implement Serializable and
         * names no game entry type for its list.
         */
        public static class DataBean {

            /**
             * String fields such as FirstName, LastName, EmailId and UserName start null and
             * accept any text, including empty.
             */
            private String FirstName;
            private int GamesLost;
            private String EmailId;
            private String CreatedDate;
            /**
             * DOB is Object here but String in the user DataBean, and Address, Gender, Phone and
             * FacebookId are likewise Object here. Reading any of them as text needs a type check
             * before a cast.
             */
            private Object DOB;
            private int LanguageId;
            private int CreatedBy;
            private int GamesWon;
            private int RoleId;
            private String ModifiedDate;
            private int FollowingCount;
            private String LastName;
            /**
             * Primitive boolean like IsActive, so false is both the default and a real value.
             */
            private boolean IsFollowing;
            private Object Country;
            private Object MiddleName;
            private int JoinedEventCount;
            private int TotalInvitationCount;
            private String UserImage;
            private Object Address;
            private Object Gender;
            private Object Phone;
            private boolean IsActive;
            private String __type;
            private Object FacebookId;
            /**
             * Defaults to 0 when unset. Nothing here checks that it is positive or unique across
             * the Data list.
             */
            private int UserId;
            private Object Language;
            private Object Role;
            /**
             * Lattitude, Longitude and PlayerRating are primitive ints in this class, so each
             * reads 0 when unset, cannot be null and holds no fraction.
             */
            private int Lattitude;
            private Object Password;
            private int SubscriptionTypeIdId;
            private String PasswordModifiedDate;
            private int Longitude;
            private int ModifiedBy;
            private int MyFollowersCount;
            private String UserName;
            /**
             * Wildcard list: elements come back only as Object, and nothing but null can be added
             * through this reference. A caller must know or test the element type.
             */
            private List<?> lstUsersGame;
            private int EventParticipationCount;
            private int PlayerRating;
            private int TotalGames;
            private Object XMLPlayersGame;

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

            public String getEmailId() {
                return EmailId;
            }

            public void setEmailId(String EmailId) {
                this.EmailId = EmailId;
            }

            public String getCreatedDate() {
                return CreatedDate;
            }

            public void setCreatedDate(String CreatedDate) {
                this.CreatedDate = CreatedDate;
            }

            /**
             * Returns the stored object as is, including null, with no conversion to a date.
             */
            public Object getDOB() {
                return DOB;
            }

            /**
             * Accepts any object, so a String, another type or null may be stored, and readers
             * must handle each case.
             */
            public void setDOB(Object DOB) {
                this.DOB = DOB;
            }

            public int getLanguageId() {
                return LanguageId;
            }

            public void setLanguageId(int LanguageId) {
                this.LanguageId = LanguageId;
            }

            public int getCreatedBy() {
                return CreatedBy;
            }

            public void setCreatedBy(int CreatedBy) {
                this.CreatedBy = CreatedBy;
            }

            public int getGamesWon() {
                return GamesWon;
            }

            public void setGamesWon(int GamesWon) {
                this.GamesWon = GamesWon;
            }

            public int getRoleId() {
                return RoleId;
            }

            public void setRoleId(int RoleId) {
                this.RoleId = RoleId;
            }

            public String getModifiedDate() {
                return ModifiedDate;
            }

            public void setModifiedDate(String ModifiedDate) {
                this.ModifiedDate = ModifiedDate;
            }

            public int getFollowingCount() {
                return FollowingCount;
            }

            public void setFollowingCount(int FollowingCount) {
                this.FollowingCount = FollowingCount;
            }

            public String getLastName() {
                return LastName;
            }

            public void setLastName(String LastName) {
                this.LastName = LastName;
            }

            /**
             * False when never set, so an unfilled record reads as not following.
             */
            public boolean isIsFollowing() {
                return IsFollowing;
            }

            public void setIsFollowing(boolean IsFollowing) {
                this.IsFollowing = IsFollowing;
            }

            public Object getCountry() {
                return Country;
            }

            public void setCountry(Object Country) {
                this.Country = Country;
            }

            public Object getMiddleName() {
                return MiddleName;
            }

            public void setMiddleName(Object MiddleName) {
                this.MiddleName = MiddleName;
            }

            public int getJoinedEventCount() {
                return JoinedEventCount;
            }

            public void setJoinedEventCount(int JoinedEventCount) {
                this.JoinedEventCount = JoinedEventCount;
            }

            public int getTotalInvitationCount() {
                return TotalInvitationCount;
            }

            public void setTotalInvitationCount(int TotalInvitationCount) {
                this.TotalInvitationCount = TotalInvitationCount;
            }

            public String getUserImage() {
                return UserImage;
            }

            public void setUserImage(String UserImage) {
                this.UserImage = UserImage;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
                this.Address = Address;
            }

            public Object getGender() {
                return Gender;
            }

            public void setGender(Object Gender) {
                this.Gender = Gender;
            }

            public Object getPhone() {
                return Phone;
            }

            public void setPhone(Object Phone) {
                this.Phone = Phone;
            }

            public boolean isIsActive() {
                return IsActive;
            }

            public void setIsActive(boolean IsActive) {
                this.IsActive = IsActive;
            }

            public String get__type() {
                return __type;
            }

            public void set__type(String __type) {
                this.__type = __type;
            }

            public Object getFacebookId() {
                return FacebookId;
            }

            public void setFacebookId(Object FacebookId) {
                this.FacebookId = FacebookId;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public Object getLanguage() {
                return Language;
            }

            public void setLanguage(Object Language) {
                this.Language = Language;
            }

            public Object getRole() {
                return Role;
            }

            public void setRole(Object Role) {
                this.Role = Role;
            }

            /**
             * A latitude of exactly 0 cannot be told apart from one that was never set.
             */
            public int getLattitude() {
                return Lattitude;
            }

            public void setLattitude(int Lattitude) {
                this.Lattitude = Lattitude;
            }

            public Object getPassword() {
                return Password;
            }

            public void setPassword(Object Password) {
                this.Password = Password;
            }

            public int getSubscriptionTypeIdId() {
                return SubscriptionTypeIdId;
            }

            public void setSubscriptionTypeIdId(int SubscriptionTypeIdId) {
                this.SubscriptionTypeIdId = SubscriptionTypeIdId;
            }

            public String getPasswordModifiedDate() {
                return PasswordModifiedDate;
            }

            public void setPasswordModifiedDate(String PasswordModifiedDate) {
                this.PasswordModifiedDate = PasswordModifiedDate;
            }

            public int getLongitude() {
                return Longitude;
            }

            public void setLongitude(int Longitude) {
                this.Longitude = Longitude;
            }

            public int getModifiedBy() {
                return ModifiedBy;
            }

            public void setModifiedBy(int ModifiedBy) {
                this.ModifiedBy = ModifiedBy;
            }

            public int getMyFollowersCount() {
                return MyFollowersCount;
            }

            public void setMyFollowersCount(int MyFollowersCount) {
                this.MyFollowersCount = MyFollowersCount;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            /**
             * Returns the stored list itself, not a copy, so changes made through it alter this
             * record.
             */
            public List<?> getLstUsersGame() {
                return lstUsersGame;
            }

            /**
             * Accepts a list of any element type and keeps the reference as given.
             */
            public void setLstUsersGame(List<?> lstUsersGame) {
                this.lstUsersGame = lstUsersGame;
            }

            public int getEventParticipationCount() {
                return EventParticipationCount;
            }

            public void setEventParticipationCount(int EventParticipationCount) {
                this.EventParticipationCount = EventParticipationCount;
            }

            /**
             * Cannot return null, unlike the Float rating in the user DataBean; an unset rating
             * reads 0.
             */
            public int getPlayerRating() {
                return PlayerRating;
            }

            public void setPlayerRating(int PlayerRating) {
                this.PlayerRating = PlayerRating;
            }

            public int getTotalGames() {
                return TotalGames;
            }

            public void setTotalGames(int TotalGames) {
                this.TotalGames = TotalGames;
            }

            /**
             * Object-typed like Country, Language, Role and Password, so callers must check the
             * runtime type before use.
             */
            public Object getXMLPlayersGame() {
                return XMLPlayersGame;
            }

            public void setXMLPlayersGame(Object XMLPlayersGame) {
                this.XMLPlayersGame = XMLPlayersGame;
            }
        }
    }
}
