/*
 * Holds a user-list reply as a three-level tree of plain getter/setter objects. The outer object
 * wraps one GetUserResultBean, which carries a Result flag, an ErrorDetailBean and a List of
 * DataBean records, one per user. Nothing here parses, converts or validates data: the code that
 * fills the tree calls the setters, and readers walk down through getGetUserResult and then
 * getData. Unset references read as null, unset ints as 0 and unset booleans as false, so a fresh
 * tree cannot be told apart from a reply that carried exactly those values.
 */
package com.ixvalio.webservice.entities;

import java.util.List;

public class GetAllUsersResponse {
	/**
	 * This is the only field. It stays null until setGetUserResult is called, so
	 * getGetUserResult().getData() on a fresh instance throws NullPointerException.
	 */
	private GetUserResultBean GetUserResult;

	public GetUserResultBean getGetUserResult() {
		return GetUserResult;
	}

	public void setGetUserResult(GetUserResultBean GetUserResult) {
		this.GetUserResult = GetUserResult;
	}

	/**
	 * It is static nested, so it can be created on its own as new
	 * GetAllUsersResponse.GetUserResultBean(). Its DataBean and ErrorDetailBean share simple names
	 * with types in GetEventListResponse but are different classes, so code using both must
	 * qualify them.
	 */
	public static class GetUserResultBean {
		private ErrorDetailBean ErrorDetail;
		/**
		 * It is a primitive, so it reads false both when unset and when explicitly set false.
		 * Nothing links it to whether ErrorDetail or Data is filled.
		 */
		private boolean Result;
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
		 * The setter keeps the caller's list itself, not a copy, so adding to or clearing that
		 * list later changes what getData returns. A null argument is stored as given.
		 */
		public void setData(List<DataBean> Data) {
			this.Data = Data;
		}

		/**
		 * Each instance is one user record. Object-typed fields accept any value, so readers must
		 * check the runtime type, for example with instanceof String, before casting.
		 */
		public static class DataBean {
			/**
			 * The leading underscores are part of the name, and get__type and set__type match it.
			 */
			private String __type;
			private Object Address;
			private Object Country;
			private int CreatedBy;
			/**
			 * Dates are kept as raw strings and nothing here parses them. Comparing two
			 * CreatedDate values therefore compares text, and "9" sorts after "10".
			 */
			private String CreatedDate;
			private Object DOB;
			private String EmailId;
			private int EventParticipationCount;
			private Object FacebookId;
			private String FirstName;
			private Object Gender;
			private boolean IsActive;
			private Object Language;
			private int LanguageId;
			private String LastName;
			private Object MiddleName;
			private int ModifiedBy;
			private String ModifiedDate;
			private Object Password;
			private String PasswordModifiedDate;
			private String Phone;
			private Object Role;
			private int RoleId;
			private int SubscriptionTypeIdId;
			private int UserId;
			private String UserImage;
			private Object UserName;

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

			public Object getGender() {
				return Gender;
			}

			public void setGender(Object Gender) {
				this.Gender = Gender;
			}

			/**
			 * The boolean accessor is named isIsActive, so JavaBeans introspection reports the
			 * property as isActive rather than active.
			 */
			public boolean isIsActive() {
				return IsActive;
			}

			public void setIsActive(boolean IsActive) {
				this.IsActive = IsActive;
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

			public Object getUserName() {
				return UserName;
			}

			public void setUserName(Object UserName) {
				this.UserName = UserName;
			}
		}

		/**
		 * Two independent strings, both null until set. A null ErrorDetail on the result and an
		 * ErrorDetailBean whose two strings are null both give a reader no message.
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
