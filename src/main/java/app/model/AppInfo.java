package app.model;

/**
 * One row of the apps table: a chat app whose notifications are stored. Apps are told apart by
 * appName.
 */
public class AppInfo {
    public int id;
    /**
     * The chats and senders tables link to apps through appName.
     */
    public String appName;
    /**
     * Column appPackageName.
     */
    public String packageName;
    /**
     * Column appIconPath.
     */
    public String iconPath;
}
