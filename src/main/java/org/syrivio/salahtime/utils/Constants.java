/*
 * Groups fixed strings and numbers used across the app. They include storage, collection and topic
 * names, screen and event labels, role and status words, and date patterns. There are also
 * per-prayer earliest and latest clock times, per-prayer request codes, intent action strings and
 * the twelve Hijri month names. Several names hold the same text, so they can be used in place of
 * each other. Comparisons of this text are case-sensitive.
 */
package org.syrivio.salahtime.utils;

/**
 * Fields declared in an interface are implicitly public static final, so a class can implement it
 * and use the names without qualifying them.
 */
public interface Constants {
    /**
     * JAZAKALLAH and JAZAKALLAH_COUNT hold the same text, so either one names the same key.
     */
    String JAZAKALLAH = "jazakallah";
    String CLICK_TO_ADD_TIME = "Click to Add Time";
    String HOUR = "hour";
    String MONTH = "month";
    String DAY = "day";
    String TARAVIH_TABLE = "taravih";
    String SAHER_IFTAR_AVAILABLE = "saher_iftar_available";
    String TARAVIH_AVAILABLE = "taravih_available";
    String RAMADHAN_TIMES_AVAILABLE = "ramadhan_times_available";
    String NA = "NA";
    String EMPTY_STR = "";
    String isRegisterUserAsActive = "isRegisterUserAsActive";
    String resetSilentOnMode = "resetSilentOnMode";
    String ALL_NOTIFICATION = "allNotifications";
    String FAJR_SILENT = "FAJR_SILENT";
    String ZOHR_SILENT = "ZOHR_SILENT";
    String ASR_SILENT = "ASR_SILENT";
    String MAGRIB_SILENT = "MAGRIB_SILENT";
    String ESHA_SILENT = "ESHA_SILENT";
    String JUMA_SILENT = "JUMA_SILENT";
    String silentTypeSalah = "silentTypeSalah";
    String silentSalahTime = "silentSalahTime";
    String stopMinute = "stopMinute";
    String silentRequestCode = "silentRequestCode";
    String stopTimehhmmaa = "stopTimehhmmaa";

    /**
     * These uppercase values differ from JUMA's lowercase "juma", so JUMA2 and JUMA never compare
     * equal.
     */
    String FAJR2 = "FAJR";
    String ZOHR2 = "ZOHR";
    String ASR2 = "ASR";
    String MAGRIB2 = "MAGRIB";
    String ESHA2 = "ESHA";
    String JUMA2 = "JUMA";
    String JUMA = "juma";
    /**
     * This holds the same text as SALAH_TIME.
     */
    String SALAH_TIME_TOPIC = "salah_time";
    String LOGOUT_EVENT = "LOGOUT_EVENT";
    String PRAYER_TIME_SCREEN = "PRAYER_TIME_SCREEN";
    String PRAYER_TIMES_EVENT = "PRAYER_TIMES_EVENT";
    String UP_COMMING_FRIDAY_SCREEN = "UP_COMMING_FRIDAY_SCREEN";
    String UPCOMING_FRIDAY_EVENT = "UPCOMING_FRIDAY_EVENT";
    String QURAN_REFERENCE = "QuranReference";
    /**
     * Holds only a path and a query string, with no scheme or host.
     */
    String DEFAULT_POSTER = "/u/0/uc?id=1N-5OL6CESN2rG4OUw_ZeUcbQLnhD90S8&export=download";
    String HADITH_REFERENCE = "HadithReference";
    String APP_TOUR_SCREEN = "APP_TOUR_SCREEN";
    String HADITH_SCREEN = "HADITH_SCREEN";
    String HADITH_SEARCH_EVENT = "HADITH_SEARCH_EVENT";
    String ASMA_UL_HUSNA = "ASMA_UL_HUSNA";

    String AYAT_SCREEN = "AYAT_SCREEN";
    String AYAT_SEARCH_EVENT = "AYAT_SEARCH_EVENT";
    String APP_SHARE_EVENT = "APP_SHARE_EVENT";
    String SETTINGS_MENU_EVENT = "SETTINGS_MENU_EVENT";

    String PROGRAM_EVENT = "PROGRAM_EVENT";
    String SETTINGS_EVENT = "SETTINGS_EVENT";
    String APP_TOUR_MENU_SCREEN = "APP_TOUR_MENU_SCREEN";
    String ADMIN = "admin";
    String SUPER_USER = "super_user";
    String STUDENT = "student";
    String APPROVED = "approved";
    String PENDING = "pending";
    String REJECTED = "rejected";
    String USER = "user";
    String NAME = "name";

    String ATTENDANCE = "attendance";
    String REACH_US_SCREEN = "REACH_US_SCREEN";

    String TOPIC = "topic";
    String REGISTRATION_LOGIN_EVENT = "REGISTRATION_LOGIN_EVENT";
    String RATE_APP_EVENT = "RATE_APP_EVENT";
    String PIN_MONEY_SCREEN = "PIN_MONEY_SCREEN";
    String PIN_MONEY_EVENT = "PIN_MONEY_EVENT";
    String TAP_COUNT_SCREEN = "TAP_COUNT_SCREEN";
    String SALAH_TIME_EVENT = "SALAH_TIME_EVENT";
    /**
     * Each prayer has a Min and a Max written as 12-hour clock text with AM/PM. For example, Fajr
     * spans 4:15 AM to 5:15 AM. EshaMinTime equals MagribMaxTime (6:55 PM), and Zohr and Juma both
     * start at 12:00 PM.
     */
    String AsrMinTime = "3:17 PM";
    String FajrMinTime = "4:15 AM";
    String ZohrMinTime = "12:00 PM";
    String EshaMinTime = "6:55 PM";
    String JumaMinTime = "12:00 PM";
    String MagribMinTime = "5:39 PM";
    String AsrMaxTime = "4:30 PM";
    String FajrMaxTime = "5:15 AM";
    String ZohrMaxTime = "1:30 PM";
    String EshaMaxTime = "11:00 PM";
    String JumaMaxTime = "3:00 PM";
    String MagribMaxTime = "6:55 PM";

    /**
     * The codes are all different and run 101 to 106 in prayer order, Fajr through Juma, though
     * MAGRIB (104) is listed first.
     */
    int MAGRIB_SIELENT_INTENT = 104;
    int FAJR_SIELENT_INTENT = 101;
    int ZOHR_SIELENT_INTENT = 102;
    int ASR_SIELENT_INTENT = 103;
    int ESHA_SIELENT_INTENT = 105;
    int JUMA_SIELENT_INTENT = 106;

    String FEEDBACK = "feedback";
    /**
     * "hh" with "aa" is the 12-hour clock, as in "2024-05-01 03:30 PM". ddMMyyyyHHmmss uses "HH",
     * the 24-hour clock with seconds.
     */
    String YYYY_MM_DD_HH_MM_AA = "yyyy-MM-dd hh:mm aa";
    String DD_MM_YYYY = "dd-MM-yyyy";
    String ddMMyyyyHHmmss = "dd-MM-yyyy HH:mm:ss";
    String total_masjids = "total_masjids";
    String app_downloads = "app_downloads";
    String register_users = "register_users";
    String JAZAKALLAH_SENT_COUNT = "jazakallah_sent_count";
    String JAZAKALLAH_COUNT = "jazakallah";
    String MASJIDS = "masjids";
    String MASJID_ADDED_COUNT = "masjidAddedCount";
    String IN_PROGRESS = "in progress";
    String DEBIT = "DEBIT";
    String CREDIT = "CREDIT";
    String SAVE_TIMINGS_EVENTS = "SAVE_TIMINGS_EVENTS";
    String ADD_MASJID_EVENT = "ADD_MASJID_EVENT";
    String NEAR_BY_MASJID_SCREEN = "NEAR_BY_MASJID";
    String REACH_US_EVENT = "REACH_US_EVENT";
    String PROGRAM_SCREEN = "PROGRAM_SCREEN";
    String TOPIC_EVENT = "TOPIC_EVENT";
    String FRIDAY_TOPIC_EVENT = "FRIDAY_TOPIC_EVENT";
    int SILENT_SERVICE_NOTIFICATION_ID = 123;
    String NEAR_BY_MASJID_EVENT = "NEAR_BY_MASJID_EVENT";
    String ADD_SALAH_TIME_SCREEN = "ADD_SALAH_TIME_SCREEN";
    String ADD_FRIDAY_SCREEN = "ADD_FRIDAY_SCREEN";
    String FEEDBACK_SCREEN = "FEEDBACK_SCREEN";
    String ASMA_UL_HUSNA_SCREEN = "ASMA_UL_HUSNA_SCREEN";
    String FEEDBACK_EVENT = "FEEDBACK_EVENT";
    /**
     * These action strings must match exactly wherever intents are sent or filtered by them.
     */
    String ACTION_STOP_SERVICE = "org.example.salahtime.STOP_SERVICE";
    String ACTION_DND_MODE = "org.example.salahtime.ACTION_DND_MODE";
    String UPDATE_USER_DETAIL_AFTER_DHM = "UPDATE_USER_DETAIL_AFTER_DHM";
    String SERVER_API_KEY_TEST = "YOUR_SERVER_API_KEY_TEST";
    String SERVER_API_KEY = "YOUR_SERVER_API_KEY";
    String CONFIG_COLLECTION = "config_collection";
    String SALAH_TESTING_APP_ID = "org.example.salahtime.testing";

    String CLOUD_TOKEN = "cloud_token";
    String RAMADHAN_TIME_TABLE = "ramadhan_time_table";
    String SALAH_TIME = "salah_time";
    String USERS_COLLECTION = "users";
    String USER_ID = "user_id";
    String FRIDAY = "Friday";
    String SUNDAY = "Sunday";
    String PROGRAM_TABLE = "program_table";

    String SALAH_MANDATE_TOPIC = "salah_mandate_topic";
    String USER_DETAIL = "user_detail";
    String KEY_DOWNLOAD_POSTER = "posterLink";

    String SALAH_ADMIN = "salah_admin";
    String USER_DETAIL_EVENT = "USER_DETAIL_EVENT";
    /**
     * The Hijri months in calendar order, from Muḥarram to Dhū al-Ḥijjah. The values keep their
     * diacritics, and Java allows the non-ASCII letters in the identifiers.
     */
    String Muḥarram = "Muḥarram";
    String Ṣafar = "Ṣafar";
    String RabīAwwal = "Rabīʿ al-awwal";
    String RabīThani = "Rabīʿ al-thānī";
    String JumādáAlUla = "Jumādá al-ūlá";
    String JUMĀDÁ_AL_ĀKHIRAH = "Jumādá al-ākhirah";
    String Rajab = "Rajab";
    String Shaʿbān = "Shaʿbān";
    String Ramaḍān = "Ramaḍān";
    String Shawwāl = "Shawwāl";
    String DhūalQadah = "Dhū al-Qaʿdah";
    String DhūalHijjah = "Dhū al-Ḥijjah";
    /**
     * A suffix beginning with a dot, not a full name.
     */
    String FILE_PROVIDER = ".fileprovider";
    String DOWNLOAD_POSTER_SCREEN = "DOWNLOAD_POSTER";
    String QIBLA_FINDER_SCREEN = "QIBLA_FINDER_SCREEN";
    String RAMADHAN_TIMES_EVENT = "RAMADHAN_TIMES_EVENT";
    String RAMADHAN_TIMES_VERSION = "ramadhan_times_version";
    String RAMADHAN_TIMES_SCREEN = "RAMADHAN_TIMES";
    String SALAH_PROGRAMS_IMAGES = "salah_program_images";
    String WHICH_TYPE = "whichType";
    String APP_TOUR_EVENT = "APP_TOUR_EVENT";
    String SETTINGS_SCREEN = "SETTINGS_SCREEN";
    /**
     * The stored key is the value "is_hijri_active", not the constant's name.
     */
    String IS_HIGRI_ACTIVE = "is_hijri_active";
    String NEAR_BY_MASJIDS = "near_by_masjids";
    String listOfSubscribeMasjidDocIds = "listOfSubscribeMasjidDocIds";
    String listOfSubscribeMasjids = "listOfSubscribeMasjids";
    String SALAH_TIME_UPDATED_COUNT = "salahTimeUpdateCount";
}
