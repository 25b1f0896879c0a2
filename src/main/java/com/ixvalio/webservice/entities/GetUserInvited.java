/*
 * Models a second nested response tree laid out like GetUserDetailsResponse. GetUserInvited wraps
 * a GetInvitedUsersResultBean holding a success flag, an ErrorDetailBean and a list of DataBean
 * records. Each class is a mutable Serializable holder whose getters return what the matching
 * setter stored, by reference and without checks. Its DataBean declares the same forty properties
 * as the other file's DataBean, but several have different types. The two record classes are
 * unrelated types, so moving a record from one to the other means copying each property and
 * converting where the types differ.
 */
package com.ixvalio.webservice.entities;

import java.io.Serializable;
import java.util.List;

/**
 * Single-property wrapper whose GetInvitedUsersResult is null on a new instance.
 */
public class GetUserInvited implements Serializable {

    private GetInvitedUsersResultBean GetInvitedUsersResult;

    /**
     * Returns the stored bean itself, so the caller shares it with this object.
     */
    public GetInvitedUsersResultBean getGetInvitedUsersResult() {
        return GetInvitedUsersResult;
    }

    public void setGetInvitedUsersResult(GetInvitedUsersResultBean GetInvitedUsersResult) {
        this.GetInvitedUsersResult = GetInvitedUsersResult;
    }

    /**
     * Same shape as GetUserResultBean but a distinct type: its nested ErrorDetailBean and DataBean
     * are separate classes from the ones in GetUserDetailsResponse, even though they share names.
     */
    public static class GetInvitedUsersResultBean implements Serializable {

        private ErrorDetailBean ErrorDetail;
        /**
         * Primitive flag that defaults to false, so an unset value reads the same as an explicit
         * false.
         */
        private boolean Result;
        /**
         * Holds this class's own DataBean records only; it is null until set and is shared by
         * reference with whoever passed or fetched it.
         */
        private List<DataBean> Data;

        public ErrorDetailBean getErrorDetail() {
            return ErrorDetail;
        }

        public void setErrorDetail(ErrorDetailBean ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        /**
         * The is prefix makes this boolean the JavaBeans property result.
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
         * No null or content check is made; the given list becomes this bean's list.
         */
        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * Serializable, so a non-null ErrorDetail does not block serializing the result. Both
         * strings may be null.
         */
        public static class ErrorDetailBean implements Serializable{
            /**
             * ErrorDetails : string
             * ErrorMessage : string
             */

            private String ErrorDetails;
            private String ErrorMessage;

            /**
             * Returns the stored string, or null if setErrorDetails was never called.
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

        /**
         * Record whose forty fields are each read and written by one getter and one setter with no
         * logic; defaults are 0 for ints, false for booleans and null for every reference.
         */
        public static class DataBean implements Serializable {

            private String __type;
            /**
             * Address is Object here, unlike the String Address in GetUserDetailsResponse, and
             * DOB, FacebookId and Gender are Object here as well, so readers must check the
             * runtime type before treating any of them as text.
             */
            private Object Address;
            private Object Country;
            private int CreatedBy;
            /**
             * The date fields are still Strings with no parsing, so their format is whatever was
             * set.
             */
            private String CreatedDate;
            private Object DOB;
            private String EmailId;
            /**
             * The counters are independent ints, as in the other record type, and negative values
             * are kept as given.
             */
            private int EventParticipationCount;
            private Object FacebookId;
            private String FirstName;
            private int FollowingCount;
            private int GamesLost;
            private int GamesWon;
            private Object Gender;
            /**
             * IsActive and IsFollowing are primitive, so unset flags read as false.
             */
            private boolean IsActive;
            private boolean IsFollowing;
            private int JoinedEventCount;
            private Object Language;
            private int LanguageId;
            private String LastName;
            /**
             * The coordinates are int here, while the other DataBean uses double; copying a
             * fractional value into these setters needs an explicit cast that drops the fraction,
             * so 12.97 becomes 12.
             */
            private int Lattitude;
            private int Longitude;
            private Object MiddleName;
            private int ModifiedBy;
            private String ModifiedDate;
            private int MyFollowersCount;
            private Object Password;
            private String PasswordModifiedDate;
            private String Phone;
            /**
             * PlayerRating is also int here, so a rating of 4.5 from the other record type needs a
             * cast and becomes 4.
             */
            private int PlayerRating;
            private Object Role;
            private int RoleId;
            private int SubscriptionTypeIdId;
            private int TotalGames;
            private int TotalInvitationCount;
            private int UserId;
            private String UserImage;
            private String UserName;
            /**
             * For Java serialization of the record to succeed, this field and the other Object
             * fields (Address, Country, DOB, FacebookId, Gender, Language, MiddleName, Password,
             * Role) must hold Serializable values, and so must the elements of lstUsersGame.
             */
            private Object XMLPlayersGame;
            /**
             * Wildcard list: elements come back as Object, so readers must cast each one, and the
             * setter accepts a list of any element type.
             */
            private List<?> lstUsersGame;

            public String get__type() {
                return __type;
            }

            public void set__type(String __type) {
                this.__type = __type;
            }

            public Object getAddress() {
                return Address;
            }

            public void setAddress(Object Address) {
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

            public Object getDOB() {
                return DOB;
            }

            public void setDOB(Object DOB) {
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

            public Object getGender() {
                return Gender;
            }

            public void setGender(Object Gender) {
                this.Gender = Gender;
            }

            /**
             * Named isIsActive, so JavaBeans introspection exposes it as the property isActive,
             * matching setIsActive.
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

            /**
             * Returns an int; a caller that needs a double gets a widened whole number, so 12
             * becomes 12.0.
             */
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

            public int getPlayerRating() {
                return PlayerRating;
            }

            public void setPlayerRating(int PlayerRating) {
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
             * Returns the stored wildcard list by reference; through this type nothing but null
             * can be added to it, but removals still change this record.
             */
            public List<?> getLstUsersGame() {
                return lstUsersGame;
            }

            /**
             * Stores the given list, null included, without copying it.
             */
            public void setLstUsersGame(List<?> lstUsersGame) {
                this.lstUsersGame = lstUsersGame;
            }
        }
    }
}
