/*
 * Holds one shared set of user profile values: name, contact and login details, date of birth,
 * gender, location, image and a social-login flag. Callers get the shared instance from
 * getInstance, which creates it lazily, and then read and write fields through its getters and
 * setters. A value set anywhere is therefore seen by every caller of getInstance. Nothing here
 * saves the values, so they last only as long as the static instance does.
 */
package com.ixvalio.webservice;

import java.util.Date;

public class StoreData {

    /**
     * String fields start empty rather than null, so their getters return an empty string until a
     * setter stores something else, which may include null.
     */
    private String Address = "";

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Both coordinates start at 0.0 until set, and an unset value cannot be told apart from a real
     * coordinate of zero.
     */
    private double Latitude;
    private double Longitude;
    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    private String FacebookId = "";
    private String Image = "";

    public boolean isSocial() {
        return isSocial;
    }

    public void setSocial(boolean social) {
        isSocial = social;
    }

    /**
     * Starts false; it is read through isSocial and written through setSocial.
     */
    private boolean isSocial;

    /**
     * Creates the instance on the first call and returns that same instance afterwards. The
     * implicit constructor is public, so calling new StoreData() elsewhere makes a separate copy
     * that getInstance never returns.
     */
    public static StoreData getInstance() {
        if (storeData == null) {
            storeData = new StoreData();
        }
        return storeData;
    }
    private static StoreData storeData;

    public Date getDOB() {
        return DOB;
    }

    public void setDOB(Date DOB) {
        this.DOB = DOB;
    }

    /**
     * Defaults to the moment the instance is created rather than null. getDOB returns this same
     * Date object, so calling setTime on the result changes the stored value.
     */
    private Date DOB = new Date();
    private String Gender = "";

    public String getEmailId() {
        return EmailId;
    }

    public void setEmailId(String emailId) {
        EmailId = emailId;
    }

    private String EmailId = "";
    private String Password = "";

    public String getFirstName() {
        return FirstName;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String gender) {
        Gender = gender;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    private String FirstName = "";
    private String LastName = "";
    private String Phone = "";
    private String Username = "";

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getUsername() {
        return Username;
    }

    public void setUsername(String username) {
        Username = username;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getFacebookId() {
        return FacebookId;
    }

    public void setFacebookId(String facebookId) {
        FacebookId = facebookId;
    }

}
