package y;

/** Stand-in for a shrunk name of androidx.core's permission helpers: the one class is permissioncompat.PermissionCompat. */
public final class g_2 extends permissioncompat.PermissionCompat {
    private g_2() {
    }
}
