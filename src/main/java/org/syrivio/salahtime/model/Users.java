package org.syrivio.salahtime.model;

import java.util.Date;

import unnamed.vw1;
import unnamed.xw1;

public class Users {

    @vw1("name")
    public String name;
    @vw1("phone")
    public String phone;
    @vw1("email")
    public String email;
    @vw1("role")
    public String role;
    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    @vw1("isActive")
    public Boolean isActive;
    @xw1
    @vw1("createdOn")
    public Date createdOn;
    @vw1("password")
    public String password;
    @vw1("currentStatus")
    public String currentStatus;
    @vw1("uid")
    public String uid;
    /**
     * Separate from createdOn; nothing here keeps the two in step.
     */
    @vw1("createdOnStr")
    public String createdOnStr;
    @vw1("masjidId")
    public String masjidId;
    @vw1("occupation")
    public String occupation;
}
