package permissions

/** What a permission request runs when the permissions are granted, or when they are refused. */
abstract class PermissionAction {
    abstract fun execute()
}
