/*
 * Copies one subscription JSON object onto a Subscription model, one key per setter. Every read
 * uses an opt method, so a missing key never throws: strings arrive as "" and hasPremiumAccess as
 * false.
 */
package com.telnezo.jp.parsers;

import com.telnezo.jp.models.Subscription;

import org.json.JSONException;
import org.json.JSONObject;

public class SubscriptionParser extends Parser {
    private String memberIdField = "member_id";
    private String subcriptionField = "subscription";
    private String statusField = "status";
    private String premiumAccessField = "hasPremiumAccess";
    private String messageField = "message";
    private String renewDateField = "renewdate";
    private String renewUrlField = "renewurl";
    private String btntxtField = "btntxt";
    private String brntxtField = "bnrtxt";

    public SubscriptionParser() {}

    /**
     * Every setter is called on each run, so a key absent from json passes "" or false to the
     * setter rather than being skipped.
     */
    public void parse(JSONObject json, Subscription subscription) throws JSONException {
        subscription.setMemberId(json.optString(memberIdField));
        subscription.setSubscription(json.optString(subcriptionField));
        subscription.setStatus(json.optString(statusField));
        subscription.setPremiumAccess(json.optBoolean(premiumAccessField, false));
        subscription.setMessage(json.optString(messageField));
        subscription.setRenewDate(json.optString(renewDateField));
        subscription.setRenewUrl(json.optString(renewUrlField));
        subscription.setBtntxt(json.optString(btntxtField));
        subscription.setBnrtxt(json.optString(brntxtField));
    }
}
