/*
 * Gson and Firestore model of a student: name, mobile number, a presence flag and a server-filled
 * creation time.
 */
package org.syrivio.salahtime.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.ServerTimestamp;

public class Student {

    @SerializedName("userId")
    public String userId;
    @SerializedName("name")
    public String name;
    /**
     * Primitive boolean, so a missing value reads as false.
     */
    @SerializedName("isPresent")
    public boolean isPresent;
    @SerializedName("mobileNo")
    public String mobileNo;
    @ServerTimestamp
    @SerializedName("createdOn")
    public Date createdOn;

}
