/*
 * Appends timestamped text lines to a log file chosen by name, opening and closing the file on
 * every call. The AnalyticsSystem overload takes the file name from the system's logName.
 */
package com.selmetec.youla.analitycs.impl;

import android.content.Context;

import com.selmetec.youla.analitycs.api.contract.AnalyticsContract;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public class FileLogger {

    private final String logDirectory;

    public FileLogger(Context context) {
        // A relative path, which java.io.File resolves against the process working directory. The
        // Context argument is not read.
        logDirectory = "sdcard/";
    }

    public void log(String text, AnalyticsContract.AnalyticsSystem system){
        log(text, system.logName);
    }

    /**
     * For name "foo", the line goes to "sdcard/foo.file" as Date.toString() plus ":" plus the
     * text. IOExceptions are printed, not thrown. If createNewFile fails, FileWriter in append
     * mode still tries to create the file.
     */
    public void log(String text, String name){
        String date = new Date()+":";

        String fileName = logDirectory+name+".file";
        File logFile = new File(fileName);
        if (!logFile.exists()) {
            try {
                logFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            BufferedWriter buf = new BufferedWriter(new FileWriter(logFile, true));
            buf.append(date+text);
            buf.newLine();
            buf.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
