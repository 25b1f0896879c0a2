package com.ixvalio.webservice.entities;

/**
 * Reply to log-in; its Data has the same shape as sign-up's.
 */
public class LogInResponse {

    private SignInResultBean SignInResult;

    public SignInResultBean getSignInResult() {
        return SignInResult;
    }

    public void setSignInResult(SignInResultBean SignInResult) {
        this.SignInResult = SignInResult;
    }

    public static class SignInResultBean {

        private SignUpResponse.SignUpResultBean.DataBean Data;
        private ErrorDetailBean ErrorDetail;
        private boolean Result;

        public SignUpResponse.SignUpResultBean.DataBean getData() {
            return Data;
        }

        public void setData(SignUpResponse.SignUpResultBean.DataBean Data) {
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
