// Stand-in for mobile-ffmpeg's FFmpeg (not served by the registry), written for this app.
// Runs the system's ffmpeg program with the same arguments, blocking, and returns its exit code;
// each "time=HH:MM:SS.xx" progress report goes to Config's statistics callback.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs ffmpeg as a separate system program and blocks until it exits, unlike mobile-ffmpeg, which
 * runs its bundled ffmpeg library inside the app; it returns 1 when that program cannot be
 * started, and each Statistics it passes to the callback carries only the elapsed time.
 */
public class FFmpeg {
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d{2}):(\\d{2}(?:\\.\\d+)?)");

    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(arguments));
        Process process;
        try {
            process = new ProcessBuilder(command)
                    .redirectInput(new File("/dev/null"))
                    .redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .start();
        } catch (IOException e) {
            Log.e("mobile-ffmpeg", "Cannot run ffmpeg", e);
            return 1;
        }
        try (Reader err = new InputStreamReader(process.getErrorStream(), StandardCharsets.UTF_8)) {
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = err.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                } else if (line.length() > 0) {
                    report(line.toString());
                    line.setLength(0);
                }
            }
            if (line.length() > 0) report(line.toString());
            return process.waitFor();
        } catch (IOException e) {
            Log.e("mobile-ffmpeg", "ffmpeg output", e);
            process.destroyForcibly();
            return 1;
        } catch (InterruptedException e) {
            process.destroyForcibly();
            Thread.currentThread().interrupt();
            return Config.RETURN_CODE_CANCEL;
        }
    }

    private static void report(String line) {
        Matcher m = TIME.matcher(line);
        StatisticsCallback callback = Config.statisticsCallback;
        if (m.find()) {
            if (callback != null) {
                int millis = (int) Math.round(((Long.parseLong(m.group(1)) * 60 + Long.parseLong(m.group(2))) * 60
                        + Double.parseDouble(m.group(3))) * 1000);
                callback.apply(new Statistics(millis));
            }
        } else {
            Log.i("mobile-ffmpeg", line);
        }
    }
}
