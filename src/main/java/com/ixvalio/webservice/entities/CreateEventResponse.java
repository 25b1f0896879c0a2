/*
 * Holds the reply to creating an event across four nested levels: the outer object wraps a
 * CreateEventResultBean, which holds a Result flag, an ErrorDetailBean and a DataBean with the
 * event's values, and the DataBean in turn holds an ObjFieldBean. Every setter stores its argument
 * as given and every getter returns it unchanged, so no count, slot figure or total is computed
 * anywhere in these classes. Unset references read null, ints 0, floats and doubles 0.0 and
 * booleans false. Reaching the field details means calling
 * getCreateEventResult().getData().getObjField() with a null check at each step.
 */
package com.ixvalio.webservice.entities;

public class CreateEventResponse {

    /**
     * Null until setCreateEventResult is called; nothing in this class creates it.
     */
    private CreateEventResultBean CreateEventResult;

    public CreateEventResultBean getCreateEventResult() {
        return CreateEventResult;
    }

    public void setCreateEventResult(CreateEventResultBean CreateEventResult) {
        this.CreateEventResult = CreateEventResult;
    }

    /**
     * Same three-part layout as the other result beans, with a Result flag that reads false when
     * unset.
     */
    public static class CreateEventResultBean {

        private DataBean Data;
        private ErrorDetailBean ErrorDetail;
        private boolean Result;

        /**
         * Returns the stored reference itself, so changes through it show up in this result.
         */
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
         * Each field is set on its own, so values that look related are never kept in step here;
         * callers must set each one they need.
         */
        public static class DataBean {

            private String Address;
            /**
             * Names and ids are stored as separate members, for example Age and AgeId, GameType
             * and GameTypeId, or EventType and EventTypeId; setting one never updates its partner,
             * so they can disagree.
             */
            private String Age;
            private int AgeId;
            /**
             * Attending, ConfirmedParticipant, MinParticipant, MaxParticipant, OpenSlots and
             * TotalInvitedUsers are independent ints; setting MaxParticipant to 10 and
             * ConfirmedParticipant to 4 leaves OpenSlots at whatever was set, 0 by default, not 6.
             */
            private int Attending;
            private int ConfirmedParticipant;
            private int CreatedBy;
            private String CreatedDate;
            private String Description;
            /**
             * EventBackgroundImage, EventImage, EventType, Field, GameIconURL and TimeDuration are
             * typed Object, so any value is accepted and callers must cast what they read.
             */
            private Object EventBackgroundImage;
            /**
             * EventDate and EventEndingTime are raw strings; nothing here parses them or checks
             * that the ending comes after the date.
             */
            private String EventDate;
            private String EventEndingTime;
            private int EventId;
            private Object EventImage;
            private String EventName;
            private Object EventType;
            private int EventTypeId;
            /**
             * A float holds about seven significant decimal digits, so 0.1f is stored as
             * 0.100000001 and sums of fees carry that rounding.
             */
            private float Fee;
            private Object Field;
            /**
             * FieldAmount is an int, so fractional amounts cannot be stored without converting
             * them first.
             */
            private int FieldAmount;
            /**
             * Stored apart from Field and objField; FieldId here need not match
             * objField.getFieldId(), since no setter copies one into the other.
             */
            private int FieldId;
            private Object GameIconURL;
            private String GameType;
            private int GameTypeId;
            private int InvitationId;
            private boolean IsAccepted;
            private boolean IsActive;
            /**
             * An int, unlike the boolean Is flags around it, so its getter is getIsInvited and it
             * can hold values other than 0 and 1.
             */
            private int IsInvited;
            private boolean IsPublic;
            private boolean IsRatingAllowed;
            /**
             * Lattitude and Longitude are ints here, so they hold whole degrees only, while
             * ObjFieldBean keeps values of the same names as doubles; a value like 12.97 fits only
             * in the nested bean.
             */
            private int Lattitude;
            private int LoggedInUserId;
            private int Longitude;
            private int MaxParticipant;
            private int MinParticipant;
            private int ModifiedBy;
            private String ModifiedDate;
            private int OpenSlots;
            private Object TimeDuration;
            private int TotalInvitedUsers;
            /**
             * Accessors keep the double underscore: get__type and set__type.
             */
            private String __type;
            /**
             * The lst members are typed Object and returned unchanged; getLstFeilds keeps the
             * field's spelling.
             */
            private Object lstAge;
            private Object lstFeilds;
            private Object lstGameType;
            private Object lstParticipants;
            /**
             * The only nested bean inside DataBean; it is null until setObjField runs, so
             * getObjField() needs a null check before use.
             */
            private ObjFieldBean objField;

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

            public String getAge() {
                return Age;
            }

            public void setAge(String Age) {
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

            public Object getEventBackgroundImage() {
                return EventBackgroundImage;
            }

            public void setEventBackgroundImage(Object EventBackgroundImage) {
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

            public float getFee() {
                return Fee;
            }

            public void setFee(float Fee) {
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

            public Object getGameIconURL() {
                return GameIconURL;
            }

            public void setGameIconURL(Object GameIconURL) {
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
             * Boolean getters put is before the field name, giving isIsAccepted, isIsActive,
             * isIsPublic and isIsRatingAllowed.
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

            public int getLattitude() {
                return Lattitude;
            }

            public void setLattitude(int Lattitude) {
                this.Lattitude = Lattitude;
            }

            public int getLoggedInUserId() {
                return LoggedInUserId;
            }

            public void setLoggedInUserId(int LoggedInUserId) {
                this.LoggedInUserId = LoggedInUserId;
            }

            public int getLongitude() {
                return Longitude;
            }

            public void setLongitude(int Longitude) {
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

            public Object getLstParticipants() {
                return lstParticipants;
            }

            public void setLstParticipants(Object lstParticipants) {
                this.lstParticipants = lstParticipants;
            }

            public ObjFieldBean getObjField() {
                return objField;
            }

            public void setObjField(ObjFieldBean objField) {
                this.objField = objField;
            }

            /**
             * Static nested, so it can be built directly as new
             * CreateEventResponse.CreateEventResultBean.DataBean.ObjFieldBean() and then passed to
             * setObjField.
             */
            public static class ObjFieldBean {

                private String FieldAddress;
                private String FieldDescription;
                private int FieldId;
                private String FieldImageURL;
                private String FieldName;
                /**
                 * Doubles here keep fractional coordinates that the int Lattitude and Longitude in
                 * DataBean cannot hold.
                 */
                private double Lattitude;
                private double Longitude;
                /**
                 * An int, so it holds whole numbers only, and nothing links it to DataBean's
                 * FieldAmount or Fee.
                 */
                private int Price;

                public String getFieldAddress() {
                    return FieldAddress;
                }

                public void setFieldAddress(String FieldAddress) {
                    this.FieldAddress = FieldAddress;
                }

                public String getFieldDescription() {
                    return FieldDescription;
                }

                public void setFieldDescription(String FieldDescription) {
                    this.FieldDescription = FieldDescription;
                }

                public int getFieldId() {
                    return FieldId;
                }

                public void setFieldId(int FieldId) {
                    this.FieldId = FieldId;
                }

                public String getFieldImageURL() {
                    return FieldImageURL;
                }

                public void setFieldImageURL(String FieldImageURL) {
                    this.FieldImageURL = FieldImageURL;
                }

                public String getFieldName() {
                    return FieldName;
                }

                public void setFieldName(String FieldName) {
                    this.FieldName = FieldName;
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

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int Price) {
                    this.Price = Price;
                }
            }
        }

        /**
         * A separate type from the same-shaped ErrorDetailBean classes in the other response
         * classes; instances cannot be assigned across them.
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
