/*
 * Simple bubble record: type, text, file path, event id, voice type and an enabled flag. Text and
 * enabled can be changed after construction; the rest are fixed by the constructor.
 */
package com.didi.map.sdk.assistant.business;

public class BubbleInfo {
    /** type of bubble */
    private int type;
    /** text of bubble */
    private String text;
    /** file path of bubble */
    private String path;
    /** event id */
    private String eventId;
    /** whether the bubble event is enabled */
    private boolean enabled;
    /** bubble voice type */
    private int voiceType;

    /**
     * Text-only form: type and voiceType stay 0, path and eventId stay null, and enabled is false.
     */
    public BubbleInfo(String text) {
        this.text = text;
    }

    /**
     * voiceType is left at 0 here; use the five-argument constructor to set it.
     */
    public BubbleInfo(int type, String text, String path, String eventId) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
    }

    /**
     * No constructor sets enabled, so it starts false until setEnabled(true) is called.
     */
    public BubbleInfo(int type, String text, String path, String eventId, int voiceType) {
        this.type = type;
        this.text = text;
        this.path = path;
        this.eventId = eventId;
        this.voiceType = voiceType;
    }

    public int getType() {
        return type;
    }

    public int getVoiceType() {
        return voiceType;
    }

    public String getText() {
        return text;
    }

    public String getPath() {
        return path;
    }

    public String getEventId() {
        return eventId;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Debug text; the enabled flag is not included.
     */
    @Override
    public String toString() {
        return "(type:" + type + ", text:" + text + ", path:" + path + ", eventId:" + eventId + ", voiceType:" + voiceType + ")";
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
