package org.syrivio.salahtime.model;

import java.util.Date;

import unnamed.vw1;
import unnamed.xw1;

public class QuranReference {

    /**
     * Boxed, so either number can be null; unboxing a null into int throws NullPointerException.
     */
    @vw1("surahNumber")
    public Integer surahNumber;
    @vw1("ayatNumber")
    public Integer ayatNumber;
    @vw1("ayatText")
    public String ayatText;
    /**
     * Each translation has its own field; there is no lookup by language code.
     */
    @vw1("ayatEngTranslation")
    public String ayatEngTranslation;
    @vw1("ayatHindiTranslation")
    public String ayatHindiTranslation;
    @vw1("ayatUrduTranslation")
    public String ayatUrduTranslation;
    @vw1("ayatTeluguTranslation")
    public String ayatTeluguTranslation;
    @vw1("ayatRomanEngTranslation")
    public String ayatRomanEngTranslation;
    @vw1("surahName")
    public String surahName;
    @vw1("reference")
    public String reference;
    @xw1
    @vw1("createdOn")
    public Date createdOn;
    @vw1("topicId")
    public String topicId;
}
