/*
 * Network result callbacks: a JSON body on code 200, code 401, session expiry, or a generic
 * failure.
 */
package com.renvovan.app.interfaces;

import org.json.JSONException;
import org.json.JSONObject;

public interface OkhttpListener {
    void onErrorCode401(String message, String apiName);
    void onSessionExpire(String message);
    void onSomethingWentWrong(String message);
    void onSuccessCode200(JSONObject response, String apiName) throws JSONException;
}
