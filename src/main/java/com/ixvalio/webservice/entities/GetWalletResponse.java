/*
 * Holds a wallet amount lookup as plain beans: GetWalletResponse wraps one
 * GetWalletAmountResultBean carrying a success flag, an optional error pair and a single int
 * amount, all set and read only through getters and setters.
 */
package com.ixvalio.webservice.entities;

public class GetWalletResponse {

    private GetWalletAmountResultBean GetWalletAmountResult;

    public GetWalletAmountResultBean getGetWalletAmountResult() {
        return GetWalletAmountResult;
    }

    public void setGetWalletAmountResult(GetWalletAmountResultBean GetWalletAmountResult) {
        this.GetWalletAmountResult = GetWalletAmountResult;
    }

    public static class GetWalletAmountResultBean {

        private ErrorDetailBean ErrorDetail;
        private boolean Result;
        /**
         * Primitive int, so an amount that was never set reads 0, the same as a real zero. Only
         * whole numbers can be held.
         */
        private int Data;

        public int getData() {
            return Data;
        }

        public void setData(int Data) {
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
         * A separate type from the ErrorDetailBean classes nested in the user and invited-user
         * responses, so they are not interchangeable although their fields match.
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
