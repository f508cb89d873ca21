package config;

/** Build-time switches of this build of the app. */
public final class BuildFlags {
    /** Firebase uses the staging project of the secondary brand. */
    public static final Boolean STAGING = false;
    /** The orders server URL is fixed instead of the one the login stores. */
    public static final boolean useDefaultServer = false;
    /** The build is the secondary (masuno) brand instead of Axum. */
    public static final boolean MASUNO = false;

    private BuildFlags() {
    }
}
