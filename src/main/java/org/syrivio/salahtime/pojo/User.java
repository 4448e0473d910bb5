/*
 * Minimal Firestore model: a name and a creation time the server fills when null.
 */
package org.syrivio.salahtime.pojo;

import java.util.Date;

import com.google.firebase.firestore.ServerTimestamp;

public class User {
     public String name;

     @ServerTimestamp
    public Date createdOn;
}
