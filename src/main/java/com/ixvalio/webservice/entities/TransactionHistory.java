/*
 * Models a user-transaction result as plain mutable holders: the outer object wraps one result
 * bean holding a success flag, an error bean and a list of transaction beans. Getters return
 * fields as stored and setters replace them, so the list stays shared with whoever set it, and
 * nothing is computed or validated. None of these classes implements Serializable, so handing one
 * to Java object serialization throws NotSerializableException.
 */
package com.ixvalio.webservice.entities;

import java.util.List;

/**
 * GetUsersTransactionResult is null on a new instance and stays so until the setter runs, so
 * callers must check it before reading deeper.
 */
public class TransactionHistory {

    private GetUsersTransactionResultBean GetUsersTransactionResult;

    public GetUsersTransactionResultBean getGetUsersTransactionResult() {
        return GetUsersTransactionResult;
    }

    public void setGetUsersTransactionResult(GetUsersTransactionResultBean GetUsersTransactionResult) {
        this.GetUsersTransactionResult = GetUsersTransactionResult;
    }

    public static class GetUsersTransactionResultBean {

        /**
         * ErrorDetail starts null and Result false; nothing makes the two agree, so each has to be
         * read on its own.
         */
        private ErrorDetailBean ErrorDetail;
        private boolean Result;
        /**
         * Null until set, which differs from an empty list; getData returns this same list, so
         * edits made through it change the bean.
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

        /**
         * Has the same two string fields as the error types of the other holders in this package,
         * yet is a distinct class, so values move between them only by copying field by field.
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
         * One transaction; as a static nested class it can be created without a result bean, and
         * every field starts as null, 0 or false.
         */
        public static class DataBean {

            private String __type;
            /**
             * AmountLeft, Shipping, SubTotal and Tax are ints, so only whole numbers fit; no total
             * is computed from them and no relation among them is checked, so SubTotal 10 with Tax
             * 2 is stored as given whatever AmountLeft holds.
             */
            private int AmountLeft;
            /**
             * BNCode, Intent, InvoiceNumber and the other Object-typed fields accept any value
             * without a type check; readers must cast what they get back.
             */
            private Object BNCode;
            private String CurrencyCode;
            private String Description;
            private Object Intent;
            private Object InvoiceNumber;
            /**
             * Spelled with a lowercase a, so its accessors are isIsactive and setIsactive and
             * JavaBeans sees a property named isactive.
             */
            private boolean Isactive;
            private Object PayeeEmail;
            /**
             * Free-form string; no set of allowed values is enforced here.
             */
            private String PaymentStatus;
            private int Shipping;
            private Object ShippingAddress;
            private Object SoftDescriptor;
            private int SubTotal;
            private int Tax;
            /**
             * Kept as a raw string; this class does no parsing or format check.
             */
            private String TransactionDate;
            /**
             * TransactionId is an int defaulting to 0, held apart from the Object-typed
             * TransactionNumber; nothing links the two.
             */
            private int TransactionId;
            private Object TransactionNumber;
            /**
             * TransactionType and TransactionTypeID are stored independently, so the object and
             * the number can disagree.
             */
            private Object TransactionType;
            private int TransactionTypeID;
            /**
             * UserId is a plain int with default 0; no lookup or range check is applied.
             */
            private int UserId;
            private Object lstTransaction;

            public String get__type() {
                return __type;
            }

            public void set__type(String __type) {
                this.__type = __type;
            }

            public int getAmountLeft() {
                return AmountLeft;
            }

            public void setAmountLeft(int AmountLeft) {
                this.AmountLeft = AmountLeft;
            }

            public Object getBNCode() {
                return BNCode;
            }

            public void setBNCode(Object BNCode) {
                this.BNCode = BNCode;
            }

            public String getCurrencyCode() {
                return CurrencyCode;
            }

            public void setCurrencyCode(String CurrencyCode) {
                this.CurrencyCode = CurrencyCode;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public Object getIntent() {
                return Intent;
            }

            public void setIntent(Object Intent) {
                this.Intent = Intent;
            }

            public Object getInvoiceNumber() {
                return InvoiceNumber;
            }

            public void setInvoiceNumber(Object InvoiceNumber) {
                this.InvoiceNumber = InvoiceNumber;
            }

            public boolean isIsactive() {
                return Isactive;
            }

            public void setIsactive(boolean Isactive) {
                this.Isactive = Isactive;
            }

            public Object getPayeeEmail() {
                return PayeeEmail;
            }

            public void setPayeeEmail(Object PayeeEmail) {
                this.PayeeEmail = PayeeEmail;
            }

            public String getPaymentStatus() {
                return PaymentStatus;
            }

            public void setPaymentStatus(String PaymentStatus) {
                this.PaymentStatus = PaymentStatus;
            }

            public int getShipping() {
                return Shipping;
            }

            public void setShipping(int Shipping) {
                this.Shipping = Shipping;
            }

            public Object getShippingAddress() {
                return ShippingAddress;
            }

            public void setShippingAddress(Object ShippingAddress) {
                this.ShippingAddress = ShippingAddress;
            }

            public Object getSoftDescriptor() {
                return SoftDescriptor;
            }

            public void setSoftDescriptor(Object SoftDescriptor) {
                this.SoftDescriptor = SoftDescriptor;
            }

            public int getSubTotal() {
                return SubTotal;
            }

            public void setSubTotal(int SubTotal) {
                this.SubTotal = SubTotal;
            }

            public int getTax() {
                return Tax;
            }

            public void setTax(int Tax) {
                this.Tax = Tax;
            }

            public String getTransactionDate() {
                return TransactionDate;
            }

            public void setTransactionDate(String TransactionDate) {
                this.TransactionDate = TransactionDate;
            }

            public int getTransactionId() {
                return TransactionId;
            }

            public void setTransactionId(int TransactionId) {
                this.TransactionId = TransactionId;
            }

            public Object getTransactionNumber() {
                return TransactionNumber;
            }

            public void setTransactionNumber(Object TransactionNumber) {
                this.TransactionNumber = TransactionNumber;
            }

            public Object getTransactionType() {
                return TransactionType;
            }

            public void setTransactionType(Object TransactionType) {
                this.TransactionType = TransactionType;
            }

            public int getTransactionTypeID() {
                return TransactionTypeID;
            }

            public void setTransactionTypeID(int TransactionTypeID) {
                this.TransactionTypeID = TransactionTypeID;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public Object getLstTransaction() {
                return lstTransaction;
            }

            public void setLstTransaction(Object lstTransaction) {
                this.lstTransaction = lstTransaction;
            }
        }
    }
}
