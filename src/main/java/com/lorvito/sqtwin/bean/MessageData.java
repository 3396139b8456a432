/*
 * Holds one question-and-answer message: id, type, title, the ask text and its time, and the
 * answer text and its time.
 */
package com.lorvito.sqtwin.bean;

public class MessageData {

    private String id;
    private String type;
    private String ask;
    private String answer;
    private String title;
    private String askTime;
    private String answerTime;

    public String getAnswer() {
        return answer;
    }

    public String getAnswerTime() {
        return answerTime;
    }

    public String getAsk() {
        return ask;
    }

    public String getAskTime() {
        return askTime;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    /**
     * answer and answerTime are the only fields with setters, so only these two can change after
     * the object is built; the other five keep their loaded values.
     */
    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerTime(String answerTime) {
        this.answerTime = answerTime;
    }
}
