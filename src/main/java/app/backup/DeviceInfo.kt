package app.backup

/** The device switches of FeatureFlags, under the name some screens import. */
typealias DeviceInfo = FeatureFlags.DeviceInfo
