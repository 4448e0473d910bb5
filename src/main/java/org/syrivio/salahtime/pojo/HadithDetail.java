package org.syrivio.salahtime.pojo;

import java.util.List;

import unnamed.vw1;

public class HadithDetail {
    @vw1("bookNumber")
    public String bookNumber;
    @vw1("chapterId")
    public String chapterId;
    @vw1("collection")
    public String collection;
    /**
     * A String here, unlike the Integer hadithNumber in HadithReference, so copying between them
     * needs a conversion.
     */
    @vw1("hadithNumber")
    public String hadithNumber;
    /**
     * Either field can be null; hadith starts null, not empty.
     */
    @vw1("error")
    public Error error;
    @vw1("hadith")
    public List<Hadith> hadith = null;

    /**
     * Static nested, so it can be created without a HadithDetail instance.
     */
    public static class Error {

        @vw1("code")
        public Integer code;
        @vw1("details")
        public String details;

    }

    public static class Hadith {

        @vw1("body")
        public String body;
        @vw1("chapterTitle")
        public String chapterTitle;
        @vw1("chapterNumber")
        public String chapterNumber;
        @vw1("grades")
        public List<Grade> grades = null;
        @vw1("lang")
        public String lang;
        @vw1("urn")
        public Integer urn;

        public static class Grade {

            @vw1("graded_by")
            public String gradedBy;
            @vw1("grade")
            public String grade;

        }
    }
}
