package com.zenrolio.hidebluetick.data;

/**
 * One stored message of a chat: its text and when it was stored ("yyyy-MM-dd HH:mm:ss.SSS").
 */
public class ChatMessage {
    /**
     * Both fields are final. text is null when the stored column is NULL.
     */
    private final String text;
    private final String time;

    public ChatMessage(String text, String time) {
        this.text = text;
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public String getTime() {
        return time;
    }
}
