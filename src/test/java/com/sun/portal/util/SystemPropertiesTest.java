/*
 * Tests SystemProperties against a temporary config directory whose platform.conf.test file the
 * startup test expects to be loaded on first use. The tests share that static state, so one that
 * reloads a different file restores the original afterwards.
 */
package com.sun.portal.util;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import org.junit.BeforeClass;
import org.junit.Test;

public class SystemPropertiesTest {

    private static File dir;
    private static String conf;

    private static String write(String name, String text) throws Exception {
        return Files.write(new File(dir, name).toPath(), text.getBytes()).toString();
    }

    @BeforeClass
    public static void setUp() throws Exception {
        dir = Files.createTempDirectory("conf").toFile();
        // Besides plain keys, gateway.rewritebackslash is checked through System.getProperty, so
        // loading must also set it as a system property.
        conf = write("platform.conf.test", "a=1\nb=2\ngateway.rewritebackslash=on\n");
        // Both properties are set before any test calls SystemProperties, so the file name
        // resolves to platform.conf.test in this directory.
        System.setProperty("SRAP_CONFIG_DIR", dir.getPath());
        System.setProperty("conf.suffix", "test");
    }

    @Test
    public void loadsConfAtStartUp() {
        assertEquals("2", SystemProperties.get("b"));
        assertEquals("on", System.getProperty("gateway.rewritebackslash"));
    }

    @Test
    public void initMerges() throws Exception {
        SystemProperties.init(write("more", "b=3\ngateway.rewritebackslash=off\n"));
        assertEquals("1", SystemProperties.get("a"));
        assertEquals("3", SystemProperties.get("b"));
        assertEquals("off", System.getProperty("gateway.rewritebackslash"));
        // Reloading the original makes b 2 and rewritebackslash on again for the other tests.
        SystemProperties.init(conf);
    }

    @Test
    public void getFallsBackToDefault() {
        assertNull(SystemProperties.get("c"));
        assertEquals("d", SystemProperties.get("c", "d"));
        assertEquals("1", SystemProperties.get("a", "d"));
    }

    @Test
    public void missingFileIsLoggedNotThrown() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer));
        SystemProperties.init(dir + "/none");
        System.setOut(out);
        assertEquals("1", SystemProperties.get("a"));
        // The missing file's path follows the "srapLogging: " prefix on standard output, and
        // earlier values such as a stay loaded.
        assertTrue(buffer.toString().startsWith("srapLogging: " + dir + "/none"));
    }
}
