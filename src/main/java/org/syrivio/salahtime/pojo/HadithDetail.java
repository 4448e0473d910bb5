/*
 * Gson mapping of a hadith response: collection, book, chapter and number, an optional error
 * object, and a list of hadith entries each with its own grades.
 */
package org.syrivio.salahtime.pojo;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HadithDetail {
    @SerializedName("bookNumber")
    public String bookNumber;
    @SerializedName("chapterId")
    public String chapterId;
    @SerializedName("collection")
    public String collection;
    @SerializedName("hadithNumber")
    public String hadithNumber;
    /**
     * Gson leaves this null when the key is absent, so callers can test it before reading hadith.
     */
    @SerializedName("error")
    public Error error;
    @SerializedName("hadith")
    public List<Hadith> hadith = null;

    /**
     * Static nested classes let Gson build them without an outer instance.
     */
    public static class Error {

        @SerializedName("code")
        public Integer code;
        @SerializedName("details")
        public String details;

    }

    public static class Hadith {

        @SerializedName("body")
        public String body;
        @SerializedName("chapterTitle")
        public String chapterTitle;
        @SerializedName("chapterNumber")
        public String chapterNumber;
        @SerializedName("grades")
        public List<Grade> grades = null;
        @SerializedName("lang")
        public String lang;
        @SerializedName("urn")
        public Integer urn;

        public static class Grade {

            /**
             * The Java name differs from the JSON key graded_by.
             */
            @SerializedName("graded_by")
            public String gradedBy;
            @SerializedName("grade")
            public String grade;

        }
    }
}
