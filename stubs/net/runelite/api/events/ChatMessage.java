package net.runelite.api.events;

/** Stand-in for the client's chat message event. */
public class ChatMessage {
    private final String message;

    public ChatMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
