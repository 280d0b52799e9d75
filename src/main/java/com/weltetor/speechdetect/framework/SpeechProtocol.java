/*
 * Builds and parses text frames of the form "#code,data", and holds fixed error strings whose
 * format calls, having no specifiers, return the literal unchanged.
 */
package com.weltetor.speechdetect.framework;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SpeechProtocol {

    static public class FrameConstants {
        static public final int defaultFrameLength = 11;
    }

    public static String frame(int code, String data) {
        return String.format("#%d,%s", code, data);
    }

    /**
     * For example, frame("abc") gives "#11,abc".
     */
    public static String frame(String data) {
        return frame(FrameConstants.defaultFrameLength, data);
    }

    /**
     * The optional minus sign lies outside the capture group, so "#-5,x" yields "5". Input with no
     * match, such as "#11," with empty data, yields "-1".
     */
    public static String parseCode(String frame) {
        // 也可以不加“#”
        final String pattern = "^#?-?(\\d+)[\t]*,.+";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(frame);
        while (m.find()) {
            return m.group(1);
        }
        return "-1";
    }

    public static class ErrorCodes {

        public final static String sendDataError = String.format("92011, vad send data error");

        public final static String detectError = String.format("92012, vad detect error");

        public final static String feedbackDataError = String.format("92017, vad feedback data error");
    }

}
