/*
 * Holds the profile screen's employee data as plain text fields, each written through a setter and
 * read back through a getter. Nothing is parsed or checked on the way in, so dates, numbers and
 * codes stay exactly as the caller passed them. A field never set stays Java null, which is
 * different from a field set to the text "null".
 */
package com.renvovan.app.bean;

/**
 * The profile screen's copy of basic_information, employment_information and bank_information,
 * filled by hand from the response. Values are kept as received, including the text "null".
 */
public class UserProfileInformation {
    /**
     * Like every String field here, it starts as null until its setter is called.
     */
    private String name;
    private String email;
    private String mobile;
    /**
     * The date of birth is held as text; this class does no date parsing or formatting.
     */
    private String dob;
    private String designation;
    /**
     * Snake-case field names are used directly as the getter and setter names, as in getEmp_code.
     */
    private String emp_code;
    /**
     * The joining date is also text, with no date check.
     */
    private String joining_date;
    private String location;
    private String marital_status;
    private String payment_mode;
    /**
     * Identity and account numbers are kept as Strings, so leading zeros and the exact characters
     * received are kept.
     */
    private String aadhar_no;
    private String bank_acc_no;
    private String bank_ifsc_code;
    private String bank_name;
    private String disability;
    /**
     * The image address is text; nothing here checks that it is a valid URL.
     */
    private String profileImgUrl;
    /**
     * Starts as false until setProfileImg is called. The setter and isProfileImg() together form
     * the bean property profileImg.
     */
    private boolean isProfileImg;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getEmp_code() {
        return emp_code;
    }

    public void setEmp_code(String emp_code) {
        this.emp_code = emp_code;
    }

    public String getJoining_date() {
        return joining_date;
    }

    public void setJoining_date(String joining_date) {
        this.joining_date = joining_date;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(String marital_status) {
        this.marital_status = marital_status;
    }

    public String getPayment_mode() {
        return payment_mode;
    }

    public void setPayment_mode(String payment_mode) {
        this.payment_mode = payment_mode;
    }

    public String getAadhar_no() {
        return aadhar_no;
    }

    public void setAadhar_no(String aadhar_no) {
        this.aadhar_no = aadhar_no;
    }

    public void setBank_acc_no(String bank_acc_no) {
        this.bank_acc_no = bank_acc_no;
    }

    public void setBank_ifsc_code(String bank_ifsc_code) {
        this.bank_ifsc_code = bank_ifsc_code;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setDisability(String disability) {
        this.disability = disability;
    }

    public String getProfileImgUrl() {
        return profileImgUrl;
    }

    public void setProfileImgUrl(String profileImgUrl) {
        this.profileImgUrl = profileImgUrl;
    }

    public boolean isProfileImg() {
        return isProfileImg;
    }

    /**
     * Writes the field that isProfileImg() reads; the parameter name drops the "is" prefix.
     */
    public void setProfileImg(boolean profileImg) {
        isProfileImg = profileImg;
    }
}
