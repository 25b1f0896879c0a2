/*
 * Holds the parsed reply to sign-up inside SignUpResult, with a Result flag, an ErrorDetail, and a
 * Data object in place of the plain String the other replies carry. Data nests the new session: an
 * AuthToken, the Username, and the numeric user id under UserDetails. On success, the test
 * fixtures copy these three values into Preferences, and later requests then go out as that user.
 * On failure they read ErrorDetail's message.
 */
package com.ixvalio.webservice.entities;

/**
 * Reply to sign-up, by password or Facebook id.
 */
public class SignUpResponse {

    private SignUpResultBean SignUpResult;

    public SignUpResultBean getSignUpResult() {
        return SignUpResult;
    }

    public void setSignUpResult(SignUpResultBean SignUpResult) {
        this.SignUpResult = SignUpResult;
    }

    public static class SignUpResultBean {

        /**
         * This Data is an object, so on a refused sign-up it may be absent. The fixture newUser
         * reads only ErrorDetail in that case and never reads Data.
         */
        private DataBean Data;
        private ErrorDetailBean ErrorDetail;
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
         * The new account's token, user name and id; log-in answers with the same shape.
         */
        public static class DataBean {

            private String AuthToken;
            private String Username;
            /**
             * The user id sits one level deeper than the token, so reading it takes
             * getData().getUserDetails().getUserId().
             */
            private UserDetailsBean UserDetails;

            public String getAuthToken() {
                return AuthToken;
            }

            public void setAuthToken(String AuthToken) {
                this.AuthToken = AuthToken;
            }

            public String getUsername() {
                return Username;
            }

            public void setUsername(String Username) {
                this.Username = Username;
            }

            public UserDetailsBean getUserDetails() {
                return UserDetails;
            }

            public void setUserDetails(UserDetailsBean UserDetails) {
                this.UserDetails = UserDetails;
            }

            public static class UserDetailsBean {

                /**
                 * A primitive int, so a missing id reads as 0. The tests also store 0 in
                 * Preferences to mean that no user is signed in.
                 */
                private int UserId;

                public int getUserId() {
                    return UserId;
                }

                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }
            }
        }

        /**
         * The fixture newUser fails a test with ErrorMessage when Result is false. It never reads
         * ErrorDetails.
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
