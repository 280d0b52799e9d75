package com.didi.common;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int purple_200 = 2131101192;
        public static final int purple_500 = 2131101193;
        public static final int purple_700 = 2131101194;
        public static final int teal_200 = 2131101306;
        public static final int teal_700 = 2131101307;
        public static final int black = 2131099711;
        public static final int white = 2131101370;
        public static final int darker_gray_font = 2131100283;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820743;
        public static final int back = 2131820755;
        public static final int offline_name = 2131822843;
        public static final int offline_size = 2131822845;
        public static final int offline_package = 2131822844;
        public static final int one_hybrid_cancel = 2131822866;
        public static final int one_hybrid_continue = 2131822867;
        public static final int one_hybrid_network_risk = 2131822868;

        private string() {
        }
    }
}
