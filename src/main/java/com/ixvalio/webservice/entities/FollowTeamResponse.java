/*
 * Holds the reply to a follow-team call in the same three-level shape: a wrapper, then a result
 * bean with a flag, an error bean and an Object-typed Data. Its nested classes are distinct from
 * FollowPlayerResponse's, although the fields match.
 */
package com.ixvalio.webservice.entities;

public class FollowTeamResponse {

    private FollowTeamResultBean FollowTeamResult;

    public FollowTeamResultBean getFollowTeamResult() {
        return FollowTeamResult;
    }

    public void setFollowTeamResult(FollowTeamResultBean FollowTeamResult) {
        this.FollowTeamResult = FollowTeamResult;
    }

    public static class FollowTeamResultBean {

        /**
         * Data accepts any object. A caller must check its type before casting, or a
         * ClassCastException follows.
         */
        private Object Data;
        private ErrorDetailBean ErrorDetail;
        /**
         * Until set this flag is false, so it matches a failed call.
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

        public void setErrorDetail(ErrorDetailBean ErrorDetailBean) {
            this.ErrorDetail = ErrorDetailBean;
        }

        public boolean isResult() {
            return Result;
        }

        public void setResult(boolean Result) {
            this.Result = Result;
        }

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
