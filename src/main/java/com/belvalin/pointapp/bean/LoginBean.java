/*
 * Read-only holder for the two strings an account call returns. Deserialization fills them and no
 * setter exists.
 */
package com.belvalin.pointapp.bean;

/**
 * Data of login and of both account-create calls: the member number and the session token that
 * later requests send.
 */
public class LoginBean {
    private String member_no;
    /**
     * Only held here; storing it and attaching it to requests happen elsewhere.
     */
    private String token;

    public String getMember_no() {
        return member_no;
    }

    public String getToken() {
        return token;
    }
}
