/*
 * Drives App Inventor screens under Robolectric, both for the start command and for the tests.
 * open makes every media source playable and keeps the last MediaPlayer built. tap clicks the view
 * with the given text and runs the main looper. playing maps the player's data source back to an
 * mp3 asset. describe turns the form's public component fields and its view tree into text. The
 * static player is shared, so playing reports the Sound1 of whichever screen was built last.
 */
package valvadex.ai_stuffjustforkicks.AnimalSoundsApp;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.VisibleComponent;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The start command (see README): opens the screen named by -Dscreen under Robolectric, prints it as a user
 * sees it, saves target/SCREEN.png, then taps each button whose text is in -Dtap (comma-separated) and prints
 * which file Sound1 plays. The tests open screens and tap through it too.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
  /** The last MediaPlayer made: the screen's Sound1. */
  private static MediaPlayer player;

  @Test
  public void start() throws Exception {
    // Without -Dscreen it opens RainSounds. The name is resolved in this package, so
    // -Dscreen=NightTime loads the NightTime class. A class that is not a Form fails at asSubclass
    // with ClassCastException.
    String screen = System.getProperty("screen", "RainSounds");
    Form form = open(Class.forName(Start.class.getPackage().getName() + "." + screen).asSubclass(Form.class));
    System.out.print(describe(form));
    ShadowLog.getLogsForTag("AdMobInterstitial").forEach(log -> System.out.println("AdMobInterstitial: " + log.msg));
    View root = form.getWindow().getDecorView();
    // Relies on open's visible() having laid out the decor view. createBitmap throws
    // IllegalArgumentException if the width or height is zero.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // FileOutputStream throws FileNotFoundException if the target folder does not exist.
    try (FileOutputStream png = new FileOutputStream("target/" + screen + ".png")) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
    }
    System.out.println("Screenshot: target/" + screen + ".png");
    // "-Dtap=Cow Sound, Lion Sound" splits into "Cow Sound" and " Lion Sound", and each is trimmed
    // to a button text. Blank pieces are skipped, including the single empty piece from an absent
    // property.
    for (String text : System.getProperty("tap", "").split(",")) {
      if (!text.isBlank()) {
        System.out.println("Tap \"" + text.trim() + "\": Sound1 plays " + tap(form, text.trim()));
      }
    }
    // Reports an alert left showing after the taps, such as the one raised when a handler throws.
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    if (alert != null && alert.isShowing()) {
      System.out.println("Alert \"" + shadowOf(alert).getTitle() + "\": " + shadowOf(alert).getMessage());
    }
  }

  /** Builds and shows the screen. Any media source plays: that is the device's part. */
  static <T extends Form> T open(Class<T> screen) {
    // Every data source reports 200 ms with no preparation delay, so prepare and start succeed for
    // any asset.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    // Each new MediaPlayer replaces the kept one, so the screen built last decides what playing
    // reads.
    ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
    // setup() runs create through resume. visible() attaches the window so views have a size and
    // respond to performClick.
    return Robolectric.buildActivity(screen).setup().visible().get();
  }

  /** Taps the button with that text; returns what Sound1 plays then. */
  static String tap(Form form, String text) throws IOException {
    // If no TextView has exactly this text, find returns null and performClick throws
    // NullPointerException.
    find(form.getWindow().getDecorView(), text).performClick();
    // Runs whatever the click posted to the main looper before the player's state is read.
    shadowOf(Looper.getMainLooper()).idle();
    return playing(form);
  }

  /** The asset that Sound1 is playing, or null. */
  static String playing(Form form) throws IOException {
    // Null before any MediaPlayer exists or while it is not playing, for example before the first
    // tap.
    if (player == null || !player.isPlaying()) {
      return null;
    }
    AssetManager assets = form.getAssets();
    // Lists the top asset folder only. Each mp3 is opened and converted to a DataSource, the way
    // setDataSource converts the asset file. The first asset equal to the player's source is
    // returned, and null if none matches.
    for (String asset : assets.list("")) {
      if (asset.endsWith(".mp3")) {
        try (AssetFileDescriptor file = assets.openFd(asset)) {
          if (DataSource.toDataSource(file).equals(shadowOf(player).getDataSource())) {
            return asset;
          }
        }
      }
    }
    return null;
  }

  /** The screen's title and background, then each component in order, with its text or picture. */
  static String describe(Form form) throws IllegalAccessException {
    StringBuilder out = new StringBuilder("Screen " + form.getClass().getSimpleName() + ": title \"" + form.getTitle()
        + "\", background " + form.getLayout().getTag() + "\n");
    Map<View, String> names = new HashMap<>();
    StringBuilder nonVisible = new StringBuilder();
    // getFields returns public fields only. Visible components map their view to the field name so
    // the tree walk can name it. Other components are listed after the tree, and the field holding
    // the form itself is left out.
    for (Field field : form.getClass().getFields()) {
      Object value = field.get(form);
      if (value instanceof VisibleComponent) {
        names.put(((VisibleComponent) value).getView(), field.getName());
      } else if (value instanceof Component && value != form) {
        nonVisible.append("  ").append(field.getName()).append(" (non-visible ").append(value.getClass().getSimpleName()).append(")\n");
      }
    }
    describe(form.getLayout(), names, "  ", out);
    return out.append(nonVisible).toString();
  }

  /**
   * Walks the children in layout order, one indent level per nesting. A view with no mapped field
   * name prints as "null".
   */
  private static void describe(ViewGroup layout, Map<View, String> names, String indent, StringBuilder out) {
    for (int i = 0; i < layout.getChildCount(); i++) {
      View view = layout.getChildAt(i);
      out.append(indent).append(names.get(view));
      // TextView is tested first, so a button prints with its text. ImageView comes next. For any
      // other view, only a fill-parent width is noted, as for arrangements.
      if (view instanceof TextView) {
        TextView button = (TextView) view;
        out.append(": button \"").append(button.getText()).append("\"").append(button.getTypeface().isBold() ? ", bold" : "")
            .append(", size ").append(Math.round(button.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity));
      } else if (view instanceof ImageView) {
        out.append(": picture ").append(view.getTag());
      } else if (view.getLayoutParams().width == ViewGroup.LayoutParams.MATCH_PARENT) {
        out.append(" (fill-parent width)");
      }
      out.append("\n");
      // A scrolling arrangement is a ScrollView that wraps the LinearLayout. Its single child is
      // walked, so the components inside print one level deeper.
      View inner = view instanceof ScrollView ? ((ScrollView) view).getChildAt(0) : view;
      if (inner instanceof ViewGroup) {
        describe((ViewGroup) inner, names, indent + "  ", out);
      }
    }
  }

  /**
   * Depth-first in child order, and the first TextView whose text matches exactly wins. Later
   * views with the same text are never reached.
   */
  private static View find(View view, String text) {
    if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
      return view;
    }
    for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
      View found = find(((ViewGroup) view).getChildAt(i), text);
      if (found != null) {
        return found;
      }
    }
    return null;
  }
}
