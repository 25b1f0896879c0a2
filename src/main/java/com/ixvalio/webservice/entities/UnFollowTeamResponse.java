/*
 * Wraps one result bean with an untyped Data value, a success flag and an error bean of two
 * strings; the accessors do nothing but read and replace those fields, so nothing is validated or
 * derived.
 */
package com.ixvalio.webservice.entities;

public class UnFollowTeamResponse {

    private UnFollowTeamResultBean UnFollowTeamResult;

    public UnFollowTeamResultBean getUnFollowTeamResult() {
        return UnFollowTeamResult;
    }

    public void setUnFollowTeamResult(UnFollowTeamResultBean UnFollowTeamResult) {
        this.UnFollowTeamResult = UnFollowTeamResult;
    }

    public static class UnFollowTeamResultBean {

        /**
         * Holds any object or null; nothing in this class constrains what is stored.
         */
        private Object Data;
        private ErrorDetailBean ErrorDetail;
        /**
         * False on a new instance, so an unset flag reads the same as a reported false, and
         * nothing ties it to ErrorDetail.
         */
        private boolean Result;

        public Object getData() {
            return Data;
        }

        public void setData(Object Data) {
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
         * Its two strings are independent and may each be null.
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
