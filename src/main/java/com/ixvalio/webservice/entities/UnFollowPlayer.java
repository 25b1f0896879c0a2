/*
 * Wraps one result bean that carries an untyped Data value, a success flag and an error bean of
 * two strings; accessors only read and replace fields, and until set the references are null and
 * Result is false.
 */
package com.ixvalio.webservice.entities;

public class UnFollowPlayer {

    private UnFollowPlayerResultBean UnFollowPlayerResult;

    public UnFollowPlayerResultBean getUnFollowPlayerResult() {
        return UnFollowPlayerResult;
    }

    public void setUnFollowPlayerResult(UnFollowPlayerResultBean UnFollowPlayerResult) {
        this.UnFollowPlayerResult = UnFollowPlayerResult;
    }

    public static class UnFollowPlayerResultBean {

        /**
         * Typed as Object, so any value can be stored and readers must check its runtime type
         * before casting.
         */
        private Object Data;
        private ErrorDetailBean ErrorDetail;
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
         * A class of its own despite matching other error holders field for field, so instances do
         * not convert between them.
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
