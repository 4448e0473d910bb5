/*
 * Gson and Firestore model of a user account: contact details, role, active flag, status, uid,
 * masjidId, occupation, and the creation time both as a server timestamp and as text.
 */
package org.syrivio.salahtime.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.ServerTimestamp;

public class Users {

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
     * Firestore writes the server time here when the field is null.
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
}
