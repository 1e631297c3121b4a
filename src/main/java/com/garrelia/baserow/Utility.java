package com.garrelia.baserow;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;

/**
 * Sends the requests of Admin off the UI thread. A 2xx answer goes to onSuccess with its body;
 * any other answer, with its body, and a failed transport go to onError.
 */
public class Utility {

  private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

  private final OkHttpClient client = new OkHttpClient();

  public void otherHttpRequest(
    final String url,
    final String apiToken,
    final String json,
    final String method,
    final String jwtToken,
    final Callback callback
  ) {
    RequestBody body = null;
    // json must be empty for GET and HEAD, because OkHttp's method() refuses a body for them.
    if (json != null && !json.isEmpty()) {
      body = RequestBody.create(json, JSON);
    } else if (HttpMethod.requiresRequestBody(method)) {
      // OkHttp's method() throws for POST, PUT or PATCH without a body, so an empty one is sent
      // when no JSON is given.
      body = RequestBody.create(new byte[0], null);
    }
    Request.Builder request = new Request.Builder().url(url).method(method, body);
    // A JWT identifies the user; the database token is sent only where no JWT is given.
    if (jwtToken != null && !jwtToken.isEmpty()) {
      request.header("Authorization", "JWT " + jwtToken);
    } else if (apiToken != null && !apiToken.isEmpty()) {
      request.header("Authorization", "Token " + apiToken);
    }
    // enqueue runs the call on OkHttp's own threads, so both callbacks arrive off the UI thread.
    client.newCall(request.build()).enqueue(new okhttp3.Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        // getMessage may be null; String.valueOf turns that into "null".
        callback.onError(String.valueOf(e.getMessage()));
      }

      @Override
      public void onResponse(Call call, Response response) throws IOException {
        // A body can be read only once, so it is read before the outcome is chosen.
        String text = response.body().string();
        if (response.isSuccessful()) {
          callback.onSuccess(text);
        } else {
          // An error with an empty body is reported by its status, for example "HTTP 404".
          callback.onError(text.isEmpty() ? "HTTP " + response.code() : text);
        }
      }
    });
  }
}
