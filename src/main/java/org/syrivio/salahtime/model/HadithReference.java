/*
 * Gson and Firestore model of a hadith entry: its text with translations in several languages,
 * book and numbering details, a topicId string and a server-filled creation time.
 */
package org.syrivio.salahtime.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.ServerTimestamp;

public class HadithReference {

    @SerializedName("text")
    public String text;
    /**
     * Boxed Integer, so a missing key reads as null rather than 0; bookNumber and bookHadithNumber
     * below are strings, not numbers.
     */
    @SerializedName("hadithNumber")
    public Integer hadithNumber;
    @SerializedName("reference")
    public String reference;
    @SerializedName("translation")
    public String translation;
    @SerializedName("translationUrdu")
    public String translationUrdu;
    @SerializedName("translationHindi")
    public String translationHindi;
    @SerializedName("translationTelugu")
    public String translationTelugu;
    @SerializedName("translationRomanEng")
    public String translationRomanEng;
    @SerializedName("hadithName")
    public String hadithName;
    /**
     * A null value on write lets Firestore substitute the server time.
     */
    @ServerTimestamp
    @SerializedName("createdOn")
    public Date createdOn;
    @SerializedName("topicId")
    public String topicId;
    @SerializedName("bookName")
    public String bookName;
    @SerializedName("bookNumber")
    public String bookNumber;
    @SerializedName("bookHadithNumber")
    public String bookHadithNumber;
    /**
     * These three numbers are Integer too, so any of them can be null.
     */
    @SerializedName("uscMsaBookNumber")
    public Integer uscMsaBookNumber;
    @SerializedName("uscMsaVolumeNumber")
    public Integer uscMsaVolumeNumber;
    @SerializedName("uscMsaHadithNumber")
    public Integer uscMsaHadithNumber;
}
