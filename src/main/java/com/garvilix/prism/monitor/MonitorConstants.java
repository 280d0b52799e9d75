/*
 * Groups the integer event type codes and the string parameter keys and tokens as compile-time
 * constants. Each event type constant equals its numeric suffix, running from 0 through 14.
 * ParamKeys holds short keys plus two tokens wrapped in underscores.
 */
package com.garvilix.prism.monitor;

public class MonitorConstants {
    /**
     * These are constant variables, so they can be read as MonitorConstants.EventTypes.eventType3
     * without any instance, even though the class is an inner class.
     */
    public class EventTypes {
        public static final int eventType0 = 0;
        public static final int eventType1 = 1;
        public static final int eventType2 = 2;
        public static final int eventType3 = 3;
        public static final int eventType4 = 4;
        public static final int eventType5 = 5;
        public static final int eventType6 = 6;
        public static final int eventType7 = 7;
        public static final int eventType8 = 8;
        public static final int eventType9 = 9;
        public static final int eventType10 = 10;
        public static final int eventType11 = 11;
        public static final int eventType12 = 12;
        public static final int eventType13 = 13;
        public static final int eventType14 = 14;
    }

    /**
     * Keys and tokens are plain literals; nothing in this class builds or splits strings with
     * them.
     */
    public class ParamKeys {
        public static final String keyVi = "vi";
        public static final String keyVq = "vq";
        public static final String keyH5 = "h5";
        public static final String keyWu = "wu";
        public static final String keyAn = "an";
        public static final String keyW = "w";
        public static final String ampersandToken = "_&_";
        public static final String keyVl = "vl";
        public static final String keyVp = "vp";
        public static final String keyVr = "vr";
        public static final String caretToken = "_^_";
        public static final String keyVf = "vf";
        public static final String keyScheme = "scheme";
    }
}
