/*
 * Holds the recipients, the message body and the project id used to send an attendance list by
 * e-mail.
 */
package com.rallalia.struqtur.modelclass;

/**
 * Attendance list to e-mail (POST /SendAttendanceToMail).
 */
public class ClsMail {

    /**
     * All recipients share this one string; no splitting or validation happens here.
     */
    private String emails;
    private String body;
    private String projectId;

    public String getEmails() {
        return emails;
    }

    public void setEmails(String emails) {
        this.emails = emails;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
}
