/*
 * Describes one no-parking event along a route: lifecycle and flash state, two lines of text,
 * start, end and icon positions with their coordinate indices, link, route and event ids,
 * distance, ratio and a force-update flag. The constructor is private, so instances come from
 * NoParkEventBuilder, whose chained setters fill matching fields before build copies them into a
 * new event. The event itself has getters but no setters.
 */
package com.didi.hawiinav.nopark;

import com.didi.map.outer.model.LatLng;

public class NoParkEvent {

    /**
     * Lifecycle codes for state; STATE_IDLE below shares the value 0 with STATE_NONE, so the two
     * read the same.
     */
    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_RUNNING = 2;

    public static final int STATE_FINISHED = 3;

    public static final int STATE_CANCELLED = 4;

    public static final int STATE_IDLE = 0;


    /**
     * Flash codes start at 1, so a builder that never calls setFlashState yields 0, which matches
     * none of them.
     */
    public static final int FLASH_STATE_OFF = 1;
    public static final int FLASH_STATE_BLINK = 2;
    public static final int FLASH_STATE_ON = 3;

    /**
     * Private, so outside code must go through NoParkEventBuilder to get an instance.
     */
    private NoParkEvent() {
    }


    private int state;
    private int flashState;
    private String topContent;
    private String bottomContent;
    private LatLng startPos; //实际开始点
    private int startCoorIdx;
    private LatLng endPos; // 实际结束点
    private int endCoorIdx;
    private int iconCoorIdx;
    private LatLng iconPos; //图标位置

    private long linkId;
    private long routeId;

    private int eventId;

    private float distance;
    private float ratio;

    public int getState() {
        return state;
    }

    public int getFlashState() {
        return flashState;
    }

    public String getTopContent() {
        return topContent;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public LatLng getStartPos() {
        return startPos;
    }

    public int getStartCoorIdx() {
        return startCoorIdx;
    }

    public LatLng getEndPos() {
        return endPos;
    }

    public int getEndCoorIdx() {
        return endCoorIdx;
    }

    public int getIconCoorIdx() {
        return iconCoorIdx;
    }

    public LatLng getIconPos() {
        return iconPos;
    }

    public int getEventId() {
        return eventId;
    }

    public long getRouteId() {
        return routeId;
    }

    public long getLinkId() {
        return linkId;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public float getRatio() {
        return ratio;
    }

    public float getDistance() {
        return distance;
    }

    /**
     * Copied by build like every other field and reported by isForceUpdate above.
     */
    private boolean forceUpdate;

    @Override
    public String toString() {
        // Leaves out distance and ratio, so events differing only in those print alike.
        return "NoParkEvent{" +
                "state=" + state +
                ", flashState=" + flashState +
                ", topContent='" + topContent + '\'' +
                ", bottomContent='" + bottomContent + '\'' +
                ", startPos=" + startPos +
                ", startCoorIdx=" + startCoorIdx +
                ", endPos=" + endPos +
                ", endCoorIdx=" + endCoorIdx +
                ", iconCoorIdx=" + iconCoorIdx +
                ", iconPos=" + iconPos +
                ", eventId=" + eventId +
                ", routeId=" + routeId +
                ", linkId=" + linkId +
                ", forceUpdate=" + forceUpdate +
                '}';
    }

    /**
     * Mutable builder: each setter stores its argument and returns this so calls chain in any
     * order, and any field left unset keeps Java's default of 0, 0.0f, false or null.
     */
    public static class NoParkEventBuilder {

        private int state;
        private int flashState;
        private String topContent;
        private String bottomContent;
        private LatLng startPos; //实际开始点
        private int startCoorIdx;
        private LatLng endPos; // 实际结束点
        private int endCoorIdx;
        private int iconCoorIdx;
        private LatLng iconPos; //图标位置

        private long linkId;
        private long routeId;

        private int eventId;

        private boolean forceUpdate;

        private float distance;
        private float ratio;

        /**
         * No range check: any int is stored, including values outside the STATE_* codes.
         */
        public NoParkEventBuilder setState(int state) {
            this.state = state;
            return this;
        }

        public NoParkEventBuilder setFlashState(int flashState) {
            this.flashState = flashState;
            return this;
        }

        public NoParkEventBuilder setTopContent(String topContent) {
            this.topContent = topContent;
            return this;
        }

        public NoParkEventBuilder setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
            return this;
        }

        /**
         * Stores the reference as given, so the LatLng is shared with every event built from this
         * builder rather than copied.
         */
        public NoParkEventBuilder setStartPos(LatLng startPos) {
            this.startPos = startPos;
            return this;
        }

        public NoParkEventBuilder setStartCoorIdx(int startCoorIdx) {
            this.startCoorIdx = startCoorIdx;
            return this;
        }

        public NoParkEventBuilder setEndPos(LatLng endPos) {
            this.endPos = endPos;
            return this;
        }

        public NoParkEventBuilder setIconCoorIdx(int iconCoorIdx) {
            this.iconCoorIdx = iconCoorIdx;
            return this;
        }

        public NoParkEventBuilder setIconPos(LatLng iconPos) {
            this.iconPos = iconPos;
            return this;
        }

        public NoParkEventBuilder setEndCoorIdx(int endCoorIdx) {
            this.endCoorIdx = endCoorIdx;
            return this;
        }

        public NoParkEventBuilder setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
            return this;
        }

        public NoParkEventBuilder setRouteId(long routeId) {
            this.routeId = routeId;
            return this;
        }

        public NoParkEventBuilder setLinkId(long linkId) {
            this.linkId = linkId;
            return this;
        }

        public NoParkEventBuilder setRatio(float ratio) {
            this.ratio = ratio;
            return this;
        }

        /**
         * No unit or range is enforced on distance or ratio; they are passed through to the event
         * as is.
         */
        public NoParkEventBuilder setDistance(float distance) {
            this.distance = distance;
            return this;
        }

        public NoParkEventBuilder setEventId(int eventId) {
            this.eventId = eventId;
            return this;
        }

        /**
         * Copies each of the sixteen fields into a fresh event, so one builder can build several
         * events and later setter calls leave events already built unchanged; LatLng objects are
         * still shared by reference.
         */
        public NoParkEvent build() {
            NoParkEvent mEvent = new NoParkEvent();
            mEvent.state = state;
            mEvent.topContent = topContent;
            mEvent.bottomContent = bottomContent;
            mEvent.startPos = startPos;
            mEvent.startCoorIdx = startCoorIdx;
            mEvent.ratio = ratio;
            mEvent.endPos = endPos;
            mEvent.endCoorIdx = endCoorIdx;
            mEvent.distance = distance;
            mEvent.iconPos = iconPos;
            mEvent.iconCoorIdx = iconCoorIdx;
            mEvent.flashState = flashState;
            mEvent.eventId = eventId;
            mEvent.routeId = routeId;
            mEvent.linkId = linkId;
            mEvent.forceUpdate = forceUpdate;
            return mEvent;
        }
    }
}
