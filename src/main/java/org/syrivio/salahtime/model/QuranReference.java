/*
 * Gson and Firestore model of one Quran verse reference: surah and verse numbers, the verse text
 * with translations in several languages, a reference string, a topicId and a server-filled
 * creation time.
 */
package org.syrivio.salahtime.model;

import java.util.Date;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.ServerTimestamp;

public class QuranReference {

    /**
     * Integer rather than int, so an absent number stays null.
     */
    @SerializedName("surahNumber")
    public Integer surahNumber;
    @SerializedName("ayatNumber")
    public Integer ayatNumber;
    @SerializedName("ayatText")
    public String ayatText;
    @SerializedName("ayatEngTranslation")
    public String ayatEngTranslation;
    @SerializedName("ayatHindiTranslation")
    public String ayatHindiTranslation;
    @SerializedName("ayatUrduTranslation")
    public String ayatUrduTranslation;
    @SerializedName("ayatTeluguTranslation")
    public String ayatTeluguTranslation;
    @SerializedName("ayatRomanEngTranslation")
    public String ayatRomanEngTranslation;
    @SerializedName("surahName")
    public String surahName;
    @SerializedName("reference")
    public String reference;
    /**
     * Firestore sets this to the server time when it is null on write.
     */
    @ServerTimestamp
    @SerializedName("createdOn")
    public Date createdOn;
    @SerializedName("topicId")
    public String topicId;
}
