/*
 * Mutable holder for a member's subscription details: an id, the plan, a status, a premium-access
 * flag, a message, and renewal data made of a date, a URL and two display texts. Every field
 * starts as null or false. Fields are filled only through setters, with no validation and no
 * derived values.
 */
package com.telnezo.jp.models;

public class Subscription {
    public Subscription() {

    }

    private String memberId;
    private String subscription;
    private String status;
    /**
     * Read through hasPremiumAccess rather than a get-prefixed getter, and false until
     * setPremiumAccess is called.
     */
    private boolean premiumAccess;
    private String message;

    // Renew
    private String renewDate;
    /**
     * Renewal values are plain strings stored as given, so no date or URL parsing happens here.
     */
    private String renewUrl;
    private String btntxt;
    private String bnrtxt;

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getSubscription() {
        return subscription;
    }

    public void setSubscription(String subscription) {
        this.subscription = subscription;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean hasPremiumAccess() {
        return premiumAccess;
    }

    public void setPremiumAccess(boolean premiumAccess) {
        this.premiumAccess = premiumAccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRenewDate() {
        return renewDate;
    }

    public void setRenewDate(String renewDate) {
        this.renewDate = renewDate;
    }

    public String getRenewUrl() {
        return renewUrl;
    }

    public void setRenewUrl(String renewUrl) {
        this.renewUrl = renewUrl;
    }

    public String getBtntxt() {
        return btntxt;
    }

    public void setBtntxt(String btntxt) {
        this.btntxt = btntxt;
    }

    public String getBnrtxt() {
        return bnrtxt;
    }

    public void setBnrtxt(String bnrtxt) {
        this.bnrtxt = bnrtxt;
    }
}
