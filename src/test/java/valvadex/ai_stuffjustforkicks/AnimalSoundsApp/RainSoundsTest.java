/*
 * Tests RainSounds under Robolectric: its layout and sounds through Start, and its event handling.
 * Handlers are looked up by symbol in the form environment, and a handler that throws becomes an
 * alert that can end the screen. A delegation only dispatches to the component bound under its
 * name. A destroyed screen drops its delegations from EventDispatcher, which is static and shared
 * with the field's screen.
 */
package valvadex.ai_stuffjustforkicks.AnimalSoundsApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RainSoundsTest {
  /**
   * Opened anew for each test method, so a handler replaced in one test does not carry into the
   * next.
   */
  private final RainSounds form = Start.open(RainSounds.class);

  @Test
  public void opensWithItsComponentsInOrder() throws Exception {
    assertEquals(String.join("\n",
        "Screen RainSounds: title \"Animals 2\", background leaves-with-rain-drops.jpg",
        "  HorizontalArrangement1 (fill-parent width)",
        "    AdMob1",
        "  VSVArrangement1 (fill-parent width)",
        "    Image1: picture 1(2).png",
        "    Alligator: button \"Alligator Sound\", bold, size 18",
        "    Image2: picture 1(3).png",
        "    Ape: button \"Ape Sound\", bold, size 20",
        "    Image3: picture 1(4).png",
        "    Bullbrog: button \"Bullfrog Sound\", bold, size 20",
        "    Image4: picture 1(11).png",
        "    Forest2: button \"Forest Sound 2\", bold, size 20",
        "  Sound1 (non-visible Sound)",
        ""), Start.describe(form));
  }

  @Test
  public void eachButtonPlaysItsSound() throws Exception {
    assertEquals("alligator.mp3", Start.tap(form, "Alligator Sound"));
    assertEquals("ape.mp3", Start.tap(form, "Ape Sound"));
    assertEquals("bullfrog.mp3", Start.tap(form, "Bullfrog Sound"));
    // The button text "Forest Sound 2" and the asset jungle.mp3 differ, so this pins the mapping
    // as the screen sets it.
    assertEquals("jungle.mp3", Start.tap(form, "Forest Sound 2"));
  }

  @Test
  public void aHandlerThatThrowsEndsInAnAlertWhoseButtonEndsTheScreen() throws Exception {
    // Rebinds the symbol of the Ape click handler to a procedure that throws. The next tap then
    // runs it, and the test expects the screen to catch the error and show an alert instead of
    // crashing.
    form.addToFormEnvironment(RainSounds.APE_CLICK, throwing(new IllegalStateException("no ape here")));
    Start.tap(form, "Ape Sound");
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    // A plain exception gets the title "Runtime Error" and its message. The YailRuntimeError below
    // instead gets its own error type as the title.
    assertEquals("Runtime Error", shadowOf(alert).getTitle());
    assertEquals("no ape here", shadowOf(alert).getMessage());

    form.addToFormEnvironment(RainSounds.ALLIGATOR_CLICK, throwing(new YailRuntimeError("bad source", "Sound Error")));
    Start.tap(form, "Alligator Sound");
    alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Sound Error", shadowOf(alert).getTitle());
    assertEquals("bad source", shadowOf(alert).getMessage());
    // The alert's single neutral button finishes the activity when clicked, so isFinishing only
    // turns true after the click.
    assertEquals("End Application", alert.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
    assertFalse(form.isFinishing());
    alert.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
    // Runs the click posted by performClick on the main looper before isFinishing is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.isFinishing());
  }

  @Test
  public void symbolAppendJoinsSymbolsAndRefusesAnythingElse() throws Throwable {
    // string$To$Symbol interns, so the same name gives the same Symbol. Getting "AlligatorClick"
    // back therefore proves the two symbols' names were joined in order.
    assertSame(misc.string$To$Symbol("AlligatorClick"), RainSounds.symbolAppend(new Object[]{RainSounds.ALLIGATOR, RainSounds.CLICK}));
    // A String where a Symbol is expected raises Kawa's WrongType instead of being joined.
    assertThrows(WrongType.class, () -> RainSounds.symbolAppend(new Object[]{RainSounds.ALLIGATOR, "Click"}));
  }

  @Test
  public void dispatchEventHandlesOnlyTheComponentBoundToTheRegisteredName() throws Exception {
    // bound to another object: not handled, and the delegation stays
    assertFalse(form.dispatchEvent(form.Ape, "Alligator", "Click", new Object[0]));
    // Nothing played, yet tapping Alligator still works below. The refused dispatch therefore kept
    // the Alligator delegation.
    assertNull(Start.playing(form));
    assertEquals("alligator.mp3", Start.tap(form, "Alligator Sound"));

    // unbound: not handled, and the delegation is dropped
    Button ghost = new Button(form);
    // Registers Ghost before anything is bound under that name. The form refuses the event and
    // returns false.
    EventDispatcher.registerEventForDelegation(form, "Ghost", "Click");
    assertFalse(form.dispatchEvent(ghost, "Ghost", "Click", new Object[0]));
    form.addToFormEnvironment(misc.string$To$Symbol("Ghost"), ghost);
    form.addToFormEnvironment(misc.string$To$Symbol("Ghost$Click"), form.apeClickProc);
    // Still false, even though Ghost and Ghost$Click are now bound. This shows the refused call
    // removed the registration; re-registering lets the same dispatch run apeClickProc.
    assertFalse(EventDispatcher.dispatchEvent(ghost, "Click"));
    EventDispatcher.registerEventForDelegation(form, "Ghost", "Click");
    assertTrue(EventDispatcher.dispatchEvent(ghost, "Click"));
    assertEquals("ape.mp3", Start.playing(form));
  }

  @Test
  public void aClosedScreenTakesNoMoreEvents() {
    // Driven through destroy. The form's onDestroy removes it from EventDispatcher, so its
    // Alligator click finds no delegation, while the open field screen's click still does.
    RainSounds closed = Robolectric.buildActivity(RainSounds.class).setup().pause().stop().destroy().get();
    assertFalse(EventDispatcher.dispatchEvent(closed.Alligator, "Click"));
    assertTrue(EventDispatcher.dispatchEvent(form.Alligator, "Click"));
  }

  /**
   * A handler whose applyN throws the given error whatever the arguments; any call that reaches
   * applyN fails with that error.
   */
  private static Procedure throwing(RuntimeException error) {
    return new Procedure() {
      @Override
      public Object applyN(Object[] args) {
        throw error;
      }
    };
  }
}
