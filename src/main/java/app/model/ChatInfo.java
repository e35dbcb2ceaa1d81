package app.model;

/**
 * One row of the chats table: a stored message of one sender.
 */
public class ChatInfo {
    public int chatId;
    /**
     * Chats join the senders table on this id.
     */
    public int senderId;
    public String appName;
    public String message;
    /**
     * Column readOrUnread: 0 while unread.
     */
    public int status;
    /**
     * Column chatType: 0 for a received message.
     */
    public int type;
    /**
     * Epoch milliseconds as text.
     */
    public String time;
}
