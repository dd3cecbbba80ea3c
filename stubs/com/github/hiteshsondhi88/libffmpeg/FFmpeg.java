/*
 * Stand-in for FFmpegAndroid's FFmpeg (its Android binaries can't run here): the same arguments go
 * to the machine's own ffmpeg, run off the main thread (on a thread named "ffmpeg") with no standard
 * input. Each output line is reported as progress, then success or failure by the exit code, all on
 * the main thread. One command runs at a time.
 */
package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {

    private static FFmpeg instance;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;

    private FFmpeg() {
    }

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    public void loadBinary(LoadBinaryResponseHandler responseHandler) throws FFmpegNotSupportedException {
        boolean runs;
        try {
            Process process = new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true).start();
            process.getOutputStream().close();
            while (process.getInputStream().read() != -1) {
                // Drain the output so the process can end.
            }
            runs = process.waitFor() == 0;
        } catch (Exception e) {
            throw new FFmpegNotSupportedException("ffmpeg can't run here: " + e);
        }
        if (runs) {
            responseHandler.onSuccess();
        } else {
            responseHandler.onFailure();
        }
    }

    public synchronized void execute(final String[] cmd, final ExecuteBinaryResponseHandler responseHandler)
            throws FFmpegCommandAlreadyRunningException {
        if (running) {
            throw new FFmpegCommandAlreadyRunningException("FFmpeg command is already running, you are only allowed to run single command at a time");
        }
        running = true;
        final List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(cmd));
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(responseHandler, 0, null);
                StringBuilder output = new StringBuilder();
                int exitCode = -1;
                try {
                    Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                    process.getOutputStream().close();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        output.append(line).append('\n');
                        post(responseHandler, 1, line);
                    }
                    exitCode = process.waitFor();
                } catch (Exception e) {
                    output.append(e);
                }
                synchronized (FFmpeg.this) {
                    running = false;
                }
                post(responseHandler, exitCode == 0 ? 2 : 3, output.toString());
                post(responseHandler, 4, null);
            }
        }, "ffmpeg").start();
    }

    /** Hands one event to the handler on the main thread: start, progress, success, failure, finish. */
    private void post(final ExecuteBinaryResponseHandler responseHandler, final int event, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                switch (event) {
                    case 0:
                        responseHandler.onStart();
                        break;
                    case 1:
                        responseHandler.onProgress(message);
                        break;
                    case 2:
                        responseHandler.onSuccess(message);
                        break;
                    case 3:
                        responseHandler.onFailure(message);
                        break;
                    default:
                        responseHandler.onFinish();
                }
            }
        });
    }
}
