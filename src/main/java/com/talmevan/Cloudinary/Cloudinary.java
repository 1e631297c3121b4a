/*
 * Exposes Cloudinary upload, text-to-image and delete calls as an App Inventor non-visible
 * component. Designer properties store the credentials, and Initialize builds the SDK client from
 * them. Upload, GenerateImage and Delete each run on a background thread: they copy the block's
 * dictionary into a plain map, call the SDK uploader, then pass the outcome to postResult,
 * postProgress or postError. Those helpers switch back to the UI thread through the activity and
 * fire GotResponse, OnUploadProgress or OnError. The credential strings and the cloudinary client
 * are shared state, and the client stays null until Initialize has run with credentials.
 */
package com.talmevan.Cloudinary;

import android.app.Activity;
import android.content.Context;

import com.cloudinary.ProgressCallback;
import com.cloudinary.utils.ObjectUtils;
import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.annotations.UsesLibraries;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.AsynchUtil;
import com.google.appinventor.components.runtime.util.YailDictionary;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@DesignerComponent(version = 1,
        description = "Cloudinary extension to upload files and do various functions with customization" +
                "<br>Developed by Alex Morgan",
        category = ComponentCategory.EXTENSION,
        nonVisible = true,
        iconName = "https://assets.example/cloudinary-icon.png",
        versionName = "1.2"
)
@SimpleObject(external = true)
@UsesLibraries(libraries = "cloudinary-core.jar,cloudinary-android.jar")
public class Cloudinary extends AndroidNonvisibleComponent {

    /**
     * The context and activity are kept so the post helpers can call runOnUiThread from worker
     * threads.
     */
    public Context context;
    public Activity activity;
    /**
     * All three start as empty strings, so the isEmpty checks in Initialize never see null unless
     * a setter is given null.
     */
    public String apiKey = "", secretKey = "", cloudName = "";

    /**
     * The SDK client is assigned only by Initialize, and the three action functions read it from
     * background threads.
     */
    public com.cloudinary.Cloudinary cloudinary;

    public Cloudinary(ComponentContainer container) {
        super(container.$form());
        context = container.$context();
        // The cast assumes the container's context is an Activity, which is needed later for
        // runOnUiThread.
        activity = (Activity) context;
    }

    /**
     * Each setter only stores the value, so a change takes effect only when Initialize is called
     * again.
     */
    @SimpleProperty(description = "Sets api key")
    @DesignerProperty(editorType = "string", defaultValue = "")
    public void ApiKey(String api) {
        apiKey = api;
    }

    @SimpleProperty(description = "Sets secret key")
    @DesignerProperty(editorType = "string", defaultValue = "")
    public void SecretKey(String key) {
        secretKey = key;
    }

    @SimpleProperty(description = "Sets cloud name")
    @DesignerProperty(editorType = "string", defaultValue = "")
    public void CloudName(String name) {
        cloudName = name;
    }

    /**
     * The three event methods are called only from the post helpers, so the events always fire on
     * the UI thread.
     */
    @SimpleEvent(description = "Event invoked when uploading progress changes")
    public void OnUploadProgress(int progress) {
        EventDispatcher.dispatchEvent(this, "OnUploadProgress", progress);
    }

    @SimpleEvent(description = "Event invoked after getting response")
    public void GotResponse(YailDictionary stats) {
        EventDispatcher.dispatchEvent(this, "GotResponse", stats);
    }

    @SimpleEvent(description = "Event invoked when any error occurs")
    public void OnError(String message) {
        EventDispatcher.dispatchEvent(this, "OnError", message);
    }

    @SimpleFunction(description = "Initialize Cloudinary with specified credentials")
    public void Initialize() {
        // The error is reported only when all three values are empty, so a single non-empty
        // credential is enough to build a client.
        if (apiKey.isEmpty() && secretKey.isEmpty() && cloudName.isEmpty()) {
            OnError("Credentials can not be empty");
        } else {
            Map config = new HashMap();
            config.put("cloud_name", cloudName);
            config.put("api_key", apiKey);
            config.put("api_secret", secretKey);
            cloudinary = new com.cloudinary.Cloudinary(config);
        }
    }

    @SimpleFunction(description = "Uploads given file with specified options (if any)")
    public void Upload(final String path, final YailDictionary uploadOptions) {
        // The network call runs off the UI thread, and results are sent back through the post
        // helpers.
        AsynchUtil.runAsynchronously(new Runnable() {
            @Override
            public void run() {
                try {
                    Map options = new HashMap();
                    // Keys and values are copied as they are into a raw map, which is the map type
                    // the SDK uploader accepts for options.
                    if (!uploadOptions.isEmpty()) {
                        for (Object key : uploadOptions.keySet()) {
                            options.put(key, uploadOptions.get(key));
                        }
                    }
                    // Requires Initialize to have succeeded first; otherwise cloudinary is null
                    // and OnError reports the exception.
                    Map response = cloudinary.uploader().upload(new File(path), options, new ProgressCallback() {
                        @Override
                        public void onProgress(long bytesUploaded, long total) {
                            // Multiplying before dividing keeps integer division from truncating
                            // to zero, and long arithmetic keeps large byte counts from
                            // overflowing. For example, 512 of 2048 bytes gives 51200 / 2048 = 25.
                            int actualProgress = (int) ((bytesUploaded * 100) / total);
                            postProgress(actualProgress);
                        }
                    });
                    postResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    // The exception's message is used when present; otherwise its toString, so the
                    // handler never receives a null message.
                    postError(e.getMessage() != null ? e.getMessage() : e.toString());
                }
            }
        });
    }

    @SimpleFunction(description = "Generates image from text")
    public void GenerateImage(final String text, final YailDictionary optionsMap) {
        AsynchUtil.runAsynchronously(new Runnable() {
            @Override
            public void run() {
                try {
                    Map map = new HashMap();
                    if (!optionsMap.isEmpty()) {
                        for (Object key : optionsMap.keySet()) {
                            map.put(key, optionsMap.get(key));
                        }
                    }
                    // The SDK's text call renders the string as an image on the server and returns
                    // the same kind of response map as an upload.
                    Map response = cloudinary.uploader().text(text, map);
                    postResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    postError(e.getMessage() != null ? e.getMessage() : e.toString());
                }
            }
        });
    }

    @SimpleFunction(description = "Deletes the given file")
    public void Delete(final String publicId, final YailDictionary optionsMap) {
        AsynchUtil.runAsynchronously(new Runnable() {
            @Override
            public void run() {
                try {
                    Map map = new HashMap();
                    if (!optionsMap.isEmpty()) {
                        for (Object key : optionsMap.keySet()) {
                            map.put(key, optionsMap.get(key));
                        }
                    } else {
                        // With no options, the SDK's own empty map is passed to destroy instead of
                        // the empty HashMap.
                        map = ObjectUtils.emptyMap();
                    }
                    Map response = cloudinary.uploader().destroy(publicId, map);
                    postResult(response);
                } catch (Exception e) {
                    e.printStackTrace();
                    postError(e.getMessage() != null ? e.getMessage() : e.toString());
                }
            }
        });
    }

    /**
     * Converts the SDK's response map into a YailDictionary on the UI thread so blocks can read it
     * in GotResponse.
     */
    public void postResult(final Map result) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                YailDictionary map = new YailDictionary();
                for (Object key : result.keySet()) {
                    // Each value is flattened to its toString form with double quotes removed, so
                    // a nested map or list reaches the blocks as plain text rather than structured
                    // data.
                    map.put(key, result.get(key).toString().replace("\"", ""));
                }
                GotResponse(map);
            }
        });
    }

    /**
     * This is called once for each SDK progress callback, and each call queues a separate
     * UI-thread event.
     */
    public void postProgress(final int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OnUploadProgress(progress);
            }
        });
    }

    /**
     * Errors from all three actions go through this helper, so OnError fires on the UI thread
     * whichever worker thread failed.
     */
    public void postError(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OnError(message);
            }
        });
    }

}
