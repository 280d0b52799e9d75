/*
 * Callback that receives an event name, its parameters and a slice of audio bytes.
 */
package com.weltetor.speechdetect.framework.audio;

public interface AudioEventListener {
    void onEvent(String eventName, String eventParams, byte[] audioData, int audioOffset, int audioLen);
}
