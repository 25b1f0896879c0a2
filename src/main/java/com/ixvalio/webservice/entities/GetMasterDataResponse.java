/*
 * Holds a parsed master-data reply as plain beans. The outer GetMasterDataResponse wraps one
 * GetMasterDataResultBean carrying a Result flag, an ErrorDetailBean and a list of DataBean
 * entries. Each entry has an id, name, description, type text and a local enabled flag. Unlike the
 * event-list beans, none of these classes implements Serializable.
 */
package com.ixvalio.webservice.entities;

import java.util.List;

public class GetMasterDataResponse {

    private GetMasterDataResultBean GetMasterDataResult;

    public GetMasterDataResultBean getGetMasterDataResult() {
        return GetMasterDataResult;
    }

    public void setGetMasterDataResult(GetMasterDataResultBean GetMasterDataResult) {
        this.GetMasterDataResult = GetMasterDataResult;
    }

    public static class GetMasterDataResultBean {

        private ErrorDetailBean ErrorDetail;
        private boolean Result;
        private List<DataBean> Data;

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

        public List<DataBean> getData() {
            return Data;
        }

        public void setData(List<DataBean> Data) {
            this.Data = Data;
        }

        /**
         * A separate class from the ErrorDetailBean nested in the event-list result, even though
         * it has the same fields, so one cannot be assigned to the other.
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

        /**
         * One master-data entry. Its fields, apart from isEnabled, use the capitalized names seen
         * in the other beans.
         */
        public static class DataBean {

            private String __type;
            private String Description;
            private int Id;
            private String Name;
            private String Type;
            /**
             * The only field with an initializer. Because it already defaults to false, the
             * explicit value changes nothing and just makes the starting state visible.
             */
            private boolean isEnabled = false;

            public String get__type() {
                return __type;
            }

            public void set__type(String __type) {
                this.__type = __type;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            /**
             * The field name and getter are both isEnabled, so the JavaBeans property is named
             * enabled, and it pairs with setEnabled below.
             */
            public boolean isEnabled() {
                return isEnabled;
            }

            /**
             * Writes the field through its bare name, since the parameter enabled does not shadow
             * isEnabled.
             */
            public void setEnabled(boolean enabled) {
                isEnabled = enabled;
            }
        }
    }
}
