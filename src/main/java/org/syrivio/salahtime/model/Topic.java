/*
 * Gson and Firestore model of a topic with its description, Quran and hadith reference text and
 * numbers, creator, status, approval flag and lists of linked reference ids.
 */
package org.syrivio.salahtime.model;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.ServerTimestamp;

public class Topic {
    @SerializedName("topicName")
    public String topicName;
    /**
     * The key string must match stored documents exactly, so changing it would leave this field
     * null for existing data.
     */
    @SerializedName("topicDiscription")
    public String topicDiscription;
    @SerializedName("topicQuranReference")
    public String topicQuranReference;
    @SerializedName("quranReferenceTranslation")
    public String quranReferenceTranslation;
    @SerializedName("topicHadithReference")
    public String topicHadithReference;
    @SerializedName("topicHadithReferenceTranslation")
    public String topicHadithReferenceTranslation;
    @SerializedName("createdBy")
    public String createdBy;
    @ServerTimestamp
    @SerializedName("createdOn")
    public Date createdOn;
    @SerializedName("status")
    public String status;
    /**
     * Boxed Boolean, so an unset approval reads as null, distinct from false.
     */
    @SerializedName("isApproved")
    public Boolean isApproved;

    //refIds
    @SerializedName("quranRefIds")
    public List<String> quranRefIds = null;
    @SerializedName("hadithRefIds")
    public List<String> hadithRefIds = null;
    @SerializedName("createdOnStr")
    public String createdOnStr;
    @SerializedName("userId")
    public String userId;
    @SerializedName("topicQuranReferenceNo")
    public String topicQuranReferenceNo;
    @SerializedName("topicHadithReferenceNo")
    public String topicHadithReferenceNo;
}
