/*
 * Data model for one stretch of a route: its point lists, guidance, action and turn lists, and
 * road, toll and lane text. equals first compares the scalar and string fields, then compares
 * points and subPoints element by element. setTollType keeps tollDescription in step with
 * tollType. read, readOptional and write have empty bodies, so instances are not serialised
 * through them.
 */
package com.didi.hawiinav.route.data;

import com.didi.hawiinav.core.model.car.CarGuide;
import com.didi.hawiinav.core.model.car.CarTurn;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;

public class RouteSegment extends BaseRouteData {
    public static final int MODE_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    /**
     * Chinese maneuver labels, for example 右转 means turn right, 终点 destination and 途经点 waypoint.
     * The numeric suffixes do not follow declaration order.
     */
    public static final String GUIDE_TEXT_24 = "靠右";
    public static final String GUIDE_TEXT_10 = "进入主路";
    public static final String GUIDE_TEXT_02 = "向左后方行驶";
    public static final String GUIDE_TEXT_06 = "右后转";
    public static final String GUIDE_TEXT_21 = "右转";
    public static final String GUIDE_TEXT_20 = "左后转";
    public static final String GUIDE_TEXT_15 = "终点";
    public static final String GUIDE_TEXT_16 = "途经点";
    public static final String GUIDE_TEXT_12 = "进入辅路";
    public static final String GUIDE_TEXT_07 = "起点";
    public static final String GUIDE_TEXT_04 = "直行";
    public static final String GUIDE_TEXT_19 = "偏右转";
    public static final String GUIDE_TEXT_11 = "出环岛";
    public static final String GUIDE_TEXT_18 = "向右前方行驶";
    public static final String GUIDE_TEXT_23 = "向左前方行驶";
    public static final String GUIDE_TEXT_05 = "进入环岛";
    public static final String GUIDE_TEXT_25 = "向右后方行驶";
    public static final String GUIDE_TEXT_03 = "偏左转";
    public static final String GUIDE_TEXT_09 = "靠左";
    public static final String GUIDE_TEXT_13 = "进入左岔路";
    public static final String GUIDE_TEXT_08 = "进入中间岔路";
    public static final String GUIDE_TEXT_17 = "进入右岔路";
    public static final String GUIDE_TEXT_22 = "左转调头";
    public static final String GUIDE_TEXT_01 = "左转";
    public static final String GUIDE_TEXT_14 = "出主路";
    /**
     * equals compares only points and subPoints. extraPoints and the guide, action and turn lists
     * take no part in equality.
     */
    public ArrayList<RoutePoint> points;
    public ArrayList<RoutePoint> subPoints;
    public ArrayList<RoutePoint> extraPoints;
    public int length;
    public String roadName;
    public String shortName;
    public ArrayList<CarGuide> guides;
    public ArrayList<com.didi.hawiinav.core.model.car.CarAction> actionList;
    public ArrayList<com.didi.hawiinav.core.model.car.CarAction> nextActions;
    public ArrayList<CarTurn> turnList;
    public String roadLabel;
    public String description;
    public int timeLimit;
    public int status;
    public int tollType;
    public String tollDescription;
    public String laneInfo;
    public String signText;
    public boolean tolled;
    /**
     * Reached only through setCarInfo/getCarInfo and left out of equals.
     */
    private com.didi.hawiinav.core.model.car.CarInfo carInfo;

    /**
     * These string fields start as "" because equals calls .equals on them. roadName and
     * description stay null, but equals never reads them.
     */
    public RouteSegment() {
        this.tollType = 0;
        this.tollDescription = "";
        this.laneInfo = "";
        this.tolled = false;
        this.roadLabel = "";
        this.signText = "";
        this.shortName = "";
    }

    @Override
    public boolean equals(Object o){
        // A null argument or a non-RouteSegment is handed to BaseRouteData.equals instead of
        // returning false.
        if(o == null || !(o instanceof RouteSegment))
            return super.equals(o);
        RouteSegment other = (RouteSegment)o;
        // The string fields are dereferenced on the other segment, so a null shortName, laneInfo,
        // signText, roadLabel or elementId there throws NullPointerException. length, roadName,
        // description, status and tolled are not compared.
        if(other.tollType != this.tollType || other.timeLimit != this.timeLimit || other.elementType != this.elementType
                || !other.shortName.equals(this.shortName) || !other.laneInfo.equals(this.laneInfo)
                || !other.signText.equals(this.signText) || !other.roadLabel.equals(this.roadLabel)
                || !other.elementId.equals(this.elementId))
            return false;
        // The list check runs only when both lists are non-null. A segment with null points
        // therefore equals one with ten points if every other field matches.
        if(other.points != null && this.points != null){
            if(other.points.size() != this.points.size())
                return false;
            for(int x = 0;x < other.points.size() ; x++){
                RoutePoint info1 = other.points.get(x);
                RoutePoint info2 = this.points.get(x);
                if(info1 == null && info2 == null){
                    continue;
                }
                else if(info1 == null || info2 == null)
                    return false;
                // Matching slots must share pointId, which must be non-null on the other segment's
                // point, and must also pass RoutePoint.equals.
                if(!info1.pointId.equals(info2.pointId) || !info1.equals(info2)){
                    return false;
                }
            }
        }
        // Same rules as for points: a null list on either side skips the check.
        if(other.subPoints != null && this.subPoints != null){
            if(other.subPoints.size() != this.subPoints.size())
                return false;
            for(int x = 0;x < other.subPoints.size() ; x++){
                RoutePoint info1 = other.subPoints.get(x);
                RoutePoint info2 = this.subPoints.get(x);
                if(info1 == null && info2 == null){
                    continue;
                }
                else if(info1 == null || info2 == null)
                    return false;
                if(!info1.pointId.equals(info2.pointId) || !info1.equals(info2)){
                    return false;
                }
            }
        }

        return true;
    }

    public void setCarInfo(com.didi.hawiinav.core.model.car.CarInfo info){ this.carInfo = info; }

    public com.didi.hawiinav.core.model.car.CarInfo getCarInfo(){ return this.carInfo;}

    /**
     * Nothing is read from the stream, so the fields keep their constructor defaults.
     */
    @Override
    public void read(DataInputStream ds) throws Exception {
    }

    public void readOptional(DataInputStream ds) throws Exception {
    }

    @Override
    public void write(DataOutputStream os) throws Exception {
    }

    /**
     * 1 yields 全路段收费 (whole stretch tolled), 2 yields 部分路段收费 (part tolled), and any other value
     * clears the text. The tolled flag is not changed here.
     */
    public void setTollType(int tollType){
        this.tollType = tollType;
        if(tollType == 1){
            tollDescription = "全路段收费";
        }
        else if (tollType == 2){
            tollDescription = "部分路段收费";
        }
        else{
            tollDescription = "";
        }


    }
}
