/*
 * Holds the reply to accepting an event invitation as nested beans: the outer object wraps one
 * AcceptEventInvitationResultBean, which carries a Result flag, an ErrorDetailBean and a DataBean
 * with the invitation's values. Every setter stores its argument as given, and every getter
 * returns the stored value or reference, with no checks, copies or derived state. Until a setter
 * runs, reference fields read null, ints 0 and booleans false. A caller reaching
 * getAcceptEventInvitationResult().getData() must therefore check each level for null, or the
 * chained call throws a NullPointerException.
 */
package com.ixvalio.webservice.entities;

public class AcceptInvitationResponse {

    /**
     * Null until setAcceptEventInvitationResult is called; nothing in this class creates the
     * nested result.
     */
    private AcceptEventInvitationResultBean AcceptEventInvitationResult;

    public AcceptEventInvitationResultBean getAcceptEventInvitationResult() {
        return AcceptEventInvitationResult;
    }

    public void setAcceptEventInvitationResult(AcceptEventInvitationResultBean AcceptEventInvitationResult) {
        this.AcceptEventInvitationResult = AcceptEventInvitationResult;
    }

    /**
     * Static nested, so it can be constructed without an outer instance and then handed to the
     * outer setter.
     */
    public static class AcceptEventInvitationResultBean {

        private DataBean Data;
        private ErrorDetailBean ErrorDetail;
        /**
         * Reads false when never set, so an unset flag looks the same as an explicit false;
         * nothing here ties it to whether ErrorDetail or Data is present.
         */
        private boolean Result;

        /**
         * Returns the held reference itself, so changes made through the returned bean show up in
         * this result.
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
         * Each field is set on its own and none is computed from another, so IsAccepted and
         * IsActive, for example, can hold any combination.
         */
        public static class DataBean {

            private int CreatedBy;
            /**
             * CreatedDate and ModifiedDate stay raw strings; nothing here parses, compares or
             * orders them.
             */
            private String CreatedDate;
            private int EventId;
            /**
             * EventName and ReceiverName are typed Object, so any value can be stored and callers
             * must cast or use toString on what comes back.
             */
            private Object EventName;
            private int InvitationId;
            private boolean IsAccepted;
            private boolean IsActive;
            private int ModifiedBy;
            private String ModifiedDate;
            private int ReceiverId;
            private Object ReceiverName;
            private int SenderId;
            /**
             * Accessors for this field keep the double underscore: get__type and set__type.
             */
            private String __type;

            public String get__type() {
                return __type;
            }

            public void set__type(String __type) {
                this.__type = __type;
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

            public int getEventId() {
                return EventId;
            }

            public void setEventId(int EventId) {
                this.EventId = EventId;
            }

            public Object getEventName() {
                return EventName;
            }

            public void setEventName(Object EventName) {
                this.EventName = EventName;
            }

            public int getInvitationId() {
                return InvitationId;
            }

            public void setInvitationId(int InvitationId) {
                this.InvitationId = InvitationId;
            }

            /**
             * Boolean getters put is in front of the field name, giving isIsAccepted and
             * isIsActive.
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

            public int getReceiverId() {
                return ReceiverId;
            }

            public void setReceiverId(int ReceiverId) {
                this.ReceiverId = ReceiverId;
            }

            public Object getReceiverName() {
                return ReceiverName;
            }

            public void setReceiverName(Object ReceiverName) {
                this.ReceiverName = ReceiverName;
            }

            public int getSenderId() {
                return SenderId;
            }

            public void setSenderId(int SenderId) {
                this.SenderId = SenderId;
            }
        }

        /**
         * A distinct type from the ErrorDetailBean classes in the other response classes: same
         * shape, but an instance of one cannot be assigned where another is expected.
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
