/*
 * Builds and sends JSON, multipart, GET and DELETE HTTP requests with OkHttp, and passes each
 * result back to an Activity that implements OkhttpListener. Each public request method stores the
 * URL, body, headers and request tag in instance fields, then calls performNetworkCall.
 * performNetworkCall builds a client, picks one of the doX methods to turn those fields into a
 * Request, and enqueues it. The asynchronous callback reads the listener and requestDefinition
 * fields when it runs, so they hold whatever the latest call on this instance set. Results are
 * posted to the main looper, where the response JSON is parsed and routed by HTTP status.
 */
package com.renvovan.app.network;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.renvovan.app.BuildConfig;
import com.renvovan.app.interfaces.OkhttpListener;
import com.renvovan.app.util.Constant;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkBuilder {

    private Gson gson;
    private OkHttpClient client;
    private OkHttpClient.Builder builder;
    private OkhttpListener mActivityOkHttpListener;
    private MediaType mediaType;
    private RequestBody requestBody;
    private Request request;


    /**
     * postUrl is the target for GET, POST, DELETE and multipart POST, and putUrl for both PUT
     * kinds. The mHeaderType/mHeaderValue pair holds content-type for POST and PUT but
     * authorization for GET and DELETE.
     */
    private String postBody, postUrl, putBody, putUrl, mHeaderType, mHeaderValue, mHeaderTypeAuth, mHeaderValueAuth;
    /**
     * Sent as the OkHttp request tag and handed back to the listener on 200 and 401, so callers
     * use it to tell which request a result belongs to.
     */
    private String requestDefinition = "false";

    private Activity mContext;


    /**
     * The context must be an Activity or the cast throws. Results reach the listener on the main
     * thread, also for instances from the no-argument constructor or newInstance.
     */
    public NetworkBuilder(Context context) {
        mContext = (Activity) context;
    }

    public NetworkBuilder() {
    }

    public static NetworkBuilder newInstance() {

        return new NetworkBuilder();
    }


    /**
     * Post Request Function
     */
    public void postRequest(Activity context, String postUrl, String auth_token, String postBody, String requestDifinition) throws IOException {

        // The context must implement OkhttpListener or this cast throws ClassCastException. A null
        // context leaves the listener null, and then the callbacks deliver nothing.
        mActivityOkHttpListener = (OkhttpListener) context;
        this.postBody = postBody;
        this.requestDefinition = requestDifinition;
        this.postUrl = postUrl;

        // Adds the access_from flag with the right separator, for example "/items?page=2" becomes
        // "/items?page=2&access_from=mobile" and "/items" becomes "/items?access_from=mobile".
        if (BuildConfig.MIGRATION) {
            if (postUrl.contains("?"))
                this.postUrl = postUrl + "&access_from=mobile";
            else
                this.postUrl = postUrl + "?access_from=mobile";
        }

        gson = new Gson();
        mediaType = MediaType.parse("application/json");
        // The JSON string is sent as-is as the POST body; doPost later attaches it.
        requestBody = RequestBody.create(postBody, mediaType);
        // These four fields feed doPost, which always adds content-type and adds authorization
        // unless the definition is a login or password flow.
        this.mHeaderType = "content-type";
        this.mHeaderTypeAuth = "authorization";
        this.mHeaderValue = "application/json";
        this.mHeaderValueAuth = auth_token;

        performNetworkCall("POST");
    }


    /**
     * Post Multi part Request function
     **/


    public void postMultipartRequest(Context context, String postUrl, String auth_token, String postBody, String requestDifinition,
                                     HashMap<String, File> fileHashMap) throws IOException {
        mActivityOkHttpListener = (OkhttpListener) context;
        this.postBody = postBody;
        this.requestDefinition = requestDifinition;
        this.postUrl = postUrl;

        if (BuildConfig.MIGRATION) {
            if (postUrl.contains("?")) {
                this.postUrl = postUrl + "&access_from=mobile";
            } else {
                this.postUrl = postUrl + "?access_from=mobile";
            }
        }

        gson = new Gson();

        mediaType = MediaType.parse("multipart/form-data; boundary=----WebKitFormBoundary7MA4YWxkTrZu0gW");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        // The JSON payload travels as an ordinary form field named data_json, ahead of any file
        // parts.
        builder.addFormDataPart("data_json", postBody);
        if (fileHashMap != null && fileHashMap.size() > 0) {
            Collection<String> images = fileHashMap.keySet();
            // One timestamp is taken per request, so every file part in it gets the same prefix,
            // with second precision.
            String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            // HashMap key order is unspecified, so file parts may not be sent in the order the
            // caller inserted them.
            for (Object image : images) {
                String image1 = image.toString();
                // The part's file name is the map key plus the file's extension. Key "avatar" with
                // a path ending in "photo.png" gives "avatar.png", sent as the timestamp followed
                // by "avatar.png". A file with no extension yields "avatar.", because the
                // extension is empty.
                String imageName = image1 + "." + getFileNameFromString(fileHashMap.get(image1).getAbsolutePath());
                Log.d("NetworkLog", "Image Keys: " + imageName);
                builder.addFormDataPart(image1, timeStamp + imageName,
                        RequestBody.create(fileHashMap.get(image1), mediaType));
            }
        }
        requestBody = builder.build();

        this.mHeaderTypeAuth = "authorization";
        this.mHeaderValueAuth = auth_token;
        Log.d("NetworkLog", "postBody:" + "\n" + postBody);

        performNetworkCall("MULTI_PART_POST");

    }


    /**
     * Get Request Function
     **/

    public void getRequest(Activity context, String postUrl, String auth_token, String requestDifinition) throws IOException {

        mActivityOkHttpListener = (OkhttpListener) context;
        this.requestDefinition = requestDifinition;
        this.postUrl = postUrl;
        if (BuildConfig.MIGRATION) {
            if (postUrl.contains("?")) {
                this.postUrl = postUrl + "&access_from=mobile";
            } else {
                this.postUrl = postUrl + "?access_from=mobile";
            }
        }
        gson = new Gson();
        // GET has no body, so only the authorization header is stored, in the general header slot
        // that doGet reads.
        this.mHeaderType = "authorization";
        this.mHeaderValue = auth_token;

        performNetworkCall("GET");

    }


    /**
     * Put Request Function
     **/
    public void putRequest(Activity context, String putUrl, String auth_token, String putBody, String requestDifinition) throws IOException {

        mActivityOkHttpListener = (OkhttpListener) context;
        this.putBody = putBody;
        this.requestDefinition = requestDifinition;
        this.putUrl = putUrl;

        if (BuildConfig.MIGRATION) {
            if (putUrl.contains("?"))
                this.putUrl = putUrl + "&access_from=mobile";
            else
                this.putUrl = putUrl + "?access_from=mobile";
        }

        gson = new Gson();

        mediaType = MediaType.parse("application/json");
        // The PUT body is the JSON string, sent by doPut with both content-type and authorization
        // headers.
        requestBody = RequestBody.create(mediaType, putBody);
        this.mHeaderTypeAuth = "authorization";
        this.mHeaderValue = "application/json";
        this.mHeaderType = "content-type";
        this.mHeaderValueAuth = auth_token;
        Log.d("NetworkLog", "putBody:" + "\n" + putBody);


        performNetworkCall("PUT");
    }


    /**
     * Put Multi part Request function
     **/

    public void putMultipartRequest(Activity context, String putUrl, String auth_token, String putBody, String requestDifinition,
                                    HashMap<String, File> fileHashMap) throws IOException {

        mActivityOkHttpListener = (OkhttpListener) context;
        this.putBody = putBody;
        this.requestDefinition = requestDifinition;
        this.putUrl = putUrl;
        if (BuildConfig.MIGRATION) {
            if (putUrl.contains("?")) {
                this.putUrl = putUrl + "&access_from=mobile";
            } else {
                this.putUrl = putUrl + "?access_from=mobile";
            }
        }
        gson = new Gson();

        mediaType = MediaType.parse("multipart/form-data; boundary=----WebKitFormBoundary7MA4YWxkTrZu0gW");
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("data_json", putBody);
        if (fileHashMap != null && fileHashMap.size() > 0) {
            Collection<String> images = fileHashMap.keySet();
            String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (Object image : images) {
                String image1 = image.toString();
                String imageName = image1 + "." + getFileNameFromString(fileHashMap.get(image1).getAbsolutePath());
                Log.d("NetworkLog", "Image Keys: " + imageName);
                builder.addFormDataPart(image1, timeStamp + imageName,
                        RequestBody.create(fileHashMap.get(image1), mediaType));
            }
        }
        requestBody = builder.build();

        this.mHeaderTypeAuth = "authorization";
        this.mHeaderValueAuth = auth_token;
        Log.d("NetworkLog", "putBody:" + "\n" + putBody);


        performNetworkCall("MULTI_PART_PUT");

    }

    /**
     * Delete Request Function
     **/

    public void deleteRequest(Context context, String deleteUrl, String auth_token, String requestDifinition) throws IOException {

        mActivityOkHttpListener = (OkhttpListener) context;
        // DELETE reuses postUrl, so doDelete reads the URL from there.
        postUrl = deleteUrl;

        if (BuildConfig.MIGRATION) {
            if (deleteUrl.contains("?"))
                postUrl = deleteUrl + "&access_from=mobile";
            else
                postUrl = deleteUrl + "?access_from=mobile";
        }

        this.requestDefinition = requestDifinition;

        gson = new Gson();

        this.mHeaderType = "authorization";
        this.mHeaderValue = auth_token;

        performNetworkCall("DELETE");
    }


    /**
     * Performing the Actual Network Call
     **/

    @SuppressWarnings("ConstantConditions")
    void performNetworkCall(String typeOfRequest) {

        // set the client properties.....
        client = new OkHttpClient();
        builder = new OkHttpClient.Builder();

        // Each call builds a fresh client that allows 100 seconds each for connecting, reading and
        // writing.
        builder.connectTimeout(100, TimeUnit.SECONDS);
        builder.readTimeout(100, TimeUnit.SECONDS);
        builder.writeTimeout(100, TimeUnit.SECONDS);
        client = builder.build();
        // Both URL fields are passed through ServerConfig.rebase on every call, even though each
        // request type reads only one of them.
        postUrl = ServerConfig.rebase(postUrl);
        putUrl = ServerConfig.rebase(putUrl);


        // Request Calling according to the typeOfRequest //

        switch (typeOfRequest) {

            // Only the six strings used by the request methods above select a builder. Any other
            // value leaves request as an earlier call built it, or null on first use.
            case "GET":
                doGet();
                break;
            case "POST":
                doPost();
                break;
            case "PUT":
                doPut();
                break;
            case "DELETE":
                doDelete();
                break;
            case "MULTI_PART_POST":
                doMultiPartPost();
                break;
            case "MULTI_PART_PUT":
                doMultiPartPut();
                break;


        }

        // set the calling mechanism
        client.newCall(request).enqueue(new Callback() {


            // Every IOException, including timeouts, reaches the listener as onSessionExpire with
            // a connectivity message, not as onSomethingWentWrong.
            @Override
            public void onFailure(Call call, IOException e) {

                call.cancel();
                Log.d("NetworkLog", e + "");
                if (mActivityOkHttpListener != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @Override
                        public void run() {
                            mActivityOkHttpListener.onSessionExpire("Please check your internet connection and try again!");
                        }
                    });
                }
            }


            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                // The body is read fully on OkHttp's background thread, so the main-thread
                // runnable only works on the copied string.
                final String responseBody = response.body().string();
                final long timeAtMillis = response.receivedResponseAtMillis();
                Log.d("NetworkLog", "Request Sent At: " + printRequestResponseTime(response.sentRequestAtMillis()) + "\n" +
                        "Response received at: " + printRequestResponseTime(timeAtMillis) + "\n" +
                        "Response:" + "\n " + responseBody);

                // The code is captured outside the runnable because the response is closed before
                // the runnable runs.
                final int responseCode = response.code();

                // Running on Main thread
                if (mActivityOkHttpListener != null) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                // A body that is not a JSON object throws JSONException. Whatever
                                // the status, the catch below then reports onSomethingWentWrong.
                                JSONObject jsonObject = new JSONObject(responseBody);

                                switch (responseCode) {
                                    case Constant.CODE_200:
                                        // Success
                                        mActivityOkHttpListener.onSuccessCode200(jsonObject, requestDefinition);
                                        break;

                                    // A 401 body must contain an "error" string. Without it
                                    // getString throws and the catch reports onSomethingWentWrong
                                    // instead of onErrorCode401.
                                    case Constant.CODE_401:
                                        // Session Expire
                                        String strError = jsonObject.getString("error");
                                        mActivityOkHttpListener.onErrorCode401(strError, requestDefinition);
                                        break;


                                    // Any status other than the two constants, including other 2xx
                                    // codes, gets the generic message, and the parsed body is
                                    // discarded.
                                    default:
                                        // Default Message
                                        mActivityOkHttpListener.onSomethingWentWrong("Something went wrong. We are working on it");
                                        break;

                                }


                            } catch (JSONException e) {
                                e.printStackTrace();
                                mActivityOkHttpListener.onSomethingWentWrong("Something went wrong. We are working on it");
                            }


                        }
                    });
                }
                // The response is closed here whether or not a listener is set, after the body has
                // been copied.
                response.close();
            }

            // Formats an epoch-millisecond time as hours:minutes:seconds in the device time zone,
            // used only for the log line above.
            private String printRequestResponseTime(long timeInMilli) {

                Date date = new Date(timeInMilli);
                SimpleDateFormat simpleDateformat = new SimpleDateFormat("HH:mm:ss");
                return simpleDateformat.format(date);
            }
        });
    }

    /**
     * Initialise GET , POST, PUT , &DELETE REQUEST
     **/

    void doGet() {

        // GET sends no body and carries only the authorization header stored by getRequest.
        request = new Request.Builder()
                .url(postUrl)
                .get()
                .tag(requestDefinition)
                .addHeader(mHeaderType, mHeaderValue)
                .build();
        Log.d("NetworkLog", "Request:" + "\n " + request.toString() + "\n"
                + "URL: " + postUrl);
    }

    void doPost() {

        // Login and password flows are sent without the authorization header
        if (requestDefinition.equals("LOGIN") || requestDefinition.equals("REQUEST_DEFINITION_FORGOT_PASSWORD") ||
                requestDefinition.equals("REQUEST_DEFINITION_RESET_PASSWORD") || requestDefinition.equals("REQUEST_DEFINITION_GOOGLE_AUTH")) {
            request = new Request.Builder()
                    .url(postUrl)
                    .post(requestBody)
                    .tag(requestDefinition)
                    .addHeader(mHeaderType, mHeaderValue)
                    .build();

        } else {

            // All other POST definitions also carry the authorization token stored by postRequest.
            request = new Request.Builder()
                    .url(postUrl)
                    .post(requestBody)
                    .tag(requestDefinition)
                    .addHeader(mHeaderType, mHeaderValue)
                    .addHeader(mHeaderTypeAuth, mHeaderValueAuth)
                    .build();
        }
        Log.d("NetworkLog", "Request:" + "\n " + request.toString());
    }

    void doPut() {

        // Reads putUrl, not postUrl, along with the content-type and authorization pairs set by
        // putRequest.
        request = new Request.Builder()
                .url(putUrl)
                .put(requestBody)
                .tag(requestDefinition)
                .addHeader(mHeaderType, mHeaderValue)
                .addHeader(mHeaderTypeAuth, mHeaderValueAuth)
                .build();
        Log.d("NetworkLog", "Request:" + "\n " + request.toString());
    }


    void doDelete() {

        // delete(null) sends a DELETE with no body, with the authorization header stored by
        // deleteRequest.
        request = new Request.Builder()
                .url(postUrl)
                .tag(requestDefinition)
                .delete(null)
                .addHeader(mHeaderType, mHeaderValue)
                .build();
        Log.d("NetworkLog", "Request:" + "\n " + request.toString());
    }


    void doMultiPartPost() {

        // Only authorization is added here because OkHttp takes the request's Content-Type, with
        // its generated boundary, from the multipart body.
        request = new Request.Builder()
                .url(postUrl)
                .post(requestBody)
                .tag(requestDefinition)
                .addHeader(mHeaderTypeAuth, mHeaderValueAuth)
                .build();

        Log.d("NetworkLog", "Request:" + "\n " + request.toString());

    }


    void doMultiPartPut() {

        // Same as the multipart POST, but sent with PUT to putUrl.
        request = new Request.Builder()
                .url(putUrl)
                .put(requestBody)
                .tag(requestDefinition)
                .addHeader(mHeaderTypeAuth, mHeaderValueAuth)
                .build();
        Log.d("NetworkLog", "Request:" + "\n " + request.toString());
    }


    /**
     * Returns the text after the last dot of the given path's file name (the file extension), or
     * an empty string when the file name has no dot.
     */
    public String getFileNameFromString(String URLstring) {

        // Reversing the path turns the extension into a prefix. For "/sdcard/pics/photo.jpg" the
        // reversed text is "gpj.otohp/scip/dracds/", the first dot is at 3 and the first slash at
        // 9, so "gpj" is taken and reversed back to "jpg".
        final String ext = new StringBuilder(URLstring).reverse().toString();
        int index = ext.indexOf(".");
        int slash = ext.indexOf("/");
        String file = "";
        // The dot only counts if it comes before any slash in the reversed text. For "/a.b/file"
        // the first dot is at 6, after the slash at 4, so that dot belongs to a directory and the
        // result is empty.
        if (index != -1 && (slash == -1 || index < slash)) {
            file = ext.substring(0, index);
        }
        return new StringBuilder(file).reverse().toString();
    }
}
