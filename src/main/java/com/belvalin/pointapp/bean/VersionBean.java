/*
 * Read-only holder for one string that deserialization fills.
 */
package com.belvalin.pointapp.bean;

/**
 * /api/version data: the newest app version, compared segment by segment with the installed one.
 */
public class VersionBean {
    /**
     * Dot-separated numbers, e.g. "2.4.3".
     */
    private String version_number;

    public String getVersion_number() {
        return version_number;
    }
}
