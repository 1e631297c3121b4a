package com.talmevan.Cloudinary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cloudinary.CloudinaryServer;

import com.example.extensions.Screen1;
import com.google.appinventor.components.runtime.util.YailDictionary;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Cloudinary component against a Cloudinary service stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class CloudinaryTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private CloudinaryServer server;
  private Screen1 screen;
  private Cloudinary component;

  @Before
  public void startServiceAndScreen() throws Exception {
    server = CloudinaryServer.start("demo", "1234", "s3cr3t");
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
    component = screen.cloudinary;
  }

  @After
  public void stopService() {
    server.stop();
  }

  private void initialize(String secret) {
    component.CloudName("demo");
    component.ApiKey("1234");
    component.SecretKey(secret);
    component.Initialize();
    component.cloudinary.config.uploadPrefix = server.uploadPrefix();
  }

  private static YailDictionary options(String... pairs) {
    YailDictionary options = new YailDictionary();
    for (int i = 0; i < pairs.length; i += 2) {
      options.put(pairs[i], pairs[i + 1]);
    }
    return options;
  }

  private Map<?, ?> awaitResponse() throws Exception {
    String event = screen.awaitEvent();
    while (event.startsWith("Cloudinary.OnUploadProgress")) {
      event = screen.awaitEvent();
    }
    assertTrue(event, event.startsWith("Cloudinary.GotResponse"));
    return (Map<?, ?>) screen.arg(0);
  }

  private File picture(String name, int side) throws Exception {
    BufferedImage image = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
    Random noise = new Random(7);
    for (int x = 0; x < side; x++) {
      for (int y = 0; y < side; y++) {
        image.setRGB(x, y, noise.nextInt());
      }
    }
    File file = folder.newFile(name);
    ImageIO.write(image, "png", file);
    return file;
  }

  @Test
  public void initializeNeedsSomeCredential() throws Exception {
    component.Initialize();
    assertEquals("Cloudinary.OnError[Credentials can not be empty]", screen.awaitEvent());
    assertNull(component.cloudinary);
    component.Upload(picture("dot.png", 2).getPath(), new YailDictionary());
    assertTrue(screen.awaitEvent().startsWith("Cloudinary.OnError["));
    component.GenerateImage("Hello", new YailDictionary());
    assertTrue(screen.awaitEvent().startsWith("Cloudinary.OnError["));

    initialize("s3cr3t");
    assertEquals("demo", component.cloudinary.config.cloudName);
    assertEquals(3, screen.events.size());
  }

  @Test
  public void uploadReportsProgressAndTheStoredFile() throws Exception {
    initialize("s3cr3t");
    File file = picture("noise.png", 200);
    component.Upload(file.getPath(), options("public_id", "noise"));

    Map<?, ?> response = awaitResponse();
    long progressEvents = screen.events.stream()
        .filter(e -> e.startsWith("Cloudinary.OnUploadProgress")).count();
    assertTrue("progress events: " + progressEvents, progressEvents > 3);
    assertTrue(screen.events.contains("Cloudinary.OnUploadProgress[100]"));
    assertEquals("noise", response.get("public_id"));
    assertEquals(String.valueOf(file.length()), response.get("bytes"));
    assertEquals("png", response.get("format"));
    assertEquals("200", response.get("width"));
    assertArrayEquals(Files.readAllBytes(file.toPath()), server.file("noise"));
  }

  @Test
  public void generateImageRendersTheText() throws Exception {
    initialize("s3cr3t");
    component.GenerateImage("Hello", options("font_family", "SansSerif", "font_size", "30"));

    Map<?, ?> response = awaitResponse();
    assertEquals("png", response.get("format"));
    assertEquals("text", response.get("type"));
    BufferedImage image = ImageIO.read(new java.io.ByteArrayInputStream(
        server.file((String) response.get("public_id"))));
    assertTrue(image.getWidth() > 40 && image.getHeight() >= 30);

    component.GenerateImage("Sale today", options("font_size", "30", "font_color", "red",
        "public_id", "sale-banner"));
    assertEquals("sale-banner", awaitResponse().get("public_id"));
    image = ImageIO.read(new java.io.ByteArrayInputStream(server.file("sale-banner")));
    boolean red = false;
    for (int x = 0; x < image.getWidth(); x++) {
      for (int y = 0; y < image.getHeight(); y++) {
        red |= image.getRGB(x, y) == 0xFFFF0000;
      }
    }
    assertTrue("no red pixel", red);
  }

  @Test
  public void deleteRemovesAnUploadedFile() throws Exception {
    initialize("s3cr3t");
    component.Upload(picture("dot.png", 2).getPath(), options("public_id", "dot"));
    awaitResponse();

    component.Delete("dot", new YailDictionary());
    assertEquals("ok", awaitResponse().get("result"));
    assertNull(server.file("dot"));
    component.Delete("dot", new YailDictionary());
    assertEquals("not found", awaitResponse().get("result"));
  }

  @Test
  public void aWrongSecretIsRefused() throws Exception {
    initialize("s3cr3t");
    component.Upload(picture("dot.png", 2).getPath(), options("public_id", "dot"));
    awaitResponse();

    initialize("wrong");
    component.Delete("dot", new YailDictionary());
    assertTrue(screen.awaitEvent().startsWith("Cloudinary.OnError["));
    assertTrue("the service kept the file", server.file("dot") != null);
  }
}
