/*
 * Exposes Baserow administration calls as App Inventor blocks. Each function builds an endpoint
 * URL from the shared accessUrl base and serialises its arguments into a small JSON body. It hands
 * both to Utility.otherHttpRequest, along with an HTTP method and either the designer Token or a
 * caller-supplied JWT. Results come back through an anonymous Callback whose methods re-post onto
 * the activity's UI thread before raising a block event. Failures surface as OnError, tagged with
 * the calling function's name, except in VerifyJwtToken, which reports them as
 * JwtTokenVerified(false). Url and Token are read when each request is built, so changing them
 * affects only later calls.
 */
package com.garrelia.baserow;

import android.app.Activity;

import com.google.appinventor.components.annotations.DesignerComponent;
import com.google.appinventor.components.annotations.DesignerProperty;
import com.google.appinventor.components.annotations.SimpleEvent;
import com.google.appinventor.components.annotations.SimpleFunction;
import com.google.appinventor.components.annotations.SimpleObject;
import com.google.appinventor.components.annotations.SimpleProperty;
import com.google.appinventor.components.common.ComponentCategory;
import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.util.JsonUtil;
import com.google.appinventor.components.runtime.util.YailList;

import org.json.JSONException;
import org.json.JSONObject;

@DesignerComponent(version = 4,
  versionName = "4.1",
  description = "Baserow is an open-source airtable alternative. This extension is developed and maintained by extdev. <br><a href=\"https://source.extdev.example/Baserow\">Source Code</a><br><a href=\"https://forum.extdev.example/t/baserow-open-source-no-code-database/137886\">Documentation</a>",
  category = ComponentCategory.EXTENSION,
  helpUrl = "https://forum.extdev.example/t/baserow-open-source-no-code-database/137886",
  iconName = "https://source.extdev.example/Baserow/raw/main/assets/icon.png",
  nonVisible = true)

@SimpleObject(external = true)
public class Admin extends AndroidNonvisibleComponent {

  /**
   * Activity of the hosting form, used only to run callback results on its UI thread.
   */
  private final Activity activity;

  /**
   * One request helper shared by every call this component makes.
   */
  private final Utility utility;
  /**
   * Base address that every endpoint path is appended to; the paths have no leading slash, so the
   * value must end with one, as the default does.
   */
  private String accessUrl;
  /**
   * Passed as the second request argument by GenerateJwtToken, RefreshJwtToken and VerifyJwtToken;
   * the other calls pass an empty string there and send a JWT instead. Stays null until Token is
   * set.
   */
  private String apiToken;

  /**
   * Seeds accessUrl with the public Baserow API base so requests work before the Url property is
   * applied; apiToken gets no default.
   */
  public Admin(ComponentContainer container) {
    super(container.$form());

    activity = container.$context();
    utility = new Utility();
    accessUrl = "https://api.baserow.io/";
  }

  /**
   * Posts the new group's name with the caller's JWT; the raw response text is handed to
   * GroupCreated unparsed.
   */
  @SimpleFunction
  public void CreateGroup(
    final String group_name,
    final String jwtToken
  ) {
    final String requestUrl = accessUrl + "api/groups/";
    // JSONObject.quote escapes and wraps the value, so a name like Team "A" yields {"name":"Team
    // \"A\""} instead of breaking the body.
    final String json = "{\"name\":" + JSONObject.quote(group_name) + "}";
    utility.otherHttpRequest(requestUrl,
      "",
      json,
      "POST",
      jwtToken,
      new Callback() {
        @Override
        public void onError(final String error) {
          // The callback may arrive off the main thread, so the block event is raised on the UI
          // thread.
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              OnError(error, "CreateGroup");
            }
          });
        }

        @Override
        public void onSuccess(final String response) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              GroupCreated(response);
            }
          });
        }
      });
  }

  /**
   * Creates a table in the given database, optionally seeded with rows; the raw response reaches
   * TableCreated.
   */
  @SimpleFunction
  public void CreateTable(
    final String database_id,
    final String table_name,
    final String jwtToken,
    final YailList data,
    final boolean first_row_header
  ) throws JSONException {
    final String requestUrl = accessUrl + "api/database/tables/database/" + database_id + "/";
    String json;
    // An empty list leaves the data key out entirely, e.g. name T with header false gives
    // {"name":"T","first_row_header":false}; otherwise JsonUtil turns the list of rows into a
    // nested JSON array. The boolean is concatenated as a bare true or false literal.
    if(data.isEmpty()) {
        json = "{\"name\":" + JSONObject.quote(table_name) + ",\"first_row_header\":" + first_row_header + "}";
    } else {
       json = "{\"name\":" + JSONObject.quote(table_name) + ",\"data\":" +
          JsonUtil.getJsonRepresentation(data) + ",\"first_row_header\":" + first_row_header + "}";
    }
    utility.otherHttpRequest(requestUrl,
      "",
      json,
      "POST",
      jwtToken,
      new Callback() {
        @Override
        public void onError(final String error) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              OnError(error, "CreateTable");
            }
          });
        }

        @Override
        public void onSuccess(final String response) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              TableCreated(response);
            }
          });
        }
      });
  }

  /**
   * Sends DELETE with an empty body to the group's own URL, with group_id inserted as given.
   */
  @SimpleFunction
  public void DeleteGroup(
    final String group_id,
    final String jwtToken
  )  {
    final String requestUrl = accessUrl + "api/groups/" + group_id + "/";
    utility.otherHttpRequest(requestUrl,
      "",
      "",
          "DELETE",
      jwtToken,
      new Callback() {
        @Override
        public void onError(final String error) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              OnError(error, "DeleteGroup");
            }
          });
        }

        @Override
        public void onSuccess(final String response) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              GroupDeleted(response);
            }
          });
        }
      });
  }

  /**
   * Raised by UploadFileByUrl with the fields it parsed, plus the full response text for anything
   * else the caller needs.
   */
  @SimpleEvent
  public void FileUploadedByUrl(
    int size,
    String url,
    String mime_type,
    boolean is_image,
    String name,
    String original_name,
    String response // the complete response
    ) {
    EventDispatcher.dispatchEvent(this, "FileUploadedByUrl",
      size, url, mime_type, is_image, name, original_name, response);
  }

  /**
   * Exchanges credentials for a JWT; this request uses the apiToken slot and leaves the JWT slot
   * empty.
   */
  @SimpleFunction
  public void GenerateJwtToken(String username,
                               String password
                               ){
    final String requestUrl = accessUrl + "api/user/token-auth/";
    final String json = "{\"username\":" + JSONObject.quote(username) + ",\"password\": " + JSONObject.quote(password) + "}";
    utility.otherHttpRequest(requestUrl,
      apiToken,
      json,
      "POST",
      "",
      new Callback() {
        @Override
        public void onError(final String error) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              OnError(error, "GenerateJwtToken");
            }
          });
        }

        @Override
        public void onSuccess(final String response) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              try {
                // The response must be a JSON object with a string token field; otherwise the
                // JSONException is reported through OnError by its class name, not by the response
                // text.
                JSONObject jsonObject = new JSONObject(response);
                String token = jsonObject.getString("token");
                JwtTokenGenerated(token, response);
              } catch (JSONException e) {
                e.printStackTrace();
                OnError(e.getClass().getCanonicalName(), "GenerateJwtToken");
              }
            }
          });
        }
      });
  }

  /**
   * Carries the unparsed response of CreateGroup.
   */
  @SimpleEvent
  public void GroupCreated(String response) {
    EventDispatcher.dispatchEvent(this, "GroupCreated", response);
  }

  /**
   * Carries the unparsed response of DeleteGroup.
   */
  @SimpleEvent
  public void GroupDeleted(String response) {
      EventDispatcher.dispatchEvent(this, "GroupDeleted", response);
  }

  /**
   * Carries the unparsed response of LeaveGroup.
   */
  @SimpleEvent
  public void GroupLeft(String response) {
    EventDispatcher.dispatchEvent(this, "GroupLeft", response);
  }

  /**
   * Carries the unparsed response of UpdateGroup.
   */
  @SimpleEvent
  public void GroupUpdated(String response) {
      EventDispatcher.dispatchEvent(this, "GroupUpdated", response);
  }

  /**
   * Uses the same JsonUtil conversion that CreateTable applies to its data argument, so blocks can
   * preview that body.
   */
  @SimpleFunction
  public String JsonRepresentation(YailList list) throws JSONException {
    return JsonUtil.getJsonRepresentation(list);

  }

  /**
   * Shared by GenerateJwtToken and RefreshJwtToken, so one handler receives both new and refreshed
   * tokens.
   */
  @SimpleEvent
  public void JwtTokenGenerated(String jwtToken, String response){
    EventDispatcher.dispatchEvent(this, "JwtTokenGenerated", jwtToken, response);
  }
  /**
   * successful is true only when the server echoed the exact token that was sent.
   */
  @SimpleEvent
  public void JwtTokenVerified(boolean successful, String jwtToken) {
    EventDispatcher.dispatchEvent(this, "JwtTokenVerified", successful, jwtToken);
  }

  /**
   * Posts an empty body to the group's leave path with the JWT; the response goes to GroupLeft.
   */
  @SimpleFunction
  public void LeaveGroup(
    final String group_id,
    final String jwtToken
  ) {
    final String requestUrl = accessUrl + "api/groups/" + group_id + "/leave";
    utility.otherHttpRequest(requestUrl,
      "",
      "",
      "POST",
      jwtToken,
      new Callback() {
        @Override
        public void onError(final String error) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              OnError(error, "LeaveGroup");
            }
          });
        }

        @Override
        public void onSuccess(final String response) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              GroupLeft(response);
            }
          });
        }
      });
  }

  /**
   * Shared failure event; function names the block whose request or parsing failed, e.g.
   * CreateTable.
   */
  @SimpleEvent
  public void OnError(String error, String function){
    EventDispatcher.dispatchEvent(this, "OnError", error, function);
  }


  /**
   * Posts an existing JWT to get a fresh one, with the same request slots as GenerateJwtToken.
   */
  @SimpleFunction
  public void RefreshJwtToken(String jwtToken){
    final String requestUrl = accessUrl + "api/user/token-refresh/";
    final String json = "{\"token\":" + JSONObject.quote(jwtToken) + "}";
    utility.otherHttpRequest(requestUrl,
      apiToken,
      json,
      "POST",
      "",
      new Callback() {
        @Override
        public void onError(final String error) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              OnError(error, "RefreshJwtToken");
            }
          });
        }

        @Override
        public void onSuccess(final String response) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              try {
                // Parsing follows GenerateJwtToken; a missing token field ends in OnError tagged
                // RefreshJwtToken.
                JSONObject jsonObject = new JSONObject(response);
                String token = jsonObject.getString("token");
                JwtTokenGenerated(token, response);
              } catch (JSONException e) {
                e.printStackTrace();
                OnError(e.getClass().getCanonicalName(), "RefreshJwtToken");
              }
            }
          });
        }
      });
  }

  @SimpleEvent
  public void TableCreated(String response) {
        EventDispatcher.dispatchEvent(this, "TableCreated", response);
  }

  /**
   * Setter only, with no getter; the stored value is read by the three token endpoints when each
   * request is built.
   */
  @DesignerProperty
  @SimpleProperty
  public void Token(String baserowToken) {
        apiToken = baserowToken;
  }

  /**
   * Renames a group with PATCH, sending only the name field.
   */
  @SimpleFunction
  public void UpdateGroup(
      final String group_name,
      final String group_id,
      final String jwtToken
  ) {
    final String requestUrl = accessUrl + "api/groups/" + group_id + "/";
    final String json = "{\"name\":" + JSONObject.quote(group_name) + "}";
    utility.otherHttpRequest(requestUrl,
        "",
        json,
        "PATCH",
        jwtToken,
        new Callback() {
          @Override
          public void onError(final String error) {
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                OnError(error, "UpdateGroup");
              }
            });
          }

          @Override
          public void onSuccess(final String response) {
            activity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                GroupUpdated(response);
              }
            });
          }
        });
  }


  /**
   * Asks the server to fetch a file from externalUrl itself; nothing is uploaded from the device.
   */
  @SimpleFunction
  public void UploadFileByUrl(String jwtToken, String externalUrl){
    final String requestUrl = accessUrl + "api/user-files/upload-via-url/";
    final String json = "{\"url\":" + JSONObject.quote(externalUrl) + "}";
    utility.otherHttpRequest(requestUrl,
      "",
      json,
      "POST",
      jwtToken,
      new Callback() {
        @Override
        public void onError(final String error) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              OnError(error, "UploadFileByUrl");
            }
          });
        }

        @Override
        public void onSuccess(final String response) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              try {
                JSONObject jsonObject = new JSONObject(response);
                // All six fields are required with these types; any missing or mistyped one throws
                // before the event, so FileUploadedByUrl never fires with partial data.
                int size = jsonObject.getInt("size");
                String fileUrl = jsonObject.getString("url");
                String mime_type = jsonObject.getString("mime_type");
                boolean is_image = jsonObject.getBoolean("is_image");
                String file_name = jsonObject.getString("name");
                String original_name = jsonObject.getString("original_name");
                FileUploadedByUrl(size, fileUrl, mime_type, is_image, file_name, original_name, response);
              } catch (JSONException e) {
                e.printStackTrace();
                OnError(e.getClass().getCanonicalName(), "UploadFileByUrl");
              }
            }
          });
        }
      });
  }

  /**
   * Replaces the base for later requests only; it must end with a slash, because paths are
   * appended directly.
   */
  @DesignerProperty(defaultValue="https://api.baserow.io/")
  @SimpleProperty
  public void Url(String serverUrl)  {
    accessUrl = serverUrl;
  }

  /**
   * Checks a JWT with the server and always answers through JwtTokenVerified rather than OnError,
   * except when a successful response cannot be parsed.
   */
  @SimpleFunction
  public void VerifyJwtToken(final String jwtToken){
    final String requestUrl = accessUrl + "api/user/token-verify/";
    final String json = "{\"token\":" + JSONObject.quote(jwtToken) + "}";
    utility.otherHttpRequest(requestUrl,
      apiToken,
      json,
      "POST",
      "",
      new Callback() {
        @Override
        public void onError(final String error) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              // A failed request counts as not verified and echoes back the token that was sent.
              JwtTokenVerified(false, jwtToken);
            }
          });
        }

        @Override
        public void onSuccess(final String response) {
          activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
              try {
                JSONObject jsonObject = new JSONObject(response);
                String token = jsonObject.getString("token");
                // A mismatch still reports false, but passes the server's token rather than the
                // one supplied.
                if (jwtToken.equals(token)) {
                  JwtTokenVerified(true, token);
                } else {
                  JwtTokenVerified(false, token);
                }
              } catch (JSONException e) {
                e.printStackTrace();
                OnError(e.getClass().getCanonicalName(), "VerifyJwtToken");
              }
            }
          });
        }
      });
  }

}
