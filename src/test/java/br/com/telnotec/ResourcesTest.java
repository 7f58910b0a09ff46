/*
 * Robolectric tests that load the app's built resources and check them against the generated R
 * class, the application info, theme attributes and raw files. Each test reads through the
 * Resources of the one Robolectric application held in the fields, and no test changes shared
 * state.
 */
package br.com.telnotec;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void everyIdResolvesToItsTypeAndName() throws Exception {
    int n = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field f : type.getFields()) {
        // Reading with a null receiver works only for static int fields, so any array-typed field
        // in an R inner class would make getInt throw here.
        int id = f.getInt(null);
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(f.getName(), res.getResourceEntryName(id));
        n++;
      }
    }
    // Total across every R inner class, so adding or removing any resource changes this count and
    // fails the test.
    assertEquals(47, n);
  }

  @Test
  public void appLoadsWithNameIconAndTheme() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(app.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.mipmap.ic_launcher, info.icon);
    assertEquals(R.style.AppTheme, info.theme);
  }

  @Test
  public void devServerIsLocalhostOn8081() {
    assertEquals("localhost", res.getString(R.string.react_native_dev_server_ip));
    assertEquals(8081, res.getInteger(R.integer.react_native_dev_server_port));
  }

  @Test
  public void splashThemeInheritsAppTheme() {
    Resources.Theme theme = res.newTheme();
    // Passing true lets the style's values replace any already in the fresh theme.
    theme.applyStyle(R.style.Theme_App_SplashScreen, true);
    TypedArray a = theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground, android.R.attr.colorPrimary});
    // Index 0 is windowBackground and index 1 is colorPrimary, matching the array order; 0 comes
    // back when an attribute is unset.
    assertEquals(R.color.splashscreen_background, a.getResourceId(0, 0));
    assertEquals(R.color.colorPrimary, a.getResourceId(1, 0));
  }

  @Test
  public void imagesAndRawFilesLoad() throws Exception {
    assertNotNull(app.getDrawable(R.drawable.splashscreen_logo));
    assertNotNull(app.getDrawable(R.mipmap.ic_launcher));
    try (InputStream in = res.openRawResource(R.raw.keep)) {
      // The file is read in full as UTF-8 and checked only for containing the keep attribute text.
      assertTrue(new String(in.readAllBytes(), UTF_8).contains("tools:keep=\"@raw/*\""));
    }
  }
}
