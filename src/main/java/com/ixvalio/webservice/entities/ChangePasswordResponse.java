/*
 * Holds the reply to a password reset: the outer object wraps one ResetPasswordResultBean whose
 * Data is a boolean, beside an ErrorDetailBean and a Result flag. Fields are only stored and
 * returned; when unset, both booleans read false and ErrorDetail is null.
 */
package com.ixvalio.webservice.entities;

public class ChangePasswordResponse {

    private ResetPasswordResultBean ResetPasswordResult;

    public ResetPasswordResultBean getResetPasswordResult() {
        return ResetPasswordResult;
    }

    public void setResetPasswordResult(ResetPasswordResultBean ResetPasswordResult) {
        this.ResetPasswordResult = ResetPasswordResult;
    }

    public static class ResetPasswordResultBean {

        /**
         * A boolean, so its getter is isData; both it and Result read false when unset, and
         * nothing here links one to the other.
         */
        private boolean Data;
        private ErrorDetailBean ErrorDetail;
        private boolean Result;

        public boolean isData() {
            return Data;
        }

        public void setData(boolean Data) {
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
         * Distinct from the other same-shaped ErrorDetailBean types, so instances are not
         * assignable between them.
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
