package org.syrivio.salahtime.model;

import java.util.Date;

import unnamed.vw1;
import unnamed.xw1;

public class Student {

    @vw1("userId")
    public String userId;
    @vw1("name")
    public String name;
    /**
     * Primitive boolean, so it reads false unless set.
     */
    @vw1("isPresent")
    public boolean isPresent;
    @vw1("mobileNo")
    public String mobileNo;
    @xw1
    @vw1("createdOn")
    public Date createdOn;

}
