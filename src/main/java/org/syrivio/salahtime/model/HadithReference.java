package org.syrivio.salahtime.model;

import java.util.Date;

import unnamed.vw1;
import unnamed.xw1;

public class HadithReference {

    @vw1("text")
    public String text;
    /**
     * Boxed Integer, so it can hold null; unboxing a null into int throws NullPointerException.
     */
    @vw1("hadithNumber")
    public Integer hadithNumber;
    @vw1("reference")
    public String reference;
    @vw1("translation")
    public String translation;
    /**
     * Each language has its own field, so adding a language means adding a field here.
     */
    @vw1("translationUrdu")
    public String translationUrdu;
    @vw1("translationHindi")
    public String translationHindi;
    @vw1("translationTelugu")
    public String translationTelugu;
    @vw1("translationRomanEng")
    public String translationRomanEng;
    @vw1("hadithName")
    public String hadithName;
    @xw1
    @vw1("createdOn")
    public Date createdOn;
    @vw1("topicId")
    public String topicId;
    @vw1("bookName")
    public String bookName;
    /**
     * Book numbers here are text while the uscMsa numbers below are Integer, so comparing the two
     * needs a conversion.
     */
    @vw1("bookNumber")
    public String bookNumber;
    @vw1("bookHadithNumber")
    public String bookHadithNumber;
    @vw1("uscMsaBookNumber")
    public Integer uscMsaBookNumber;
    @vw1("uscMsaVolumeNumber")
    public Integer uscMsaVolumeNumber;
    @vw1("uscMsaHadithNumber")
    public Integer uscMsaHadithNumber;
}
