/*
 * Runs the Launch test through JUnitCore outside a test run and prints each failure's stack trace
 * to standard error. It exits with 0 on success or 1 otherwise, so scripts can check the result.
 */
package com.dravelio.ring;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the app under Robolectric the way the launcher does (see Launch): mvn -q test-compile
 * exec:java. It prints what the screen shows and saves target/screen.png.
 */
public class StartApp {
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
