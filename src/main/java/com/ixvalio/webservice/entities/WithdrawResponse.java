/*
 * Wraps one result bean with an untyped Data value, a success flag and an error bean of two
 * strings; getters return fields as stored and setters overwrite them, with nothing computed or
 * checked.
 */
package com.ixvalio.webservice.entities;

public class WithdrawResponse {

    private WithdrawParticipationResultBean WithdrawParticipationResult;

    public WithdrawParticipationResultBean getWithdrawParticipationResult() {
        return WithdrawParticipationResult;
    }

    public void setWithdrawParticipationResult(WithdrawParticipationResultBean WithdrawParticipationResult) {
        this.WithdrawParticipationResult = WithdrawParticipationResult;
    }

    public static class WithdrawParticipationResultBean {

        /**
         * Object-typed, so whatever is stored, including null, comes back uncast and must be
         * type-checked by the reader.
         */
        private Object Data;
        /**
         * Null until set; a caller must check it before reading ErrorDetails or ErrorMessage.
         */
        private ErrorDetailBean ErrorDetail;
        /**
         * Defaults to false, so a new bean reads false until the setter runs.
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
