package org.syrivio.salahtime.model;

import java.util.Date;
import java.util.List;

import unnamed.vw1;
import unnamed.xw1;

public class Topic {
    @vw1("topicName")
    public String topicName;
    @vw1("topicDiscription")
    public String topicDiscription;
    @vw1("topicQuranReference")
    public String topicQuranReference;
    @vw1("quranReferenceTranslation")
    public String quranReferenceTranslation;
    @vw1("topicHadithReference")
    public String topicHadithReference;
    @vw1("topicHadithReferenceTranslation")
    public String topicHadithReferenceTranslation;
    @vw1("createdBy")
    public String createdBy;
    @xw1
    @vw1("createdOn")
    public Date createdOn;
    @vw1("status")
    public String status;
    /**
     * Boxed Boolean, so null is a third state besides true and false, and unboxing it throws.
     */
    @vw1("isApproved")
    public Boolean isApproved;

    //refIds
    @vw1("quranRefIds")
    public List<String> quranRefIds = null;
    /**
     * Both id lists start null rather than empty; check them before iterating.
     */
    @vw1("hadithRefIds")
    public List<String> hadithRefIds = null;
    /**
     * Text kept beside the Date createdOn; nothing here keeps the two in step.
     */
    @vw1("createdOnStr")
    public String createdOnStr;
    @vw1("userId")
    public String userId;
    @vw1("topicQuranReferenceNo")
    public String topicQuranReferenceNo;
    @vw1("topicHadithReferenceNo")
    public String topicHadithReferenceNo;
}
