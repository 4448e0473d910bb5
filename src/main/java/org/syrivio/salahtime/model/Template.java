/*
 * Gson-mapped set of text fields describing a session: heading, topic, speaker, duration, venue,
 * timings, date and class name, all kept as plain strings with no parsing.
 */
package org.syrivio.salahtime.model;

import com.google.gson.annotations.SerializedName;

public class Template {
    @SerializedName("heading")
    public String heading;
    @SerializedName("topic")
    public String topic;
    @SerializedName("speaker")
    public String speaker;
    @SerializedName("durations")
    public String durations;
    @SerializedName("venue")
    public String venue;
    @SerializedName("timings")
    public String timings;
    @SerializedName("date")
    public String date;
    @SerializedName("className")
    public String className;
}
