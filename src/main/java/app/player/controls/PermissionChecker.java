package app.player.controls;

/**
 * Told once the storage/video read permission is known: true when granted, false when refused.
 */
public interface PermissionChecker {
    void onPermissionResult(boolean granted);
}
