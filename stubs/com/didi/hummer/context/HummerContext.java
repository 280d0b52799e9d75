// Stand-in for the Hummer JS engine's context; the engine is not rebuilt. It takes the component
// registrations and keeps the scripts it is given, evaluating nothing.
package com.didi.hummer.context;

import java.util.ArrayList;
import java.util.List;

public class HummerContext {
    private final List<Object> components = new ArrayList<>();
    private final List<String> scripts = new ArrayList<>();

    public void register(Object component) {
        components.add(component);
    }

    public void evaluateJavaScript(String script, String fileName) {
        scripts.add(script);
    }

    public List<Object> getRegisteredComponents() {
        return components;
    }

    public List<String> getScripts() {
        return scripts;
    }
}
