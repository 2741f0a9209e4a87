/*
 * Keeps one shared Debug object per name in a static map; getInstance creates or returns it under
 * the class lock, setDebug switches it on, and message prints "name: msg" to standard output only
 * once switched on.
 */
package com.sun.portal.util;

import java.util.HashMap;
import java.util.Map;

public class Debug {

    private static Map<String, Debug> instances = new HashMap<String, Debug>();

    private String name;
    /**
     * Starts false, and nothing here switches it back off.
     */
    private boolean on;

    private Debug(String name) {
        this.name = name;
    }

    public static synchronized Debug getInstance(String name) {
        Debug debug = instances.get(name);
        if (debug == null) {
            debug = new Debug(name);
            instances.put(name, debug);
        }
        return debug;
    }

    public void setDebug() {
        on = true;
    }

    public void message(String msg) {
        if (on) {
            System.out.println(name + ": " + msg);
        }
    }
}
