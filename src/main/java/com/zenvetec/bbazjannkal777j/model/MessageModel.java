/*
 * One message of the support chat: text, voice, image, file or call.
 */
package com.zenvetec.bbazjannkal777j.model;

public class MessageModel {
    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final String message, senderType, messageType, mediaUrl, createdAt, fileName, fileMime, callStatus, callInitiator;
    private final int voiceDuration, callDuration;
    private final long callId;
    /**
     * Both start at 0 and are set after construction; an id of 0 means none yet, as stableKey
     * shows.
     */
    private long id, replyToId;
    /**
     * Starts empty, not null, but setReactionSummary can replace it with any value, null included.
     */
    private String reactionSummary = "";

    /**
     * Twelve values in a fixed order: voiceDuration comes before callId, and callDuration is last;
     * swapping the two int durations still compiles, so check callers' argument order.
     */
    public MessageModel(String message, String senderType, String messageType, String mediaUrl, String createdAt,
                        String fileName, String fileMime, int voiceDuration, long callId, String callStatus,
                        String callInitiator, int callDuration) {
        this.message = message;
        this.senderType = senderType;
        this.messageType = messageType;
        this.mediaUrl = mediaUrl;
        this.createdAt = createdAt;
        this.fileName = fileName;
        this.fileMime = fileMime;
        this.voiceDuration = voiceDuration;
        this.callId = callId;
        this.callStatus = callStatus;
        this.callInitiator = callInitiator;
        this.callDuration = callDuration;
    }

    public String getMessage() { return message; }
    public String getSenderType() { return senderType; }
    public String getMessageType() { return messageType; }
    public String getMediaUrl() { return mediaUrl; }
    public String getCreatedAt() { return createdAt; }
    public String getCallStatus() { return callStatus; }
    public int getCallDuration() { return callDuration; }
    public long getCallId() { return callId; }
    public String getCallInitiator() { return callInitiator; }
    public int getVoiceDuration() { return voiceDuration; }
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public long getReplyToId() { return replyToId; }
    public void setReplyToId(long replyToId) { this.replyToId = replyToId; }
    public String getReactionSummary() { return reactionSummary; }
    public void setReactionSummary(String reactionSummary) { this.reactionSummary = reactionSummary; }

    /** The key under which a message is remembered as deleted on this device, or null before it has an id. */
    public String stableKey() {
        // Only positive ids count: id 42 gives "m42", while 0 or a negative id gives null, so
        // callers must handle null before using the key.
        return id > 0 ? "m" + id : null;
    }
}
