package org.syrivio.salahtime.pojo;

import unnamed.vw1;

/**
 * The nested classes are static, so each can be built on its own.
 */
public class Quran {

    @vw1("code")
    public Integer code;
    @vw1("status")
    public String status;
    /**
     * May be null; dereferencing it without a check throws NullPointerException.
     */
    @vw1("data")
    public Data data;

    public static class Data {

        @vw1("number")
        public Integer number;
        @vw1("text")
        public String text;
        @vw1("edition")
        public Edition edition;
        @vw1("surah")
        public Surah surah;
        @vw1("numberInSurah")
        public Integer numberInSurah;
        @vw1("juz")
        public Integer juz;
        @vw1("manzil")
        public Integer manzil;
        /**
         * All position fields are boxed Integers, so each may be null.
         */
        @vw1("page")
        public Integer page;
        @vw1("ruku")
        public Integer ruku;
        @vw1("hizbQuarter")
        public Integer hizbQuarter;
        /**
         * Boxed Boolean, so null is possible as well as true and false.
         */
        @vw1("sajda")
        public Boolean sajda;

        public static class Edition {

            @vw1("identifier")
            public String identifier;
            @vw1("language")
            public String language;
            @vw1("name")
            public String name;
            @vw1("englishName")
            public String englishName;
            @vw1("format")
            public String format;
            @vw1("type")
            public String type;
            @vw1("direction")
            public String direction;

        }

        public static class Surah {

            @vw1("number")
            public Integer number;
            @vw1("name")
            public String name;
            @vw1("englishName")
            public String englishName;
            @vw1("englishNameTranslation")
            public String englishNameTranslation;
            @vw1("numberOfAyahs")
            public Integer numberOfAyahs;
            @vw1("revelationType")
            public String revelationType;

        }
    }
}
