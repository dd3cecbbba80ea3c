package com.alvinix.king;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app in its host, Robolectric (see README). Not a test.
 * NATIVE graphics draw a real screenshot on x86_64; elsewhere, or with -Dgraphics=legacy, the
 * LEGACY mode is used, where the texts still print.
 */
public class RunApp {

    public static void main(String[] args) {
        String arch = System.getProperty("os.arch", "");
        boolean nativeGraphics = (arch.equals("amd64") || arch.equals("x86_64"))
                && !"legacy".equalsIgnoreCase(System.getProperty("graphics", ""));
        Result result = JUnitCore.runClasses(nativeGraphics ? AppLauncher.class : AppLauncher.Legacy.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
