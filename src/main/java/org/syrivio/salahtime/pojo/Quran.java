/*
 * Gson mapping of a response holding a code, a status and one verse in data, with nested edition
 * and surah details.
 */
package org.syrivio.salahtime.pojo;

import com.google.gson.annotations.SerializedName;

public class Quran {

    @SerializedName("code")
    public Integer code;
    @SerializedName("status")
    public String status;
    /**
     * Left null when the response has no data key, so check it before reading the verse.
     */
    @SerializedName("data")
    public Data data;

    /**
     * Static so Gson can create it without a Quran instance; its numeric fields are boxed and read
     * as null when absent.
     */
    public static class Data {

        @SerializedName("number")
        public Integer number;
        @SerializedName("text")
        public String text;
        @SerializedName("edition")
        public Edition edition;
        @SerializedName("surah")
        public Surah surah;
        @SerializedName("numberInSurah")
        public Integer numberInSurah;
        @SerializedName("juz")
        public Integer juz;
        @SerializedName("manzil")
        public Integer manzil;
        @SerializedName("page")
        public Integer page;
        @SerializedName("ruku")
        public Integer ruku;
        @SerializedName("hizbQuarter")
        public Integer hizbQuarter;
        /**
         * Boxed Boolean, so a missing sajda key gives null rather than false.
         */
        @SerializedName("sajda")
        public Boolean sajda;

        /**
         * Describes the edition the text comes from, as given by the response.
         */
        public static class Edition {

            @SerializedName("identifier")
            public String identifier;
            @SerializedName("language")
            public String language;
            @SerializedName("name")
            public String name;
            @SerializedName("englishName")
            public String englishName;
            @SerializedName("format")
            public String format;
            @SerializedName("type")
            public String type;
            @SerializedName("direction")
            public String direction;

        }

        /**
         * Surah summary; numberOfAyahs is an Integer and may be null.
         */
        public static class Surah {

            @SerializedName("number")
            public Integer number;
            @SerializedName("name")
            public String name;
            @SerializedName("englishName")
            public String englishName;
            @SerializedName("englishNameTranslation")
            public String englishNameTranslation;
            @SerializedName("numberOfAyahs")
            public Integer numberOfAyahs;
            @SerializedName("revelationType")
            public String revelationType;

        }
    }
}
