/*
 * Holds the remote method names as string constants, which are implicitly public, static and final
 * as interface fields, so callers read them as compile-time constants. Most names carry the
 * pf.dss. prefix.
 */
package com.didichuxing.tracklib.core;

/**
 * Backend API method name constants.
 */
public interface ApiMethods {

    /**
     * This group and the later documented ones use the pf.dss. prefix, except the time name.
     */
    String GET_RULE_INFO = "pf.dss.getRuleInfo";
    String REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior";
    String REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";
    String END_DISTRACTION = "pf.dss.endDistraction";
    String END_JOURNEY = "pf.dss.endJourney";
    String START_JOURNEY = "pf.dss.startJourney";
    String HEARTBEAT = "pf.dss.heatbeat";
    String HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";
    /**
     * The two names here share the lj.dss.d. prefix.
     */
    String RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";
    String RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";
    /**
     * The two names here share the dss.xuanwu.b. prefix.
     */
    String REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert";
    String GET_WARN_DATA_BY_LOCATION = "dss.xuanwu.b.getDrivingWarnDataByLocation";

    /** Driver identity report. */
    String REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";

    /** Collision report. */
    String REPORT_COLLISION = "pf.dss.reportCollision";

    /** Time synchronisation. */
    String KOP_TIME = "kop.time";

    /** Risk-info upload. */
    String UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";

    /** Driving-risk report. */
    String REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";

    /** Distraction exemption. */
    String DISTRACTION_EXEMPT = "pf.dss.distractionExempt";

    /** Distraction start. */
    String START_DISTRACTION = "pf.dss.startDistraction";
}
