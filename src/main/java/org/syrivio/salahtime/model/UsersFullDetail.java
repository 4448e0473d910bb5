package org.syrivio.salahtime.model;

import java.util.Date;

import unnamed.vw1;
import unnamed.xw1;

/**
 * This class does not extend Users, so a field added to Users is not present here unless it is
 * added here too.
 */
public class UsersFullDetail {


    @vw1("id")
    public int id;
    @vw1("name")
    public String name;
    @vw1("phone")
    public String phone;
    @vw1("email")
    public String email;
    @vw1("role")
    public String role;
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
    @vw1("createdOnStr")
    public String createdOnStr;
    @vw1("masjidId")
    public String masjidId;
    @vw1("occupation")
    public String occupation;

    @vw1("masjidName")
    public String masjidName;
    /**
     * Named masjidAddress in Java but quoted as address.
     */
    @vw1("address")
    public String masjidAddress;


}
