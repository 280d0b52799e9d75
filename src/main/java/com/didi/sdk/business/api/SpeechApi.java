/*
 * Speaks texts through one platform TextToSpeech that is created lazily, holding texts in pending
 * until its init callback reports success.
 */
package com.didi.sdk.business.api;

import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Speaks texts to the driver through the platform's text-to-speech engine.
 */
public final class SpeechApi {
    private static final SpeechApi INSTANCE = new SpeechApi();
    /**
     * Texts asked for before init finishes. Like ready and tts, this list is guarded by the
     * object's lock, which play and onInit share.
     */
    private final List<String> pending = new ArrayList<>();
    private TextToSpeech tts;
    private boolean ready;

    private SpeechApi() {
    }

    public static SpeechApi getInstance() {
        return INSTANCE;
    }

    /**
     * Speaks text after what is already queued; text given before the engine is ready is spoken
     * once it is. priority is the caller's speech priority; texts are spoken in call order.
     */
    public synchronized void play(String text, int priority) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (ready) {
            speak(text);
            return;
        }
        pending.add(text);
        // Only one engine is built while init is pending; later texts just queue.
        if (tts == null) {
            tts = new TextToSpeech(ContextProviderService.getInstance().getAppContext(), this::onInit);
        }
    }

    private synchronized void onInit(int status) {
        ready = status == TextToSpeech.SUCCESS;
        if (ready) {
            for (String text : pending) {
                speak(text);
            }
        } else {
            // When init fails, the held texts are dropped and the engine is cleared, so the next
            // play builds a new one.
            tts = null;
        }
        pending.clear();
    }

    private void speak(String text) {
        tts.speak(text, TextToSpeech.QUEUE_ADD, null, String.valueOf(text.hashCode()));
    }
}
