package org.syrivio.salahtime.model;

import unnamed.vw1;

/**
 * Every field is a String, including date and timings, so no parsing or range check happens here.
 */
public class Template {
    @vw1("heading")
    public String heading;
    @vw1("topic")
    public String topic;
    @vw1("speaker")
    public String speaker;
    @vw1("durations")
    public String durations;
    @vw1("venue")
    public String venue;
    @vw1("timings")
    public String timings;
    @vw1("date")
    public String date;
    @vw1("className")
    public String className;
}
