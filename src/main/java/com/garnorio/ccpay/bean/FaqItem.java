/*
 * Copies one question and its answer from JSON, each empty text when absent.
 */
package com.garnorio.ccpay.bean;

import org.json.JSONObject;

/**
 * 一条常见问题。
 */
public class FaqItem {
    public String question;
    public String answer;

    public FaqItem(JSONObject json) {
        question = json.optString("question");
        answer = json.optString("answer");
    }
}
