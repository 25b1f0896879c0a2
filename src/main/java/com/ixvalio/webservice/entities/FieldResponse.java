/*
 * Holds the reply to a field-list call: a wrapper, a result bean with a flag and an error bean,
 * and a list of DataBean entries. Every class here implements Serializable, so a whole tree can go
 * through Java object serialization. None of them declares a serialVersionUID, so the runtime
 * derives one from each class's structure. Adding or removing a field changes it, and previously
 * serialized forms then fail to read.
 */
package com.ixvalio.webservice.entities;

import java.io.Serializable;
import java.util.List;

public class FieldResponse implements Serializable{

    /**
     * This field is null until set. Check it before calling getGetFieldListResult().getData().
     */
    private GetFieldListResultBean GetFieldListResult;

    public GetFieldListResultBean getGetFieldListResult() {
        return GetFieldListResult;
    }

    public void setGetFieldListResult(GetFieldListResultBean GetFieldListResult) {
        this.GetFieldListResult = GetFieldListResult;
    }

    public static class GetFieldListResultBean implements Serializable{

        private ErrorDetailBean ErrorDetail;
        private boolean Result;

        /**
         * Serializing the object requires the List implementation stored here to be serializable
         * too, or writing it throws NotSerializableException. The list may also be null when
         * unset, so check it before iterating.
         */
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


        public static class ErrorDetailBean implements Serializable{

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
         * Each instance is one entry of the Data list. All of its fields are primitives or
         * Strings, so it serializes without further requirements.
         */
        public static class DataBean implements Serializable{
            private String AvailableTime;
            private String FieldAddress;
            private String FieldDescription;
            private int FieldId;
            private String FieldImageURL;
            private String FieldName;
            /**
             * These doubles default to 0.0, so an entry without coordinates reads as 0.0, 0.0.
             */
            private double Lattitude;
            private double Longitude;
            /**
             * Price is an int, so it holds whole numbers only and defaults to 0.
             */
            private int Price;

            public String get__type() {
                return __type;
            }

            public void set__type(String __type) {
                this.__type = __type;
            }

            /**
             * This field is declared after its accessors, which Java allows because field order
             * does not affect access. It still takes part in serialization like the others.
             */
            private String __type;

            public String getFieldAddress() {
                return FieldAddress;
            }

            public void setFieldAddress(String FieldAddress) {
                this.FieldAddress = FieldAddress;
            }

            public String getFieldDescription() {
                return FieldDescription;
            }

            public void setFieldDescription(String FieldDescription) {
                this.FieldDescription = FieldDescription;
            }
            public String getAvailableTime() {
                return AvailableTime;
            }

            public void setAvailableTime(String AvailableTime) {
                this.AvailableTime = AvailableTime;
            }

            public int getFieldId() {
                return FieldId;
            }

            public void setFieldId(int FieldId) {
                this.FieldId = FieldId;
            }

            public String getFieldImageURL() {
                return FieldImageURL;
            }

            public void setFieldImageURL(String FieldImageURL) {
                this.FieldImageURL = FieldImageURL;
            }

            public String getFieldName() {
                return FieldName;
            }

            public void setFieldName(String FieldName) {
                this.FieldName = FieldName;
            }

            public double getLattitude() {
                return Lattitude;
            }

            public void setLattitude(double Lattitude) {
                this.Lattitude = Lattitude;
            }

            public double getLongitude() {
                return Longitude;
            }

            public void setLongitude(double Longitude) {
                this.Longitude = Longitude;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }
        }
    }
}
