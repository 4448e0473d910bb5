/*
 * Carries the same fields as Users plus an int id and the masjid name and address in one object.
 */
package org.syrivio.salahtime.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.ServerTimestamp;

public class UsersFullDetail {


    /**
     * An int, so a missing key reads as 0.
     */
    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("phone")
    public String phone;
    @SerializedName("email")
    public String email;
    @SerializedName("role")
    public String role;
    @SerializedName("isActive")
    public Boolean isActive;
    /**
     * Firestore fills this with the server time when it is null on write.
     */
    @ServerTimestamp
    @SerializedName("createdOn")
    public Date createdOn;
    @SerializedName("password")
    public String password;
    @SerializedName("currentStatus")
    public String currentStatus;
    @SerializedName("uid")
    public String uid;
    @SerializedName("createdOnStr")
    public String createdOnStr;
    @SerializedName("masjidId")
    public String masjidId;
    @SerializedName("occupation")
    public String occupation;

    @SerializedName("masjidName")
    public String masjidName;
    /**
     * The field name differs from its key: Gson reads and writes it as "address".
     */
    @SerializedName("address")
    public String masjidAddress;


}
