/*
 * Wraps one result bean holding an int Data value, a success flag and an error bean of two
 * strings; the accessors only read and replace fields, with no checks or derived values.
 */
package com.ixvalio.webservice.entities;

public class WalletResponse {

    private GetWalletAmountResultBean GetWalletAmountResult;

    public GetWalletAmountResultBean getGetWalletAmountResult() {
        return GetWalletAmountResult;
    }

    public void setGetWalletAmountResult(GetWalletAmountResultBean GetWalletAmountResult) {
        this.GetWalletAmountResult = GetWalletAmountResult;
    }

    public static class GetWalletAmountResultBean {

        /**
         * An int rather than an object, so it cannot be null and reads 0 both when never set and
         * when set to zero; only whole numbers fit.
         */
        private int Data;
        private ErrorDetailBean ErrorDetail;
        /**
         * Defaults to false, and nothing here links it to ErrorDetail or to Data.
         */
        private boolean Result;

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
