/*
 * Holds the reply to a follow-player call: a wrapper around a result bean that carries a success
 * flag, an error bean and an untyped Data value. Setters store and getters return values
 * unchanged, so callers must null-check each level.
 */
package com.ixvalio.webservice.entities;

public class FollowPlayerResponse {

    private FollowPlayerResultBean FollowPlayerResult;

    public FollowPlayerResultBean getFollowPlayerResult() {
        return FollowPlayerResult;
    }

    public void setFollowPlayerResult(FollowPlayerResultBean FollowPlayerResult) {
        this.FollowPlayerResult = FollowPlayerResult;
    }

    public static class FollowPlayerResultBean {

        /**
         * Data is typed Object, so the class imposes no structure on it. Test its runtime type
         * before casting.
         */
        private Object Data;
        private ErrorDetailBean ErrorDetail;
        /**
         * This flag defaults to false, so an unset result reads as a failed follow.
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
