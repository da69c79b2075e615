/*
 * The host's session for stubs/start, not app code: runs the app under Robolectric and feeds it
 * the commands of the file named by the system property host.commands, else standard input.
 */
package com.quamevo.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostSession {

    @Test
    public void run() throws Exception {
        String file = System.getProperty("host.commands", "");
        BufferedReader commands = new BufferedReader(new InputStreamReader(
                file.isEmpty() ? System.in : new FileInputStream(file), StandardCharsets.UTF_8));
        Host.launch().run(commands, System.out);
    }
}
