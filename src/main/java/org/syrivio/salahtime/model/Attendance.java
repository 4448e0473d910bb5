package org.syrivio.salahtime.model;

import java.util.Date;
import java.util.List;

import unnamed.vw1;
import unnamed.xw1;

public class Attendance {

    @vw1("userId")
    public String userId;
    /**
     * Starts null rather than empty; check it before iterating.
     */
    @vw1("presentStdId")
    public List<String> presentStdId = null;
    @vw1("absentStdId")
    public List<String> absentStdId = null;
    @xw1
    @vw1("createdOn")
    public Date createdOn;
    @vw1("presentStdName")
    public List<String> presentStdName;
    @vw1("absentStdName")
    public List<String> absentStdName;
    /**
     * The three counts are separate fields; nothing here keeps them equal to the list sizes.
     */
    @vw1("presentCount")
    public int presentCount;
    @vw1("absentCount")
    public int absentCount;
    @vw1("totalCount")
    public int totalCount;
    @vw1("attendanceDtStr")
    public String attendanceDtStr;
}
