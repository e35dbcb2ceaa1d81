package app.model;

/**
 * One row of the senders table: a chat partner, unique per appName and senderName.
 */
public class SenderInfo {
    public int senderId;
    public String appName;
    public String senderName;
    /**
     * The path is "<external cache>/<package>/<title>.png", written by SenderIconTask.
     */
    public String iconPath;
}
