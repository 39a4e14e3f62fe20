/*
 * Maps the logged-in user's profile to an ORMLite table and is also Serializable. It holds the
 * user and shop ids, name, mobile, nickname, face, location, company, main business, an open flag
 * and answers. Only mobile, nickname, face, company, main business, isOpen and singAnswers have
 * setters. The ids, name and location can only be read.
 */
package com.talvilor.app.domain.bean.user;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class UserBaseBean implements Serializable {
    /**
     * userId is the table's id column, so each userId value stands for one row. As a primitive int
     * it defaults to 0 when never filled.
     */
    @DatabaseField(id = true)
    private int userId;
    @DatabaseField
    private int shopId;
    @DatabaseField
    private String userName;
    @DatabaseField
    private String userMobile;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private String userFace;
    @DatabaseField
    private String province;
    @DatabaseField
    private String city;
    @DatabaseField
    private String county;
    @DatabaseField
    private String address;
    @DatabaseField
    private String company;
    /**
     * ORMLite takes the column name from the field name by default. Renaming this field, or fixing
     * its spelling, changes the column that rows are stored in.
     */
    @DatabaseField
    private String mainBussiness;
    /**
     * An int flag whose values are not defined here.
     */
    @DatabaseField
    private int isOpen;
    @DatabaseField
    private String singAnswers;

    /**
     * Needed by ORMLite to create objects when reading rows.
     */
    public UserBaseBean() {
    }

    public int getUserId() {
        return userId;
    }

    public int getShopId() {
        return shopId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserFace() {
        return userFace;
    }

    public void setUserFace(String userFace) {
        this.userFace = userFace;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMainBussiness() {
        return mainBussiness;
    }

    public void setMainBussiness(String mainBussiness) {
        this.mainBussiness = mainBussiness;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getSingAnswers() {
        return singAnswers;
    }

    public void setSingAnswers(String singAnswers) {
        this.singAnswers = singAnswers;
    }
}
