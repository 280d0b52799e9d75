/*
 * Process-wide singleton holding assistant display text: a list of TextContent items and a map of
 * phrase lists keyed by string. Callers fill both through the setters and then draw random
 * entries. The random getters return null or an empty string when nothing matches.
 */
package com.didi.map.sdk.assistant;

import android.os.SystemClock;

import com.didi.map.sdk.assistant.net.bubble.TextContent;
import com.didi.sdk.util.collection.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AssistantTextManager {

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialisation runs only once.
     */
    private static class InstanceHolder {
        static final AssistantTextManager instance = new AssistantTextManager();
    }

    private AssistantTextManager() {
    }

    public static AssistantTextManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returned by randomPhrase when nothing matches, so callers get "" rather than null.
     */
    public static final String EMPTY_TEXT = "";

    /**
     * Null until setTextContents is called; the list is stored by reference, not copied.
     */
    private List<TextContent> textContents;

    private Map<String, List<String>> phrases = new HashMap<>();

    public void setTextContents(List<TextContent> textContents) {
        this.textContents = textContents;
    }

    /**
     * Picks an index uniformly with nextInt(size). For three items the index is 0, 1 or 2. Returns
     * null if the list is unset or empty.
     */
    public TextContent randomTextContent() {
        TextContent textContent = null;
        if (!CollectionUtil.isEmpty(textContents)) {
            Random random = new Random();
            textContent = textContents.get(random.nextInt(textContents.size()));
        }
        return textContent;
    }

    /**
     * A null or empty list is ignored rather than stored, and an existing entry for the key stays.
     * A non-empty list replaces any earlier one for that key.
     */
    public void putPhrases(String key, List<String> phrases) {
        if (!CollectionUtil.isEmpty(phrases)) {
            this.phrases.put(key, phrases);
        }
    }

    /**
     * Returns a random element of the key's list, or EMPTY_TEXT if the key is absent.
     */
    public String randomPhrase(String key) {
        String res = EMPTY_TEXT;
        if (!CollectionUtil.isEmptyMap(phrases)) {
            List<String> phrases = this.phrases.get(key);
            if (!CollectionUtil.isEmpty(phrases)) {
                Random random = new Random();
                res = phrases.get(random.nextInt(phrases.size()));
            }
        }
        return res;
    }

    /**
     * Chooses between two fixed strings by the parity of milliseconds since boot: odd gives the
     * first, even gives the second.
     */
    public String destinationHint() {
        String res;
        long mod = SystemClock.uptimeMillis() % 2;
        if (mod == 1) {
            res = "搜索天安门";
        } else {
            res = "导航到天安门";
        }
        return res;
    }

    /**
     * Because putPhrases never stores empty lists, true here means randomPhrase(key) can return a
     * stored element.
     */
    public boolean hasPhrases(String key) {
        if (!CollectionUtil.isEmptyMap(phrases)) {
            return !CollectionUtil.isEmpty(phrases.get(key));
        }
        return false;
    }
}
