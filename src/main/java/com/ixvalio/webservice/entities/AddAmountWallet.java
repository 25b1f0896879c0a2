/*
 * Holds the reply to adding an amount to a wallet: the outer object wraps one
 * AddAmountToWalletResultBean, which pairs a Result flag and an ErrorDetailBean with a DataBean of
 * transaction values. The classes only store and return what they are given, with no validation,
 * copying or arithmetic. Unset references read null, numbers 0 and booleans false, so callers
 * walking from the outer object down to DataBean must null-check each step.
 */
package com.ixvalio.webservice.entities;

public class AddAmountWallet {

    /**
     * Null until setAddAmountToWalletResult runs; the outer class never builds one itself.
     */
    private AddAmountToWalletResultBean AddAmountToWalletResult;

    public AddAmountToWalletResultBean getAddAmountToWalletResult() {
        return AddAmountToWalletResult;
    }

    public void setAddAmountToWalletResult(AddAmountToWalletResultBean AddAmountToWalletResult) {
        this.AddAmountToWalletResult = AddAmountToWalletResult;
    }

    /**
     * Same layout as the other result beans: Data, ErrorDetail and a Result flag that defaults to
     * false.
     */
    public static class AddAmountToWalletResultBean {

        private DataBean Data;
        private ErrorDetailBean ErrorDetail;
        private boolean Result;

        /**
         * Returns the stored DataBean reference, not a copy, so edits through it change this
         * result.
         */
        public DataBean getData() {
            return Data;
        }

        public void setData(DataBean Data) {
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
         * Each field is independent and none is derived here; in particular no total is computed
         * from SubTotal, Shipping and Tax, so any sum must be worked out by the caller.
         */
        public static class DataBean {

            /**
             * An int, so it holds whole numbers only, while SubTotal, Shipping and Tax below are
             * doubles; a value such as 12.5 cannot be stored here without first converting it, and
             * a plain cast to int would drop the .5.
             */
            private int AmountLeft;
            /**
             * BNCode, Intent, SoftDescriptor and TransactionType are typed Object, so they accept
             * any value and callers must cast what they read.
             */
            private Object BNCode;
            private String CurrencyCode;
            private String Description;
            private Object Intent;
            private String InvoiceNumber;
            /**
             * The lower-case a in Isactive makes the getter isIsactive, unlike isIsActive in the
             * other response beans.
             */
            private boolean Isactive;
            private String PayeeEmail;
            private String PaymentStatus;
            /**
             * Doubles are binary floating point, so sums of these carry rounding: 0.1 plus 0.2
             * gives 0.30000000000000004, not 0.3.
             */
            private double Shipping;
            private String ShippingAddress;
            private Object SoftDescriptor;
            private double SubTotal;
            private double Tax;
            /**
             * Kept as a raw string; nothing here parses or checks its format.
             */
            private String TransactionDate;
            private int TransactionId;
            private String TransactionNumber;
            private Object TransactionType;
            /**
             * Stored separately from the Object-typed TransactionType above; setting one never
             * updates the other, so they can disagree.
             */
            private int TransactionTypeID;
            private int UserId;
            private String __type;
            /**
             * Typed Object, so whatever is stored is returned unchanged by getLstTransaction,
             * whose name capitalises the l.
             */
            private Object lstTransaction;

            /**
             * Accessors keep the double underscore of the field name.
             */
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

            public String getInvoiceNumber() {
                return InvoiceNumber;
            }

            public void setInvoiceNumber(String InvoiceNumber) {
                this.InvoiceNumber = InvoiceNumber;
            }

            public boolean isIsactive() {
                return Isactive;
            }

            public void setIsactive(boolean Isactive) {
                this.Isactive = Isactive;
            }

            public String getPayeeEmail() {
                return PayeeEmail;
            }

            public void setPayeeEmail(String PayeeEmail) {
                this.PayeeEmail = PayeeEmail;
            }

            public String getPaymentStatus() {
                return PaymentStatus;
            }

            public void setPaymentStatus(String PaymentStatus) {
                this.PaymentStatus = PaymentStatus;
            }

            public double getShipping() {
                return Shipping;
            }

            public void setShipping(double Shipping) {
                this.Shipping = Shipping;
            }

            public String getShippingAddress() {
                return ShippingAddress;
            }

            public void setShippingAddress(String ShippingAddress) {
                this.ShippingAddress = ShippingAddress;
            }

            public Object getSoftDescriptor() {
                return SoftDescriptor;
            }

            public void setSoftDescriptor(Object SoftDescriptor) {
                this.SoftDescriptor = SoftDescriptor;
            }

            public double getSubTotal() {
                return SubTotal;
            }

            public void setSubTotal(double SubTotal) {
                this.SubTotal = SubTotal;
            }

            public double getTax() {
                return Tax;
            }

            public void setTax(double Tax) {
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

            public String getTransactionNumber() {
                return TransactionNumber;
            }

            public void setTransactionNumber(String TransactionNumber) {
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

        /**
         * A separate type from the same-shaped ErrorDetailBean classes elsewhere; instances are
         * not interchangeable.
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
