// Stand-in for the Cloudinary media service (a service that can't be had here): one account, in
// memory, on 127.0.0.1, answering the upload API's image upload, text and destroy calls.
package cloudinary;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests are multipart forms signed as the service signs them: the parameters other than file,
 * api_key, resource_type, cloud_name and signature, sorted by name, joined as "k=v&amp;..." and
 * followed by the API secret, hashed with SHA-1. Errors answer {"error": {"message": TEXT}}.
 */
public class CloudinaryServer {
  private static final String ID_LETTERS = "abcdefghijklmnopqrstuvwxyz0123456789";

  private final HttpServer http;
  private final String cloudName;
  private final String apiKey;
  private final String apiSecret;
  private final Map<String, byte[]> files = new HashMap<>();
  private final SecureRandom random = new SecureRandom();

  private CloudinaryServer(String cloudName, String apiKey, String apiSecret) throws IOException {
    this.cloudName = cloudName;
    this.apiKey = apiKey;
    this.apiSecret = apiSecret;
    http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
    http.createContext("/v1_1/" + cloudName + "/image/", this::handle);
  }

  /** Starts the account's service on a free port of 127.0.0.1. */
  public static CloudinaryServer start(String cloudName, String apiKey, String apiSecret)
      throws IOException {
    CloudinaryServer server = new CloudinaryServer(cloudName, apiKey, apiSecret);
    server.http.start();
    return server;
  }

  public void stop() {
    http.stop(0);
  }

  /** What the SDK's uploadPrefix is set to for this server. */
  public String uploadPrefix() {
    return "http://127.0.0.1:" + http.getAddress().getPort();
  }

  /** The bytes kept under a public id, or null. */
  public synchronized byte[] file(String publicId) {
    return files.get(publicId);
  }

  private void handle(HttpExchange exchange) throws IOException {
    int status = 200;
    JSONObject answer;
    try (InputStream in = exchange.getRequestBody()) {
      String action = exchange.getRequestURI().getPath()
          .substring(("/v1_1/" + cloudName + "/image/").length());
      Map<String, byte[]> form = parseForm(
          exchange.getRequestHeaders().getFirst("Content-Type"), in.readAllBytes());
      synchronized (this) {
        answer = answer(action, form);
      }
      if (answer.has("error")) {
        status = answer.getJSONObject("error").getInt("http_code");
      }
    } catch (JSONException e) {
      throw new IOException(e);
    }
    byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    exchange.sendResponseHeaders(status, bytes.length);
    try (OutputStream out = exchange.getResponseBody()) {
      out.write(bytes);
    }
  }

  private JSONObject answer(String action, Map<String, byte[]> form)
      throws JSONException, IOException {
    if (!apiKey.equals(text(form, "api_key"))) {
      return error(401, "Unknown API key " + text(form, "api_key"));
    }
    TreeMap<String, String> signed = new TreeMap<>();
    for (String name : form.keySet()) {
      if (!name.matches("file|api_key|resource_type|cloud_name|signature")
          && !text(form, name).isEmpty()) {
        signed.put(name, text(form, name));
      }
    }
    StringBuilder toSign = new StringBuilder();
    for (Map.Entry<String, String> param : signed.entrySet()) {
      toSign.append(toSign.length() == 0 ? "" : "&").append(param.getKey()).append('=')
          .append(param.getValue());
    }
    String signature = HexFormat.of().formatHex(
        digest("SHA-1", (toSign + apiSecret).getBytes(StandardCharsets.UTF_8)));
    if (!signature.equals(text(form, "signature"))) {
      return error(401, "Invalid Signature " + text(form, "signature") + ". String to sign - '"
          + toSign + "'.");
    }
    String publicId = text(form, "public_id");
    switch (action) {
      case "upload":
        if (!form.containsKey("file")) {
          return error(400, "Missing required parameter - file");
        }
        return stored(publicId.isEmpty() ? randomId() : publicId, form.get("file"), "upload");
      case "text":
        if (text(form, "text").isEmpty()) {
          return error(400, "Missing required parameter - text");
        }
        byte[] image;
        try {
          image = render(text(form, "text"), text(form, "font_family"),
              text(form, "font_size"), text(form, "font_color"));
        } catch (IllegalArgumentException | IllegalAccessException e) {
          return error(400, "Invalid font_size or font_color - " + e.getMessage());
        }
        return stored(publicId.isEmpty() ? HexFormat.of().formatHex(digest("SHA-1",
            signed.toString().getBytes(StandardCharsets.UTF_8))).substring(0, 20) : publicId,
            image, "text");
      case "destroy":
        boolean found = files.remove(publicId) != null;
        return new JSONObject().put("result", found ? "ok" : "not found");
      default:
        return error(404, "Unsupported action " + action);
    }
  }

  /** Keeps the file and describes it as the service does. */
  private JSONObject stored(String publicId, byte[] bytes, String type)
      throws JSONException, IOException {
    files.put(publicId, bytes);
    long version = System.currentTimeMillis() / 1000;
    JSONObject answer = new JSONObject()
        .put("public_id", publicId)
        .put("version", version)
        .put("resource_type", "image")
        .put("type", type)
        .put("bytes", bytes.length)
        .put("signature", HexFormat.of().formatHex(digest("SHA-1", bytes)));
    BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
    String format = "bin";
    if (image != null) {
      answer.put("width", image.getWidth()).put("height", image.getHeight());
      format = ImageIO.getImageReaders(ImageIO.createImageInputStream(
          new ByteArrayInputStream(bytes))).next().getFormatName().toLowerCase();
    }
    String path = "/" + cloudName + "/image/" + type + "/v" + version + "/" + publicId + "."
        + format;
    return answer.put("format", format)
        .put("url", uploadPrefix() + path)
        .put("secure_url", uploadPrefix().replace("http:", "https:") + path);
  }

  /** The text drawn on a transparent PNG just large enough for it. */
  private static byte[] render(String text, String family, String size, String color)
      throws IOException, IllegalAccessException {
    Font font = new Font(family.isEmpty() ? Font.SANS_SERIF : family, Font.PLAIN,
        size.isEmpty() ? 12 : Integer.parseInt(size));
    Graphics2D probe = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
    FontMetrics metrics = probe.getFontMetrics(font);
    probe.dispose();
    BufferedImage image = new BufferedImage(Math.max(1, metrics.stringWidth(text)),
        metrics.getHeight(), BufferedImage.TYPE_INT_ARGB);
    Graphics2D graphics = image.createGraphics();
    graphics.setFont(font);
    graphics.setColor(color(color));
    graphics.drawString(text, 0, metrics.getAscent());
    graphics.dispose();
    ByteArrayOutputStream png = new ByteArrayOutputStream();
    ImageIO.write(image, "png", png);
    return png.toByteArray();
  }

  /** "#RRGGBB", or the name of one of java.awt.Color's colours in any case; black if empty. */
  private static Color color(String value) throws IllegalAccessException {
    for (Field field : Color.class.getFields()) {
      if (field.getType() == Color.class && field.getName().equalsIgnoreCase(value)) {
        return (Color) field.get(null);
      }
    }
    return value.isEmpty() ? Color.BLACK : Color.decode(value);
  }

  private static JSONObject error(int status, String message) throws JSONException {
    return new JSONObject().put("error",
        new JSONObject().put("message", message).put("http_code", status));
  }

  private String randomId() {
    StringBuilder id = new StringBuilder();
    for (int i = 0; i < 20; i++) {
      id.append(ID_LETTERS.charAt(random.nextInt(ID_LETTERS.length())));
    }
    return id.toString();
  }

  private static String text(Map<String, byte[]> form, String name) {
    byte[] value = form.get(name);
    return value == null ? "" : new String(value, StandardCharsets.UTF_8);
  }

  /** The fields of a multipart/form-data body, by name. */
  private static Map<String, byte[]> parseForm(String contentType, byte[] body) {
    Map<String, byte[]> form = new HashMap<>();
    if (contentType == null || !contentType.contains("boundary=")) {
      return form;
    }
    byte[] boundary = ("--" + contentType.substring(contentType.indexOf("boundary=") + 9)
        .replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
    int start = indexOf(body, boundary, 0);
    while (start >= 0) {
      int headersStart = start + boundary.length + 2;
      int end = indexOf(body, boundary, headersStart);
      int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
      if (end < 0 || headersEnd < 0 || headersEnd > end) {
        break;
      }
      String headers = new String(body, headersStart, headersEnd - headersStart,
          StandardCharsets.UTF_8);
      int nameAt = headers.indexOf("name=\"") + 6;
      String name = headers.substring(nameAt, headers.indexOf('"', nameAt));
      byte[] value = new byte[end - 2 - (headersEnd + 4)];
      System.arraycopy(body, headersEnd + 4, value, 0, value.length);
      form.put(name, value);
      start = end;
    }
    return form;
  }

  private static int indexOf(byte[] data, byte[] pattern, int from) {
    outer:
    for (int i = from; i <= data.length - pattern.length; i++) {
      for (int j = 0; j < pattern.length; j++) {
        if (data[i + j] != pattern[j]) {
          continue outer;
        }
      }
      return i;
    }
    return -1;
  }

  private static byte[] digest(String algorithm, byte[] data) {
    try {
      return MessageDigest.getInstance(algorithm).digest(data);
    } catch (GeneralSecurityException e) {
      throw new IllegalStateException(e);
    }
  }
}
