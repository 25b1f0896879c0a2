/*
 * Holds the reply to a job status update: the outer object wraps one UpdateJobStatusResultBean
 * whose Data is a bare int, not a nested bean, next to an ErrorDetailBean and a Result flag.
 * Setters store and getters return values unchanged, and when unset Data reads 0, Result false and
 * ErrorDetail null.
 */
package com.ixvalio.webservice.entities;

public class ChangeJobStatusResponse {

    private UpdateJobStatusResultBean UpdateJobStatusResult;

    public UpdateJobStatusResultBean getUpdateJobStatusResult() {
        return UpdateJobStatusResult;
    }

    public void setUpdateJobStatusResult(UpdateJobStatusResultBean UpdateJobStatusResult) {
        this.UpdateJobStatusResult = UpdateJobStatusResult;
    }

    public static class UpdateJobStatusResultBean {

        /**
         * A plain int, so a reply carrying 0 cannot be told apart from one where Data was never
         * set.
         */
        private int Data;
        private ErrorDetailBean ErrorDetail;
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

        /**
         * Same shape as the other ErrorDetailBean classes but a distinct type, so instances cannot
         * be swapped between them.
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
