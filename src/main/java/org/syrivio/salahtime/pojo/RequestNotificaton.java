package org.syrivio.salahtime.pojo;

import unnamed.vw1;

public class RequestNotificaton {

    @vw1("priority")
    public String priority;
    @vw1("token")
    public String token;
    @vw1("condition")
    public String condition;
    @vw1("to")
    public String to;
    @vw1("data")
    public Data data;
    /**
     * Named sendNotificationModel in Java but quoted as notification.
     */
    @vw1("notification")
    public SendNotificationModel sendNotificationModel;


    public static class SendNotificationModel {
        @vw1("body")
        public String body;
        @vw1("title")
        public String title;

    }

    /**
     * Both this class and SendNotificationModel carry a title and body; setting one does not fill
     * the other.
     */
    public static class Data {
        @vw1("destination")
        public String destination;
        @vw1("masjidId")
        public String masjidId;
        /**
         * Boxed Booleans, so each flag can also be null.
         */
        @vw1("userActive")
        public Boolean userActive;
        @vw1("fetchAndActivate")
        public Boolean fetchAndActivate;
        @vw1("loadMasjid")
        public Boolean loadMasjid;
        @vw1("salahTimeAdded")
        public Boolean salahTimeAdded;
        @vw1("title")
        public String title;
        @vw1("body")
        public String body;

    }


}
