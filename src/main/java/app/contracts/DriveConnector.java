package app.contracts;

/**
 * Marker for the cloud backup screen's Drive connection helper, which CloudBackupActivity keeps
 * as its driveConnector.
 */
public interface DriveConnector{

}
