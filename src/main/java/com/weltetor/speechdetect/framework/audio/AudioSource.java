package com.weltetor.speechdetect.framework.audio;

import org.json.JSONObject;

/**
 * 音频源
 */
public interface AudioSource {

    interface StateListener {

        void onAttach(AudioSource source);

        void onData(String event, String data, byte[] buffer, int offset, int len);

    }

    /**
     * This is a constant shared by every implementation, but a JSONObject can still be changed, so
     * keys put into it are seen everywhere.
     */
    JSONObject emptyParams = new JSONObject();

    /**
     * 有新的监听器加入时
     */
    void onAttach(AudioEventListener listener);

    /**
     * 有监听器移除时
     * @param listener 移除的监听器
     */
    void onDetach(AudioEventListener listener);

    /**
     * 原始数据传递
     * @param event 事件编号
     * @param data 描述，可以是音频表达时，json描述
     * @param buffer 音频内容
     * @param offset 音频开始偏移
     * @param len 长度
     */
    void onData(String event, String data, byte[] buffer, int offset, int len);


}
