/*
 * Attaches a file handler to the root java.util.logging logger, built from a FileHandlerConfig. It
 * maps the Android-style level and formats each line with LogConfig's date formatter.
 */
package logger;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import logconfig.LogConfig;
import loghandler.FileHandlerConfig;

/** Writes what is logged through java.util.logging to rotating files (see FileHandlerConfig). */
public final class FileLogger {
    private FileLogger() {
    }

    public static void addHandler(FileHandlerConfig config) throws IOException {
        // The pattern is resolved inside the directory, and FileHandler replaces %g with the
        // rotation number. A limit of 0 means no size limit.
        FileHandler handler = new FileHandler(new File(config.directory, config.pattern).getPath(),
                config.limit, config.count, config.append);
        // android.util.Log levels: 2 verbose, 3 debug, 4 info, 5 warn, 6+ error
        handler.setLevel(config.level <= 3 ? Level.ALL : config.level == 4 ? Level.INFO : config.level == 5 ? Level.WARNING : Level.SEVERE);
        handler.setFormatter(new Formatter() {
            @Override
            public String format(LogRecord r) {
                // LogConfig is read for every record, so changing its dateFormatter later also
                // changes the lines written after that.
                return LogConfig.getInstance().getDateFormatter().format(r.getMillis()) + " " + r.getLevel() + "/"
                        + r.getLoggerName() + ": " + formatMessage(r) + "\n";
            }
        });
        // Every logger that passes records up to the root writes to this file. Each call adds one
        // more handler.
        Logger.getLogger("").addHandler(handler);
    }
}
