/*
 * Checks the NightTime screen under Robolectric through the Start helpers. Each test gets a
 * freshly opened screen and checks three things: the text it shows, the asset Sound1 plays after a
 * tap, and the lines the interstitial logs. Ad lines are read from ShadowLog through logs(tag),
 * and failure lines from the screen's own tag. The last test builds a second activity and turns
 * it. Start's static player then follows that second screen's Sound1.
 */
package valvadex.ai_stuffjustforkicks.AnimalSoundsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.res.Configuration;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NightTimeTest {
  /**
   * JUnit makes one instance per test method, so every test starts from a newly built screen.
   * Start.open also installs the MediaPlayer hooks that Start.tap and Start.playing rely on.
   */
  private final NightTime form = Start.open(NightTime.class);

  @Test
  public void opensWithItsComponentsInOrderAndShowsTheInterstitial() throws Exception {
    assertEquals(String.join("\n",
        "Screen NightTime: title \"Night Time\", background night-sky.jpg",
        "  HorizontalArrangement1 (fill-parent width)",
        "    AdMob1",
        "  VSVArrangement1 (fill-parent width)",
        "    Image1: picture cow.png",
        "    Cow: button \"Cow Sound\", bold, size 20",
        "    Image2: picture cricket.png",
        "    Cricket: button \"Cricket Sound\", bold, size 20",
        "    Image3: picture elephant.png",
        "    Elephant: button \"Elephant Sound\", bold, size 20",
        "    Elephant2: button \"Elephant Sound 2\", bold, size 20",
        "    Image4: picture gorilla.png",
        "    Gorilla: button \"Gorilla Sound\", bold, size 20",
        "    Image5: picture lion.png",
        "    Lion: button \"Lion Sound\", bold, size 20",
        "  AdMobInterstitial1 (non-visible AdMobInterstitial)",
        "  Sound1 (non-visible Sound)",
        ""), Start.describe(form));
    // The interstitial logs one line under AdMobInterstitial for each ad shown. Exactly one line
    // means the screen loaded and showed its ad once while opening, with the id it set.
    assertEquals(List.of("ad shown: ca-app-pub-0000000000000000/0000000000"), logs("AdMobInterstitial"));
  }

  @Test
  public void eachButtonPlaysItsSound() throws Exception {
    assertEquals("cow.mp3", Start.tap(form, "Cow Sound"));
    assertEquals("cricket.mp3", Start.tap(form, "Cricket Sound"));
    assertEquals("elephant.mp3", Start.tap(form, "Elephant Sound"));
    assertEquals("elephant2.mp3", Start.tap(form, "Elephant Sound 2"));
    assertEquals("gorilla.mp3", Start.tap(form, "Gorilla Sound"));
    assertEquals("lion.mp3", Start.tap(form, "Lion Sound"));
  }

  @Test
  public void withoutAnAdUnitIdLoadingAndShowingFailAndTheScreenKeepsWorking() throws Exception {
    // With an empty id, LoadAd leaves the ad unloaded and fires AdFailedToLoad with code 1 and a
    // reason. ShowInterstitialAd then fires AdFailedToShow. The test expects the screen's handlers
    // to log both under the NightTime tag.
    form.AdMobInterstitial1.AdUnitID("");
    form.AdMobInterstitial1.LoadAd();
    form.AdMobInterstitial1.ShowInterstitialAd();
    List<String> failures = logs("NightTime").stream().filter(line -> line.contains("failed")).collect(Collectors.toList());
    assertEquals(List.of("AdMobInterstitial1 failed to load: error 1, no ad unit id", "AdMobInterstitial1 failed to show: no ad loaded"), failures);
    // The count is still one: the failed show logs nothing under AdMobInterstitial, so only the ad
    // from opening remains.
    assertEquals(1, logs("AdMobInterstitial").size());
    assertEquals("lion.mp3", Start.tap(form, "Lion Sound"));
  }

  @Test
  public void turningThePhoneKeepsTheScreenItsSoundAndItsOneAd() throws Exception {
    // This is a second NightTime activity, separate from the field's. Its Sound1 is the newest
    // MediaPlayer, so Start.playing now reads this screen's player.
    ActivityController<NightTime> screen = Robolectric.buildActivity(NightTime.class).setup().visible();
    NightTime opened = screen.get();
    assertEquals("cow.mp3", Start.tap(opened, "Cow Sound"));
    Configuration landscape = new Configuration(opened.getResources().getConfiguration());
    landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
    screen.configurationChange(landscape);
    // The same instance after the configuration change means the activity was not recreated.
    // Because of that, the sound started before the turn can still be playing.
    assertSame(opened, screen.get());
    assertEquals("cow.mp3", Start.playing(opened));
    // one ad for the field's screen, one for this one
    assertEquals(2, logs("AdMobInterstitial").size());
  }

  /**
   * Keeps only each entry's message, in the order it was logged, for the given tag.
   */
  private static List<String> logs(String tag) {
    return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
  }
}
