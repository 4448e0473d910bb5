/*
 * Gson and Firestore model of one attendance record, listing present and absent student ids and
 * names alongside their counts.
 */
package org.syrivio.salahtime.model;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.ServerTimestamp;

public class Attendance {

    @SerializedName("userId")
    public String userId;
    @SerializedName("presentStdId")
    public List<String> presentStdId = null;
    @SerializedName("absentStdId")
    public List<String> absentStdId = null;
    /**
     * Firestore fills this with the server time when the field is null on write.
     */
    @ServerTimestamp
    @SerializedName("createdOn")
    public Date createdOn;
    @SerializedName("presentStdName")
    public List<String> presentStdName;
    @SerializedName("absentStdName")
    public List<String> absentStdName;
    /**
     * The three counts are separate fields; nothing here keeps them equal to the list sizes, so
     * writers must set them together.
     */
    @SerializedName("presentCount")
    public int presentCount;
    @SerializedName("absentCount")
    public int absentCount;
    @SerializedName("totalCount")
    public int totalCount;
    @SerializedName("attendanceDtStr")
    public String attendanceDtStr;
}
