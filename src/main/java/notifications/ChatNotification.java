package notifications;

/**
 * One row of the chat queries: a chat joined with its sender and app. In the overview queries
 * unreadCount holds the sender's count of unread chats, in the message list the chat's own flag.
 */
public class ChatNotification {
    public int senderId;
    public String appName;
    public String message;
    /**
     * This is filled from readOrUnread, and is 0 when the query does not select that column.
     */
    public int unreadCount;
    /**
     * chatType: 1 is a sent message, any other value a received one.
     */
    public int messageType;
    public String timestamp;
    public String senderName;
    public String senderIcon;
    public String appIcon;
}
