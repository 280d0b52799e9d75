/*
 * Holds the map keys used by the performance records, the three launch-mode codes and the platform
 * name, and turns a launch-mode code into a readable label.
 */
package com.didi.tools.performance;

public class PerformanceConstants {
    public static final String STAGES_TOTAL_DURATION="stages_total_duration";
    public static final String MAIN_PAGE_NAME="main_page_name";

    public static final String PAGES ="pages";
    public static final String STAGES ="stages";
    public static final String PAGE_TOTAL_COST ="page_total_cost";
    public static final String API_TOTAL_COST ="api_total_cost";
    public static final String FIRST_LOAD_COST ="first_load_cost";
    public static final String ENTIRE_LOAD_COST ="entire_load_cost";

    public static final String TYPE ="type";
    public static final String PROCESS1 ="process1";
    public static final String PROCESS2 ="process2";
    public static final String BASICS="basics";
    public static final String LAUNCH_MODE ="launchMode";
    public static final String LAUNCH_MODE_NAME ="launchModeName";
    public static final String IMPORTANCE ="importance";
    public static final String CUSTOMS ="customs";
    public static final String EXTRAS ="extras";
    public static final String APIS ="apis";
    public static final String EXCLUDE_TIMES ="excludeTimes";
    public static final String TOTAL_COST ="total_cost";
    public static final String NAME ="name";
    public static final String TECH_DAGGER_LAUNCH ="tech_dagger_launch";
    public static final String TECH_DAGGER_PAGE ="tech_dagger_page";
    /**
     * SafetyInitializer.recordLaunchMode chooses among these codes: 3 when the app has no tasks, 2
     * when the first task's base intent action is not ACTION_MAIN, otherwise 1.
     */
    public static final int MODE_LAUNCH=1;
    public static final int MODE_PULL=2;
    public static final int MODE_SELF_START=3;
    public static final String PLATFORM ="android";

    /**
     * Maps a launch-mode code to the label stored beside it under LAUNCH_MODE_NAME. Any code other
     * than 1, 2 or 3 falls to the default branch and returns an empty string, so 0 gives "".
     */
    public static String getLaunchModeName(int launchMode) {
        String str = "";
        switch (launchMode) {
            case MODE_LAUNCH:
                str = "launch启动";
                break;
            case MODE_PULL:
                str = "拉端启动";
                break;
            case MODE_SELF_START:
                str = "自启动";
                break;
            default:
                break;
        }
        return str;
    }

}
