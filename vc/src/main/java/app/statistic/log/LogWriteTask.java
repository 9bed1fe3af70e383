/*
 * A Runnable that, each time it runs, appends one line to the file at StatLogger.logFilePath: a
 * timestamp, then the level, the prefix and the content.
 */
package app.statistic.log;

import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class LogWriteTask implements Runnable {
    public final String level;
    public final String prefix;
    public final String content;

    public LogWriteTask(String level, String prefix, String content) {
        this.level = level;
        this.prefix = prefix;
        this.content = content;
    }

    @Override
    public final void run() {
        try {
            // The second argument true opens the file for appending, so earlier lines are kept.
            // The path is read when run executes, not when the task is constructed.
            FileWriter fileWriter = new FileWriter(StatLogger.logFilePath, true);
            SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

            String formattedTimestamp = timeFormat.format(new Date());
            
            // Layout is timestamp, then ": level/prefix: content" and a newline. For example,
            // level E, prefix Net and content timeout end the line with ": E/Net: timeout".
            String formattedMessage = formattedTimestamp + ": "+level+"/"+prefix+": "+content+"\n";
            
            fileWriter.write(formattedMessage);
            fileWriter.close();
        } catch (Exception e) {
            // Any failure is printed to standard error and never rethrown, so the executor thread
            // sees a normal return.
            e.printStackTrace();
        }
    }
}
