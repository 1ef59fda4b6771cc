/*
 * Read-only holder for one string that deserialization fills; no setter exists.
 */
package com.belvalin.pointapp.bean;

/**
 * Data of the send-email call: the member number of the account the email belongs to.
 */
public class SendEmailBean {
    private String member_no;

    public String getMember_no() {
        return member_no;
    }
}
