/*
 * Holds the reply to a forgot-password call: a wrapper around a result bean with a success flag,
 * an error bean and a String Data. It is used by reading getForgetPasswordResult() and then
 * checking the flag and the error bean.
 */
package com.ixvalio.webservice.entities;

public class ForgetPasswordResponse {

    private ForgetPasswordResultBean ForgetPasswordResult;

    public ForgetPasswordResultBean getForgetPasswordResult() {
        return ForgetPasswordResult;
    }

    public void setForgetPasswordResult(ForgetPasswordResultBean ForgetPasswordResult) {
        this.ForgetPasswordResult = ForgetPasswordResult;
    }

    public static class ForgetPasswordResultBean {

        /**
         * Unlike the follow responses, Data here is a String, so it needs no cast. It is null
         * until set.
         */
        private String Data;
        private ErrorDetailBean ErrorDetail;
        /**
         * This flag defaults to false, so an unset result cannot be told apart from a failed
         * request.
         */
        private boolean Result;

        public String getData() {
            return Data;
        }

        public void setData(String Data) {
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
