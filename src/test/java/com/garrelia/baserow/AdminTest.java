/*
 * Tests Admin against a BaserowServer running on this machine, with one user added and a fresh
 * screen pointed at it before each test, and the server stopped after. Each block call is followed
 * by screen.awaitEvent, and results are read from the event's arguments. A created object arrives
 * as JSON text in argument 0, and an OnError event carries the server's message in argument 0 and
 * the failing block's name in argument 1. Most tests first log in for a JWT, which the group,
 * table and upload blocks take as a parameter.
 */
package com.garrelia.baserow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import baserow.BaserowServer;

import com.example.extensions.Screen1;
import com.google.appinventor.components.runtime.util.YailList;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Admin against a Baserow server stand-in on this machine. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
  /**
   * Holds the files the upload test writes; they are deleted after each test.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private BaserowServer server;
  private Screen1 screen;
  private Admin admin;

  @Before
  public void startServerAndScreen() throws Exception {
    server = BaserowServer.start();
    server.addUser("ann@example.com", "secret");
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
    admin = screen.baserow;
    admin.Url(server.url());
    admin.Token("database-token");
  }

  @After
  public void stopServer() {
    server.stop();
  }

  private String login() throws Exception {
    admin.GenerateJwtToken("ann@example.com", "secret");
    assertTrue(screen.awaitEvent().startsWith("Admin.JwtTokenGenerated["));
    // The JWT is the first argument of JwtTokenGenerated.
    return (String) screen.arg(0);
  }

  private int createdId() throws Exception {
    // Reads the id from the JSON text in the last event's first argument, so it must follow the
    // create call's awaitEvent.
    return new JSONObject((String) screen.arg(0)).getInt("id");
  }

  @Test
  public void jwtTokensAreIssuedRefreshedAndVerified() throws Exception {
    String jwt = login();
    // A JWT has three dot-separated parts: header, payload and signature.
    assertEquals(3, jwt.split("\\.").length);

    admin.VerifyJwtToken(jwt);
    assertEquals("Admin.JwtTokenVerified[true, " + jwt + "]", screen.awaitEvent());
    admin.RefreshJwtToken(jwt);
    assertTrue(screen.awaitEvent().startsWith("Admin.JwtTokenGenerated["));
    admin.VerifyJwtToken((String) screen.arg(0));
    assertTrue(screen.awaitEvent().startsWith("Admin.JwtTokenVerified[true, "));
  }

  @Test
  public void loginAndTokenFailures() throws Exception {
    admin.GenerateJwtToken("ann@example.com", "wrong");
    assertEquals("Admin.OnError", screen.awaitEvent().split("\\[")[0]);
    assertTrue(((String) screen.arg(0)).contains("ERROR_INVALID_CREDENTIALS"));
    assertEquals("GenerateJwtToken", screen.arg(1));

    String jwt = login();
    // Keeps header and payload and replaces only the signature part, so rejecting it depends on
    // the signature being checked.
    String forged = jwt.substring(0, jwt.lastIndexOf('.') + 1) + "forged";
    admin.VerifyJwtToken(forged);
    assertEquals("Admin.JwtTokenVerified[false, " + forged + "]", screen.awaitEvent());
    // Refreshing with the forged token fails too, and the error names RefreshJwtToken.
    admin.RefreshJwtToken(forged);
    screen.awaitEvent();
    assertEquals("RefreshJwtToken", screen.arg(1));
  }

  @Test
  public void groupsAreCreatedRenamedDeletedAndLeft() throws Exception {
    String jwt = login();
    // The quotes in the name check that it is escaped in the request body.
    admin.CreateGroup("Team \"A\"", jwt);
    assertTrue(screen.awaitEvent().startsWith("Admin.GroupCreated["));
    int first = createdId();
    admin.CreateGroup("Team B", jwt);
    screen.awaitEvent();
    int second = createdId();
    // Each new group gets its own id.
    assertNotEquals(first, second);

    admin.UpdateGroup("Team C", String.valueOf(first), jwt);
    screen.awaitEvent();
    assertEquals("Team C", new JSONObject((String) screen.arg(0)).getString("name"));
    admin.DeleteGroup(String.valueOf(first), jwt);
    assertEquals("Admin.GroupDeleted[]", screen.awaitEvent());
    admin.LeaveGroup(String.valueOf(second), jwt);
    assertEquals("Admin.GroupLeft[]", screen.awaitEvent());
    // After leaving, renaming the group fails with ERROR_GROUP_DOES_NOT_EXIST.
    admin.UpdateGroup("Team D", String.valueOf(second), jwt);
    screen.awaitEvent();
    assertTrue(((String) screen.arg(0)).contains("ERROR_GROUP_DOES_NOT_EXIST"));
    assertEquals("UpdateGroup", screen.arg(1));
  }

  @Test
  public void groupCallsWithABadJwtFail() throws Exception {
    admin.CreateGroup("Team", "not-a-token");
    assertEquals("Admin.OnError", screen.awaitEvent().split("\\[")[0]);
    assertTrue(((String) screen.arg(0)).contains("ERROR_INVALID_TOKEN"));
    assertEquals("CreateGroup", screen.arg(1));
    // An empty JWT fails as well, with the error naming LeaveGroup.
    admin.LeaveGroup("1", "");
    screen.awaitEvent();
    assertEquals("LeaveGroup", screen.arg(1));
  }

  @Test
  public void tablesAreCreatedFromRowsOrEmpty() throws Exception {
    String jwt = login();
    int database = server.addDatabase("Contacts");
    YailList rows = YailList.makeList(Arrays.asList(
        YailList.makeList(Arrays.asList("Name", "Age")),
        YailList.makeList(Arrays.asList("Ann", 31)),
        YailList.makeList(Arrays.asList("Bob", 42))));
    // With the flag true the first row becomes the field names and the others become rows, keeping
    // 31 and 42 as numbers.
    admin.CreateTable(String.valueOf(database), "People", jwt, rows, true);
    assertTrue(screen.awaitEvent().startsWith("Admin.TableCreated["));
    BaserowServer.Table people = server.table(createdId());
    assertEquals(Arrays.asList("Name", "Age"), people.fields);
    assertEquals(Arrays.asList(Arrays.asList("Ann", 31), Arrays.asList("Bob", 42)), people.rows);

    // An empty row list with the flag false still creates the table, with a single Name field.
    admin.CreateTable(String.valueOf(database), "Empty", jwt, YailList.makeList(List.of()), false);
    screen.awaitEvent();
    BaserowServer.Table empty = server.table(createdId());
    assertEquals("Empty", empty.name);
    assertEquals(Collections.singletonList("Name"), empty.fields);

    // Database 999 was never added, so CreateTable reports an error.
    admin.CreateTable("999", "Lost", jwt, rows, true);
    screen.awaitEvent();
    assertEquals("CreateTable", screen.arg(1));
  }

  @Test
  public void filesAreUploadedByUrl() throws Exception {
    String jwt = login();
    File image = folder.newFile("dot.png");
    // A 3 by 2 PNG, so the upload is reported as an image.
    ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", image);
    admin.UploadFileByUrl(jwt, image.toURI().toString());
    assertTrue(screen.awaitEvent().startsWith("Admin.FileUploadedByUrl["));
    // Upload event arguments are size, URL, MIME type, image flag, stored name and original name.
    assertEquals((int) image.length(), screen.arg(0));
    assertTrue(((String) screen.arg(1)).startsWith(server.url() + "media/user_files/"));
    assertEquals("image/png", screen.arg(2));
    assertEquals(true, screen.arg(3));
    assertEquals("dot.png", screen.arg(5));

    File text = folder.newFile("notes.txt");
    Files.writeString(text.toPath(), "not a picture");
    admin.UploadFileByUrl(jwt, text.toURI().toString());
    screen.awaitEvent();
    // "not a picture" is 13 bytes, and that count is the reported size.
    assertEquals(13, screen.arg(0));
    assertEquals("text/plain", screen.arg(2));
    assertFalse((Boolean) screen.arg(3));
    // The stored name ends with the original name after an underscore.
    assertTrue(((String) screen.arg(4)).endsWith("_notes.txt"));
  }

  @Test
  public void listsBecomeJson() throws Exception {
    YailList list = YailList.makeList(Arrays.asList(
        1, "a \"b\"", YailList.makeList(Arrays.asList(true, 2.5))));
    // Strings are quoted with inner quotes escaped, numbers and booleans stay bare, and a nested
    // YailList becomes a nested JSON array.
    assertEquals("[1,\"a \\\"b\\\"\",[true,2.5]]", admin.JsonRepresentation(list));
  }
}
