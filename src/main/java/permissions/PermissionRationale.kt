package permissions

/** Called with the refused permission when the user should be told why it is needed. */
abstract class PermissionRationale {
    abstract fun explain(permission: String)
}
