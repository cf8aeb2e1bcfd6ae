/*
 * Runs PropertiesManager, a static store bound to one file by init, through reading, writing and
 * reloading. It writes a temporary file with a comment line, quoted values, typed values and a
 * numbered list, then changes and removes keys, stores, and re-inits on the same file to check
 * that each change persisted. The last step expects init to create a file that does not exist.
 */
package com.valvolia.util.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Iterator;

import org.junit.Test;

public class PropertiesManagerTest {

  @Test
  public void readsTypedValuesListsAndEncryptedValuesThenStores() throws Exception {
    File file = File.createTempFile("app", ".properties");
    Files.write(file.toPath(), ("# a comment=no\n"
        + "name = 'Pat '\n"
        + "title=' Dr'\n"
        + "size=12\n"
        + "bad=twelve\n"
        + "on=yes\n"
        + "ratio=0.5\n"
        + "dir.0=a\ndir.1=b\ndir.3=d\n").getBytes());
    PropertiesManager.init(file.getPath());
    // A line starting with "#" defines no key, even though it holds "=".
    assertNull(PropertiesManager.getString("# a comment"));
    // Single quotes are stripped and the spaces inside them kept, so 'Pat ' reads as "Pat ".
    assertEquals("Pat ", PropertiesManager.getString("name"));
    assertEquals("none", PropertiesManager.getString("missing", "none"));
    assertEquals(12, PropertiesManager.getInt("size", 0));
    assertEquals(7, PropertiesManager.getInt("missing", 7));
    assertTrue(PropertiesManager.getBoolean("on", false));
    assertFalse(PropertiesManager.getBoolean("missing", false));
    assertEquals(0.5, PropertiesManager.getDouble("ratio", 1), 0);
    try {
      PropertiesManager.getInt("bad", 0);
      fail();
    } catch (NumberFormatException e) {
      assertEquals("twelve is an invalid integer value for key bad in file " + file.getAbsolutePath(),
          e.getMessage());
    }

    // The list reads dir.0 and dir.1 and stops at the first missing index, so dir.3, after the gap
    // at dir.2, is never returned.
    Iterator dirs = PropertiesManager.getProperties("dir");
    assertEquals("a", dirs.next());
    assertEquals("b", dirs.next());
    assertFalse(dirs.hasNext());
    // Setting a list rewrites it from index 0 and removes the old entries, dir.3 included.
    PropertiesManager.setProperties("dir", Arrays.asList("x").iterator());
    assertNull(PropertiesManager.getString("dir.1"));
    assertNull(PropertiesManager.getString("dir.3"));

    PropertiesManager.setCryptedString("secret", "p4ssword");
    // The stored form of an encrypted value differs from the clear text; only getCryptedString
    // gives it back.
    assertFalse("p4ssword".equals(PropertiesManager.getString("secret")));
    assertEquals("p4ssword", PropertiesManager.getCryptedString("secret"));
    assertEquals("def", PropertiesManager.getCryptedString("missing", "def"));
    PropertiesManager.setInt("size", 13);
    PropertiesManager.setBoolean("on", false);
    PropertiesManager.setString("name", " Sam");
    PropertiesManager.remove("bad");
    PropertiesManager.store();

    PropertiesManager.init(file.getPath());
    assertEquals(13, PropertiesManager.getInt("size", 0));
    assertFalse(PropertiesManager.getBoolean("on", true));
    assertEquals(" Sam", PropertiesManager.getString("name"));
    assertEquals(" Dr", PropertiesManager.getString("title"));
    assertNull(PropertiesManager.getString("bad"));
    assertEquals("x", PropertiesManager.getString("dir.0"));
    assertEquals("p4ssword", PropertiesManager.getCryptedString("secret"));
    file.delete();

    // a missing file is created
    PropertiesManager.init(file.getPath());
    assertTrue(file.exists());
    file.delete();
  }
}
