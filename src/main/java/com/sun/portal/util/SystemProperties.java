/*
 * Loads a platform configuration file into a shared static property table when the class is first
 * used, then answers lookups from it. The path comes from the SRAP_CONFIG_DIR and conf.suffix
 * system properties, with fixed defaults; later init calls add to the same table.
 */
package com.sun.portal.util;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

public class SystemProperties {

    private static Properties platformProp =
        new java.util.Properties();

    private static final String GATEWAY_REWRITE_BACKSLASH =
                                "gateway.rewritebackslash";


    static {
        // Gateway trys to find a platform.conf file to
        // load properties
        init(System.getProperty("SRAP_CONFIG_DIR",
            "/etc/opt/SUNWps") + File.separatorChar
            + "platform.conf." + System.getProperty("conf.suffix",
            "default"));
    }


    public static void init(String file) {
        Debug debug = Debug.getInstance("srapLogging");
        debug.setDebug();

        FileInputStream stream = null;
        try {
            File propFile = new File(file);
            stream = new FileInputStream(propFile);
            platformProp.load(stream);
            stream.close();
            // Copies gateway.rewritebackslash into the JVM system properties; if the file lacks
            // that key, get returns null and System.setProperty throws NullPointerException, which
            // the catch below reports.
            System.setProperty(GATEWAY_REWRITE_BACKSLASH,
                get(GATEWAY_REWRITE_BACKSLASH));
        } catch (Exception e) {
            // Failures are only printed and logged, so the table may stay empty or partial and
            // lookups then return null or the caller's default.
            System.err.println(e.getMessage());
            debug.message(e.getMessage());
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (Exception ex) {
                    System.err.println(ex.getMessage());
                    debug.message(ex.getMessage());
                }
            }
        }
    }

    public static String get(String name) {
        return (platformProp.getProperty(name, null));
    }

    public static String get(String name, String def) {
        return (platformProp.getProperty(name, def));
    }

}
