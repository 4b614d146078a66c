/*
 * A Serializable holder whose fields are filled one at a time through setters. No code in this
 * class reads them back, and each value is stored exactly as passed, without checks.
 */
package brivotia.revenue.app.dashboard.dto;

import java.io.Serializable;

/**
 * The department user returned by the SSO login (name, designation, contact, grant and checksum).
 */
public class LdapDto implements Serializable {

    private String name;
    private String designation;
    private String email;
    private String mobile;
    private String appcode;
    private String granstype;
    private String aarn;
    private String expire;
    private String status;
    /**
     * The checksum is kept as received; nothing in this class computes it or compares it with the
     * other fields.
     */
    private String checksum;

    public void setName(String name) {
        this.name = name;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAppcode(String appcode) {
        this.appcode = appcode;
    }

    public void setGranstype(String granstype) {
        this.granstype = granstype;
    }

    public void setAarn(String aarn) {
        this.aarn = aarn;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }
}
