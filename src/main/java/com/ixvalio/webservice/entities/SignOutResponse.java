/*
 * Holds the parsed reply to a log-out request inside SignOutResult. A Result flag says whether the
 * server accepted the request, and an ErrorDetail carries the server's message and details when it
 * did not. Because Result is a primitive boolean, a reply without the flag reads as a refusal.
 */
package com.ixvalio.webservice.entities;

/**
 * Reply to log-out; Data is the server's message.
 */
public class SignOutResponse {

    private SignOutResultBean SignOutResult;

    public SignOutResultBean getSignOutResult() {
        return SignOutResult;
    }

    public void setSignOutResult(SignOutResultBean SignOutResult) {
        this.SignOutResult = SignOutResult;
    }

    public static class SignOutResultBean {

        private String Data;
        private ErrorDetailBean ErrorDetail;
        /**
         * Check this flag before showing Data. The server's message text is in Data, while the
         * refusal text is in ErrorDetail.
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
