package app.backup;

/**
 * The bookmark store as the backup screen and the tab syncer see it.
 */
public interface BackupManager {
}
