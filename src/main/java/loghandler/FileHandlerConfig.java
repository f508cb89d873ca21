/*
 * Immutable settings for FileLogger, built through Builder with defaults for any value left unset.
 */
package loghandler;

/** Where and how a log file is written: pattern in directory, size limit, file count, min level (android.util.Log levels), append. */
public final class FileHandlerConfig {
    public final String pattern, directory;
    public final int limit, count, level;
    public final boolean append;

    private FileHandlerConfig(Builder b) {
        pattern = b.pattern;
        directory = b.directory;
        limit = b.limit;
        count = b.count;
        level = b.level;
        append = b.append;
    }

    public static final class Builder {
        /**
         * Defaults are file0.log in the current directory, no size limit, one file, and level 2.
         * FileLogger maps level 2 to Level.ALL, and lines are appended.
         */
        private String pattern = "file%g.log", directory = ".";
        private int limit = 0, count = 1, level = 2;
        private boolean append = true;

        public Builder setPattern(String v) { pattern = v; return this; }
        public Builder setDirectory(String v) { directory = v; return this; }
        public Builder setLimit(int v) { limit = v; return this; }
        public Builder setCount(int v) { count = v; return this; }
        public Builder setLevel(int v) { level = v; return this; }
        public Builder setAppend(boolean v) { append = v; return this; }
        /**
         * The builder's values are copied into final fields, so changing the builder later does
         * not affect a config that was already built.
         */
        public FileHandlerConfig build() { return new FileHandlerConfig(this); }
    }
}
