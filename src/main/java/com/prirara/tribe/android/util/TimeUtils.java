package com.prirara.tribe.android.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private static final long MINUTE = 60 * 1000;

    private static final long HOUR = 60 * MINUTE;

    private static final long DAY = 24 * HOUR;

    /**
     * Under a minute ago gives "刚刚", under an hour "N分钟前", under a day "N小时前", anything
     * older the date, e.g. "2018-03-05". A null date gives an empty string.
     */
    public static String friendlyTime(Date date) {
        if (date == null) {
            return "";
        }
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Text for the online-time leaderboards; minutes is the member's online time in minutes.
     */
    public static String getOnlineMinute(int minutes) {
        return "在线" + minutes + "分钟";
    }

    /**
     * Text for the hall-of-fame leaderboard.
     */
    public static String getReputationTime(int reputation) {
        return "声望" + reputation;
    }
}
