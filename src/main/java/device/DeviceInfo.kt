package device

/** The device switches of FeatureFlags, under the name some screens import. */
typealias DeviceInfo = app.backup.FeatureFlags.DeviceInfo
