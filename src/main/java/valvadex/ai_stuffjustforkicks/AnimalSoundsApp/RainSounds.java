/*
 * Builds one App Inventor screen whose four buttons each load a different mp3 into the shared
 * Sound1 component and play it. The constructor wraps every procedure in a ModuleMethod whose
 * selector number RainSoundsFrame maps back to a method here. run(CallContext) builds the screen
 * one of two ways: inside a live REPL it sets properties and adds components at once, and
 * otherwise it queues screen properties, component descriptors, click handlers and event names
 * into lists and environments. $define runs that body and then drains the queues in a fixed order:
 * events are registered, global variables bound, after-creation thunks forced, components
 * constructed, their init thunks run, and finally each component's Initialize is called. Clicks
 * reach dispatchEvent, which finds the handler bound under a name such as Ape$Click in the form
 * environment and applies it.
 */
package valvadex.ai_stuffjustforkicks.AnimalSoundsApp;

import android.util.Log;

import com.google.appinventor.components.runtime.AdMob;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.ReplApplication;
import com.google.appinventor.components.runtime.Sound;
import com.google.appinventor.components.runtime.VSVArrangement;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;
import kawa.standard.require;

/**
 * The RainSounds screen: buttons that each play an animal or forest sound through Sound1.
 */
public class RainSounds extends Form implements Runnable {
  /**
   * Zero-argument procedure (selector 15) that returns null; $define queues it as the value thunk
   * for the *the-null-value* global.
   */
  static ModuleMethod nullValueProc;
  /**
   * Static thunk slots filled by each constructor call; the non-REPL ones go into component
   * descriptors and run only after every component has been constructed.
   */
  static ModuleMethod image1InitProc;
  static ModuleMethod alligatorInitProc;
  static ModuleMethod image2InitProc;
  static ModuleMethod apeInitProc;
  static ModuleMethod image3InitProc;
  static ModuleMethod bullbrogInitProc;
  static ModuleMethod image4InitProc;
  static ModuleMethod forest2InitProc;

  /**
   * Wrapped in a Promise by run when not in the REPL, and forced by $define among the
   * after-creation thunks to apply the screen's own properties.
   */
  static ModuleMethod screenInitProc;

  /**
   * REPL variants are handed to runtime.addComponentWithinRepl; their bodies set the same
   * properties as the matching non-REPL thunks.
   */
  static ModuleMethod horizontalArrangementReplInitProc;

  static ModuleMethod horizontalArrangementInitProc;

  static ModuleMethod adMobReplInitProc;

  static ModuleMethod adMobInitProc;

  static ModuleMethod vsvArrangementReplInitProc;

  static ModuleMethod vsvArrangementInitProc;

  static ModuleMethod image1ReplInitProc;

  static ModuleMethod alligatorReplInitProc;

  static ModuleMethod image2ReplInitProc;

  static ModuleMethod apeReplInitProc;

  static ModuleMethod image3ReplInitProc;

  static ModuleMethod bullbrogReplInitProc;

  static ModuleMethod image4ReplInitProc;

  static ModuleMethod forest2ReplInitProc;

  /**
   * Symbols naming the form helper procedures, used as the names of their ModuleMethod objects.
   */
  static final SimpleSymbol LOOKUP_HANDLER;

  static final SimpleSymbol DISPATCH_EVENT;

  static final SimpleSymbol SEND_ERROR;

  static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION;

  static final SimpleSymbol ADD_TO_GLOBAL_VARS;

  static final SimpleSymbol ADD_TO_COMPONENTS;

  static final SimpleSymbol ADD_TO_EVENTS;

  static final SimpleSymbol ADD_TO_GLOBAL_VAR_ENVIRONMENT;

  static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT;

  static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT;

  static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT;

  static final SimpleSymbol ANDROID_LOG_FORM;

  /**
   * Full class names used as component types; $define passes them to Invoke.make, which builds an
   * instance with the container as its argument.
   */
  static final FString SOUND1_TYPE;

  static final FString SOUND1_TYPE_REPL;

  /**
   * Handler names take the form Component$Event, matching the symbol that lookupHandler builds
   * from a component name and an event name.
   */
  static final SimpleSymbol FOREST2_CLICK;

  static final FString FOREST2_TYPE;

  static final SimpleSymbol FOREST2;

  static final FString FOREST2_TYPE_REPL;

  static final FString IMAGE4_TYPE;

  static final SimpleSymbol IMAGE4;

  static final FString IMAGE4_TYPE_REPL;

  static final SimpleSymbol BULLBROG_CLICK;

  static final FString BULLBROG_TYPE;

  static final SimpleSymbol BULLBROG;

  static final FString BULLBROG_TYPE_REPL;

  static final FString IMAGE3_TYPE;

  static final SimpleSymbol IMAGE3;

  static final FString IMAGE3_TYPE_REPL;

  static final SimpleSymbol APE_CLICK;

  static final FString APE_TYPE;

  /**
   * Font size 20 is shared by the Ape, Bullbrog and Forest2 buttons, while Alligator uses
   * ALLIGATOR_FONT_SIZE_VALUE (18).
   */
  static final IntNum BUTTON_FONT_SIZE_VALUE;

  static final SimpleSymbol APE;

  static final FString APE_TYPE_REPL;

  static final FString IMAGE2_TYPE;

  static final SimpleSymbol IMAGE2;

  static final FString IMAGE2_TYPE_REPL;

  /**
   * Event name paired with each button symbol in eventsToRegister.
   */
  static final SimpleSymbol CLICK;

  static final SimpleSymbol ALLIGATOR_CLICK;

  /**
   * Every click handler sets Source on Sound1 and then calls Play with no arguments.
   */
  static final SimpleSymbol PLAY;

  static final SimpleSymbol SOURCE;

  static final SimpleSymbol SOUND1;

  static final FString ALLIGATOR_TYPE;

  static final SimpleSymbol TEXT;

  static final IntNum ALLIGATOR_FONT_SIZE_VALUE;

  static final SimpleSymbol FONT_SIZE;

  static final SimpleSymbol FONT_BOLD;

  static final SimpleSymbol ALLIGATOR;

  static final FString ALLIGATOR_TYPE_REPL;

  static final FString IMAGE1_TYPE;

  static final SimpleSymbol PICTURE;

  static final SimpleSymbol IMAGE1;

  static final FString IMAGE1_TYPE_REPL;

  static final FString VSV_ARRANGEMENT_TYPE;

  static final IntNum VSV_ARRANGEMENT_COLOR_VALUE;

  static final SimpleSymbol VSV_ARRANGEMENT1;

  static final FString VSV_ARRANGEMENT_TYPE_REPL;

  static final FString ADMOB_TYPE;

  /**
   * Type tags such as boolean, text and number tell setAndCoerceProperty$Ex how to coerce the
   * value it is given.
   */
  static final SimpleSymbol BOOLEAN_TYPE;

  static final SimpleSymbol TEST_MODE;

  static final SimpleSymbol AD_UNIT_ID;

  static final SimpleSymbol ADMOB1;

  static final FString ADMOB_TYPE_REPL;

  static final FString HORIZONTAL_ARRANGEMENT_TYPE;

  /**
   * Passed as the Width of both arrangements.
   */
  static final IntNum WIDTH_FILL_PARENT;

  static final SimpleSymbol WIDTH;

  static final IntNum HORIZONTAL_ARRANGEMENT_COLOR_VALUE;

  static final SimpleSymbol HORIZONTAL_ARRANGEMENT1;

  static final FString HORIZONTAL_ARRANGEMENT_TYPE_REPL;

  static final SimpleSymbol TITLE;

  static final SimpleSymbol SCREEN_ORIENTATION;

  static final SimpleSymbol TEXT_TYPE;

  static final SimpleSymbol BACKGROUND_IMAGE;

  static final SimpleSymbol NUMBER_TYPE;

  static final IntNum SCREEN_COLOR_VALUE;

  static final SimpleSymbol BACKGROUND_COLOR;

  static final SimpleSymbol THE_NULL_VALUE;

  static final SimpleSymbol GET_MESSAGE;

  /**
   * Form name: it names the form environment, serves as the container symbol for top-level
   * components, and is bound to the form itself in $define.
   */
  static final SimpleSymbol RAIN_SOUNDS;

  /**
   * Holds null while run executes and is set to the finished form by $define once the body has
   * run.
   */
  public static RainSounds RainSounds;

  /**
   * Per-instance procedure objects for the helpers; each selector given in the constructor must
   * match a case in RainSoundsFrame.
   */
  public final ModuleMethod androidLogFormProc;

  public final ModuleMethod addToFormEnvironmentProc;

  public final ModuleMethod lookupInFormEnvironmentProc;

  public final ModuleMethod isBoundInFormEnvironmentProc;

  public final ModuleMethod addToGlobalVarEnvironmentProc;

  public final ModuleMethod addToEventsProc;

  public final ModuleMethod addToComponentsProc;

  public final ModuleMethod addToGlobalVarsProc;

  public final ModuleMethod addToFormDoAfterCreationProc;

  public final ModuleMethod sendErrorProc;

  public final ModuleMethod processExceptionProc;

  public final ModuleMethod dispatchEventProc;

  public final ModuleMethod lookupHandlerProc;

  public final ModuleMethod defineProc;

  public Boolean debugFormFlag;

  /**
   * Component fields stay null until the creation loop in $define assigns them by name through
   * SlotSet, so each field name must equal its component symbol.
   */
  public HorizontalArrangement HorizontalArrangement1;

  public AdMob AdMob1;

  public VSVArrangement VSVArrangement1;

  public Image Image1;

  public Button Alligator;

  public Image Image2;

  public Button Ape;

  public Image Image3;

  public Button Bullbrog;

  public Image Image4;

  public Button Forest2;

  /**
   * Queued with FALSE as its init thunk, so only the click handlers set its properties.
   */
  public Sound Sound1;

  /**
   * Maps component names, handler names and the form's own name to objects; $define and
   * dispatchEvent look up containers and handlers here.
   */
  public Environment formEnvironment;

  /**
   * Receives the value of each queued global variable, computed by its thunk in $define.
   */
  public Environment globalVarEnvironment;

  /**
   * Pairs of (component . event), newest first because addToEvents conses onto the front.
   */
  public LList eventsToRegister;

  /**
   * Four-element descriptors (container type name initThunk), newest first; $define reverses them
   * so containers are built before their children.
   */
  public LList componentsToCreate;

  /**
   * Two-element lists (variable thunk), newest first.
   */
  public LList globalVarsToCreate;

  /**
   * Thunks or promises to force after the globals are bound and before the components are created.
   */
  public LList formDoAfterCreation;

  public Symbol formNameSymbol;

  /**
   * Per-instance handler procedures, bound in the form environment under the symbol of the same
   * name.
   */
  public final ModuleMethod alligatorClickProc;

  public final ModuleMethod apeClickProc;

  public final ModuleMethod bullbrogClickProc;

  public final ModuleMethod forest2ClickProc;

  static  {
    // Each name is wrapped in a SimpleSymbol and passed through readResolve, so the field holds
    // the canonical symbol for that name, the one environments and the runtime key on.
    try {
      LOOKUP_HANDLER = (SimpleSymbol)(new SimpleSymbol("lookup-handler")).readResolve();
      DISPATCH_EVENT = (SimpleSymbol)(new SimpleSymbol("dispatchEvent")).readResolve();
      SEND_ERROR = (SimpleSymbol)(new SimpleSymbol("send-error")).readResolve();
      ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol)(new SimpleSymbol("add-to-form-do-after-creation")).readResolve();
      ADD_TO_GLOBAL_VARS = (SimpleSymbol)(new SimpleSymbol("add-to-global-vars")).readResolve();
      ADD_TO_COMPONENTS = (SimpleSymbol)(new SimpleSymbol("add-to-components")).readResolve();
      ADD_TO_EVENTS = (SimpleSymbol)(new SimpleSymbol("add-to-events")).readResolve();
      ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("add-to-global-var-environment")).readResolve();
      IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("is-bound-in-form-environment")).readResolve();
      LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("lookup-in-form-environment")).readResolve();
      ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol)(new SimpleSymbol("add-to-form-environment")).readResolve();
      ANDROID_LOG_FORM = (SimpleSymbol)(new SimpleSymbol("android-log-form")).readResolve();
      SOUND1_TYPE = new FString("com.google.appinventor.components.runtime.Sound");
      SOUND1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Sound");
      FOREST2_CLICK = (SimpleSymbol)(new SimpleSymbol("Forest2$Click")).readResolve();
      FOREST2_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      FOREST2 = (SimpleSymbol)(new SimpleSymbol("Forest2")).readResolve();
      FOREST2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      IMAGE4_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE4 = (SimpleSymbol)(new SimpleSymbol("Image4")).readResolve();
      IMAGE4_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      BULLBROG_CLICK = (SimpleSymbol)(new SimpleSymbol("Bullbrog$Click")).readResolve();
      BULLBROG_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      BULLBROG = (SimpleSymbol)(new SimpleSymbol("Bullbrog")).readResolve();
      BULLBROG_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      IMAGE3_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE3 = (SimpleSymbol)(new SimpleSymbol("Image3")).readResolve();
      IMAGE3_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      APE_CLICK = (SimpleSymbol)(new SimpleSymbol("Ape$Click")).readResolve();
      APE_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      BUTTON_FONT_SIZE_VALUE = IntNum.make(20);
      APE = (SimpleSymbol)(new SimpleSymbol("Ape")).readResolve();
      APE_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      IMAGE2_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE2 = (SimpleSymbol)(new SimpleSymbol("Image2")).readResolve();
      IMAGE2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      CLICK = (SimpleSymbol)(new SimpleSymbol("Click")).readResolve();
      ALLIGATOR_CLICK = (SimpleSymbol)(new SimpleSymbol("Alligator$Click")).readResolve();
      PLAY = (SimpleSymbol)(new SimpleSymbol("Play")).readResolve();
      SOURCE = (SimpleSymbol)(new SimpleSymbol("Source")).readResolve();
      SOUND1 = (SimpleSymbol)(new SimpleSymbol("Sound1")).readResolve();
      ALLIGATOR_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      TEXT = (SimpleSymbol)(new SimpleSymbol("Text")).readResolve();
      ALLIGATOR_FONT_SIZE_VALUE = IntNum.make(18);
      FONT_SIZE = (SimpleSymbol)(new SimpleSymbol("FontSize")).readResolve();
      FONT_BOLD = (SimpleSymbol)(new SimpleSymbol("FontBold")).readResolve();
      ALLIGATOR = (SimpleSymbol)(new SimpleSymbol("Alligator")).readResolve();
      ALLIGATOR_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      IMAGE1_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      PICTURE = (SimpleSymbol)(new SimpleSymbol("Picture")).readResolve();
      IMAGE1 = (SimpleSymbol)(new SimpleSymbol("Image1")).readResolve();
      IMAGE1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      VSV_ARRANGEMENT_TYPE = new FString("com.google.appinventor.components.runtime.VSVArrangement");
      VSV_ARRANGEMENT_COLOR_VALUE = IntNum.make(16777215);
      VSV_ARRANGEMENT1 = (SimpleSymbol)(new SimpleSymbol("VSVArrangement1")).readResolve();
      VSV_ARRANGEMENT_TYPE_REPL = new FString("com.google.appinventor.components.runtime.VSVArrangement");
      ADMOB_TYPE = new FString("com.google.appinventor.components.runtime.AdMob");
      BOOLEAN_TYPE = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
      TEST_MODE = (SimpleSymbol)(new SimpleSymbol("TestMode")).readResolve();
      AD_UNIT_ID = (SimpleSymbol)(new SimpleSymbol("AdUnitID")).readResolve();
      ADMOB1 = (SimpleSymbol)(new SimpleSymbol("AdMob1")).readResolve();
      ADMOB_TYPE_REPL = new FString("com.google.appinventor.components.runtime.AdMob");
      HORIZONTAL_ARRANGEMENT_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      WIDTH_FILL_PARENT = IntNum.make(-2);
      WIDTH = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
      HORIZONTAL_ARRANGEMENT_COLOR_VALUE = IntNum.make(16777215);
      HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement1")).readResolve();
      HORIZONTAL_ARRANGEMENT_TYPE_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      TITLE = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
      SCREEN_ORIENTATION = (SimpleSymbol)(new SimpleSymbol("ScreenOrientation")).readResolve();
      TEXT_TYPE = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
      BACKGROUND_IMAGE = (SimpleSymbol)(new SimpleSymbol("BackgroundImage")).readResolve();
      NUMBER_TYPE = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
      SCREEN_COLOR_VALUE = IntNum.make(16777215);
      BACKGROUND_COLOR = (SimpleSymbol)(new SimpleSymbol("BackgroundColor")).readResolve();
      THE_NULL_VALUE = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
      GET_MESSAGE = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
      RAIN_SOUNDS = (SimpleSymbol)(new SimpleSymbol("RainSounds")).readResolve();
    } catch (Throwable thrown) {
      // Any failure while building these constants propagates unchanged, with no wrapping.
      throw rethrow(thrown);
    }
  }

  /**
   * Body of the screen module: it prepares empty queues and environments, then either applies
   * everything straight into the REPL or records it for $define, writing REPL results to the
   * caller's consumer.
   */
  public final void run(CallContext context) throws Throwable {
    Consumer result = context.consumer;
    // The runtime module has to run before its statics, such as the REPL flag and the current
    // form, are read below.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      // A module that is not a Runnable is reported as a WrongType for argument 1 of Runnable.run.
      runtimeRunnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    this.debugFormFlag = Boolean.FALSE;
    // Environment named after the form; the global one gets the same name plus "-global-vars",
    // giving "RainSounds-global-vars".
    this.formEnvironment = Environment.make(misc.symbol$To$String(RainSounds.RAIN_SOUNDS));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(RainSounds.RAIN_SOUNDS), "-global-vars");
    this.globalVarEnvironment = Environment.make(globalVarsName == null?null:globalVarsName.toString());
    // Clears the static until $define publishes the finished form.
    RainSounds.RainSounds = null;
    this.formNameSymbol = RainSounds.RAIN_SOUNDS;
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    runtimeModule = require.find("com.google.youngandroid.runtime");
    try {
      runtimeRunnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    // In the REPL the screen properties are set now and the last result is written out; otherwise
    // they are deferred in a Promise that $define forces.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(RainSounds.RAIN_SOUNDS, RainSounds.BACKGROUND_COLOR, RainSounds.SCREEN_COLOR_VALUE, RainSounds.NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(RainSounds.RAIN_SOUNDS, RainSounds.BACKGROUND_IMAGE, "leaves-with-rain-drops.jpg", RainSounds.TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(RainSounds.RAIN_SOUNDS, RainSounds.SCREEN_ORIENTATION, "user", RainSounds.TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(RainSounds.RAIN_SOUNDS, RainSounds.TITLE, "Animals 2", RainSounds.TEXT_TYPE), result);
    } else {
      this.addToFormDoAfterCreation(new Promise(screenInitProc));
    }

    // Each component follows the same pattern: its field is cleared, then it is either added at
    // once inside its container in the REPL or queued as a descriptor; queue order matters because
    // a container must be created before its children.
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(RainSounds.RAIN_SOUNDS, RainSounds.HORIZONTAL_ARRANGEMENT_TYPE_REPL, RainSounds.HORIZONTAL_ARRANGEMENT1, horizontalArrangementReplInitProc), result);
    } else {
      this.addToComponents(RainSounds.RAIN_SOUNDS, RainSounds.HORIZONTAL_ARRANGEMENT_TYPE, RainSounds.HORIZONTAL_ARRANGEMENT1, horizontalArrangementInitProc);
    }

    this.AdMob1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // AdMob1 sits inside HorizontalArrangement1 rather than directly on the screen.
      Values.writeValues(runtime.addComponentWithinRepl(RainSounds.HORIZONTAL_ARRANGEMENT1, RainSounds.ADMOB_TYPE_REPL, RainSounds.ADMOB1, adMobReplInitProc), result);
    } else {
      this.addToComponents(RainSounds.HORIZONTAL_ARRANGEMENT1, RainSounds.ADMOB_TYPE, RainSounds.ADMOB1, adMobInitProc);
    }

    this.VSVArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(RainSounds.RAIN_SOUNDS, RainSounds.VSV_ARRANGEMENT_TYPE_REPL, RainSounds.VSV_ARRANGEMENT1, vsvArrangementReplInitProc), result);
    } else {
      this.addToComponents(RainSounds.RAIN_SOUNDS, RainSounds.VSV_ARRANGEMENT_TYPE, RainSounds.VSV_ARRANGEMENT1, vsvArrangementInitProc);
    }

    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Image1 and every button and image after it are placed in VSVArrangement1, alternating
      // image then button.
      Values.writeValues(runtime.addComponentWithinRepl(RainSounds.VSV_ARRANGEMENT1, RainSounds.IMAGE1_TYPE_REPL, RainSounds.IMAGE1, image1ReplInitProc), result);
    } else {
      this.addToComponents(RainSounds.VSV_ARRANGEMENT1, RainSounds.IMAGE1_TYPE, RainSounds.IMAGE1, image1InitProc);
    }

    this.Alligator = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(RainSounds.VSV_ARRANGEMENT1, RainSounds.ALLIGATOR_TYPE_REPL, RainSounds.ALLIGATOR, alligatorReplInitProc), result);
    } else {
      this.addToComponents(RainSounds.VSV_ARRANGEMENT1, RainSounds.ALLIGATOR_TYPE, RainSounds.ALLIGATOR, alligatorInitProc);
    }

    // Binds the click procedure under Alligator$Click, the name dispatchEvent later resolves
    // through lookupHandler.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(RainSounds.ALLIGATOR_CLICK, this.alligatorClickProc);
    } else {
      this.addToFormEnvironment(RainSounds.ALLIGATOR_CLICK, this.alligatorClickProc);
    }

    // In the REPL the event is registered with the current form at once; otherwise the (Alligator
    // . Click) pair waits for $define to register it.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Alligator", "Click");
    } else {
      this.addToEvents(RainSounds.ALLIGATOR, RainSounds.CLICK);
    }

    this.Image2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(RainSounds.VSV_ARRANGEMENT1, RainSounds.IMAGE2_TYPE_REPL, RainSounds.IMAGE2, image2ReplInitProc), result);
    } else {
      this.addToComponents(RainSounds.VSV_ARRANGEMENT1, RainSounds.IMAGE2_TYPE, RainSounds.IMAGE2, image2InitProc);
    }

    this.Ape = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(RainSounds.VSV_ARRANGEMENT1, RainSounds.APE_TYPE_REPL, RainSounds.APE, apeReplInitProc), result);
    } else {
      this.addToComponents(RainSounds.VSV_ARRANGEMENT1, RainSounds.APE_TYPE, RainSounds.APE, apeInitProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(RainSounds.APE_CLICK, this.apeClickProc);
    } else {
      this.addToFormEnvironment(RainSounds.APE_CLICK, this.apeClickProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Ape", "Click");
    } else {
      this.addToEvents(RainSounds.APE, RainSounds.CLICK);
    }

    this.Image3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(RainSounds.VSV_ARRANGEMENT1, RainSounds.IMAGE3_TYPE_REPL, RainSounds.IMAGE3, image3ReplInitProc), result);
    } else {
      this.addToComponents(RainSounds.VSV_ARRANGEMENT1, RainSounds.IMAGE3_TYPE, RainSounds.IMAGE3, image3InitProc);
    }

    this.Bullbrog = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(RainSounds.VSV_ARRANGEMENT1, RainSounds.BULLBROG_TYPE_REPL, RainSounds.BULLBROG, bullbrogReplInitProc), result);
    } else {
      this.addToComponents(RainSounds.VSV_ARRANGEMENT1, RainSounds.BULLBROG_TYPE, RainSounds.BULLBROG, bullbrogInitProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(RainSounds.BULLBROG_CLICK, this.bullbrogClickProc);
    } else {
      this.addToFormEnvironment(RainSounds.BULLBROG_CLICK, this.bullbrogClickProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Bullbrog", "Click");
    } else {
      this.addToEvents(RainSounds.BULLBROG, RainSounds.CLICK);
    }

    this.Image4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(RainSounds.VSV_ARRANGEMENT1, RainSounds.IMAGE4_TYPE_REPL, RainSounds.IMAGE4, image4ReplInitProc), result);
    } else {
      this.addToComponents(RainSounds.VSV_ARRANGEMENT1, RainSounds.IMAGE4_TYPE, RainSounds.IMAGE4, image4InitProc);
    }

    this.Forest2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(RainSounds.VSV_ARRANGEMENT1, RainSounds.FOREST2_TYPE_REPL, RainSounds.FOREST2, forest2ReplInitProc), result);
    } else {
      this.addToComponents(RainSounds.VSV_ARRANGEMENT1, RainSounds.FOREST2_TYPE, RainSounds.FOREST2, forest2InitProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(RainSounds.FOREST2_CLICK, this.forest2ClickProc);
    } else {
      this.addToFormEnvironment(RainSounds.FOREST2_CLICK, this.forest2ClickProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Forest2", "Click");
    } else {
      this.addToEvents(RainSounds.FOREST2, RainSounds.CLICK);
    }

    this.Sound1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // FALSE in the init-thunk slot makes the init pass in $define skip Sound1.
      Values.writeValues(runtime.addComponentWithinRepl(RainSounds.RAIN_SOUNDS, RainSounds.SOUND1_TYPE_REPL, RainSounds.SOUND1, Boolean.FALSE), result);
    } else {
      this.addToComponents(RainSounds.RAIN_SOUNDS, RainSounds.SOUND1_TYPE, RainSounds.SOUND1, Boolean.FALSE);
    }

    // Runs after every component and handler has been added or queued.
    runtime.initRuntime();
  }

  /**
   * Deferred screen setup with the same four properties as the REPL branch of run; it returns the
   * result of setting Title.
   */
  static Object screenInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.RAIN_SOUNDS, RainSounds.BACKGROUND_COLOR, RainSounds.SCREEN_COLOR_VALUE, RainSounds.NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(RainSounds.RAIN_SOUNDS, RainSounds.BACKGROUND_IMAGE, "leaves-with-rain-drops.jpg", RainSounds.TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(RainSounds.RAIN_SOUNDS, RainSounds.SCREEN_ORIENTATION, "user", RainSounds.TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.RAIN_SOUNDS, RainSounds.TITLE, "Animals 2", RainSounds.TEXT_TYPE);
  }

  /**
   * Sets the background color first and then the width; the result of the width call is returned.
   */
  static Object horizontalArrangementReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.HORIZONTAL_ARRANGEMENT1, RainSounds.BACKGROUND_COLOR, RainSounds.HORIZONTAL_ARRANGEMENT_COLOR_VALUE, RainSounds.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.HORIZONTAL_ARRANGEMENT1, RainSounds.WIDTH, RainSounds.WIDTH_FILL_PARENT, RainSounds.NUMBER_TYPE);
  }

  static Object horizontalArrangementInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.HORIZONTAL_ARRANGEMENT1, RainSounds.BACKGROUND_COLOR, RainSounds.HORIZONTAL_ARRANGEMENT_COLOR_VALUE, RainSounds.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.HORIZONTAL_ARRANGEMENT1, RainSounds.WIDTH, RainSounds.WIDTH_FILL_PARENT, RainSounds.NUMBER_TYPE);
  }

  /**
   * Sets the ad unit ID as text and TestMode to false before the component is initialized.
   */
  static Object adMobReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.ADMOB1, RainSounds.AD_UNIT_ID, "ca-app-pub-0000000000000000/0000000000", RainSounds.TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.ADMOB1, RainSounds.TEST_MODE, Boolean.FALSE, RainSounds.BOOLEAN_TYPE);
  }

  static Object adMobInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.ADMOB1, RainSounds.AD_UNIT_ID, "ca-app-pub-0000000000000000/0000000000", RainSounds.TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.ADMOB1, RainSounds.TEST_MODE, Boolean.FALSE, RainSounds.BOOLEAN_TYPE);
  }

  /**
   * Same two settings as the horizontal arrangement, applied to VSVArrangement1.
   */
  static Object vsvArrangementReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.VSV_ARRANGEMENT1, RainSounds.BACKGROUND_COLOR, RainSounds.VSV_ARRANGEMENT_COLOR_VALUE, RainSounds.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.VSV_ARRANGEMENT1, RainSounds.WIDTH, RainSounds.WIDTH_FILL_PARENT, RainSounds.NUMBER_TYPE);
  }

  static Object vsvArrangementInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.VSV_ARRANGEMENT1, RainSounds.BACKGROUND_COLOR, RainSounds.VSV_ARRANGEMENT_COLOR_VALUE, RainSounds.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.VSV_ARRANGEMENT1, RainSounds.WIDTH, RainSounds.WIDTH_FILL_PARENT, RainSounds.NUMBER_TYPE);
  }

  /**
   * Picture names an asset file and is passed as text.
   */
  static Object image1ReplInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(RainSounds.IMAGE1, RainSounds.PICTURE, "1(2).png", RainSounds.TEXT_TYPE);
  }

  static Object image1Init() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(RainSounds.IMAGE1, RainSounds.PICTURE, "1(2).png", RainSounds.TEXT_TYPE);
  }

  /**
   * Bold, size 18 and its label, set in that order; the label call's result is returned.
   */
  static Object alligatorReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.ALLIGATOR, RainSounds.FONT_BOLD, Boolean.TRUE, RainSounds.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(RainSounds.ALLIGATOR, RainSounds.FONT_SIZE, RainSounds.ALLIGATOR_FONT_SIZE_VALUE, RainSounds.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.ALLIGATOR, RainSounds.TEXT, "Alligator Sound", RainSounds.TEXT_TYPE);
  }

  static Object alligatorInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.ALLIGATOR, RainSounds.FONT_BOLD, Boolean.TRUE, RainSounds.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(RainSounds.ALLIGATOR, RainSounds.FONT_SIZE, RainSounds.ALLIGATOR_FONT_SIZE_VALUE, RainSounds.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.ALLIGATOR, RainSounds.TEXT, "Alligator Sound", RainSounds.TEXT_TYPE);
  }

  /**
   * Handler for an Alligator click: setThisForm first makes the runtime resolve Sound1 against
   * this form, and Source must be set before Play so the newly chosen file is the one played.
   */
  public Object Alligator$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(RainSounds.SOUND1, RainSounds.SOURCE, "alligator.mp3", RainSounds.TEXT_TYPE);
    return runtime.callComponentMethod(RainSounds.SOUND1, RainSounds.PLAY, LList.Empty, LList.Empty);
  }

  /**
   * Picture for the image placed above the Ape button.
   */
  static Object image2ReplInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(RainSounds.IMAGE2, RainSounds.PICTURE, "1(3).png", RainSounds.TEXT_TYPE);
  }

  static Object image2Init() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(RainSounds.IMAGE2, RainSounds.PICTURE, "1(3).png", RainSounds.TEXT_TYPE);
  }

  /**
   * Same styling as the other buttons but with BUTTON_FONT_SIZE_VALUE (20).
   */
  static Object apeReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.APE, RainSounds.FONT_BOLD, Boolean.TRUE, RainSounds.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(RainSounds.APE, RainSounds.FONT_SIZE, RainSounds.BUTTON_FONT_SIZE_VALUE, RainSounds.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.APE, RainSounds.TEXT, "Ape Sound", RainSounds.TEXT_TYPE);
  }

  static Object apeInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.APE, RainSounds.FONT_BOLD, Boolean.TRUE, RainSounds.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(RainSounds.APE, RainSounds.FONT_SIZE, RainSounds.BUTTON_FONT_SIZE_VALUE, RainSounds.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.APE, RainSounds.TEXT, "Ape Sound", RainSounds.TEXT_TYPE);
  }

  /**
   * Loads ape.mp3 into Sound1 and plays it; a click that lands while another sound plays goes
   * through the same two steps on the same component.
   */
  public Object Ape$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(RainSounds.SOUND1, RainSounds.SOURCE, "ape.mp3", RainSounds.TEXT_TYPE);
    return runtime.callComponentMethod(RainSounds.SOUND1, RainSounds.PLAY, LList.Empty, LList.Empty);
  }

  /**
   * Picture for the image placed above the Bullbrog button.
   */
  static Object image3ReplInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(RainSounds.IMAGE3, RainSounds.PICTURE, "1(4).png", RainSounds.TEXT_TYPE);
  }

  static Object image3Init() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(RainSounds.IMAGE3, RainSounds.PICTURE, "1(4).png", RainSounds.TEXT_TYPE);
  }

  /**
   * The label text differs in spelling from the component symbol; only the symbol is used for
   * lookups and events.
   */
  static Object bullbrogReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.BULLBROG, RainSounds.FONT_BOLD, Boolean.TRUE, RainSounds.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(RainSounds.BULLBROG, RainSounds.FONT_SIZE, RainSounds.BUTTON_FONT_SIZE_VALUE, RainSounds.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.BULLBROG, RainSounds.TEXT, "Bullfrog Sound", RainSounds.TEXT_TYPE);
  }

  static Object bullbrogInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.BULLBROG, RainSounds.FONT_BOLD, Boolean.TRUE, RainSounds.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(RainSounds.BULLBROG, RainSounds.FONT_SIZE, RainSounds.BUTTON_FONT_SIZE_VALUE, RainSounds.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.BULLBROG, RainSounds.TEXT, "Bullfrog Sound", RainSounds.TEXT_TYPE);
  }

  /**
   * Loads bullfrog.mp3 into Sound1 and plays it.
   */
  public Object Bullbrog$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(RainSounds.SOUND1, RainSounds.SOURCE, "bullfrog.mp3", RainSounds.TEXT_TYPE);
    return runtime.callComponentMethod(RainSounds.SOUND1, RainSounds.PLAY, LList.Empty, LList.Empty);
  }

  /**
   * Picture for the image placed above the Forest2 button.
   */
  static Object image4ReplInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(RainSounds.IMAGE4, RainSounds.PICTURE, "1(11).png", RainSounds.TEXT_TYPE);
  }

  static Object image4Init() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(RainSounds.IMAGE4, RainSounds.PICTURE, "1(11).png", RainSounds.TEXT_TYPE);
  }

  /**
   * Bold, size 20 and its label for the last button in VSVArrangement1.
   */
  static Object forest2ReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.FOREST2, RainSounds.FONT_BOLD, Boolean.TRUE, RainSounds.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(RainSounds.FOREST2, RainSounds.FONT_SIZE, RainSounds.BUTTON_FONT_SIZE_VALUE, RainSounds.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.FOREST2, RainSounds.TEXT, "Forest Sound 2", RainSounds.TEXT_TYPE);
  }

  static Object forest2Init() throws Throwable {
    runtime.setAndCoerceProperty$Ex(RainSounds.FOREST2, RainSounds.FONT_BOLD, Boolean.TRUE, RainSounds.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(RainSounds.FOREST2, RainSounds.FONT_SIZE, RainSounds.BUTTON_FONT_SIZE_VALUE, RainSounds.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(RainSounds.FOREST2, RainSounds.TEXT, "Forest Sound 2", RainSounds.TEXT_TYPE);
  }

  /**
   * Loads jungle.mp3 into Sound1 and plays it.
   */
  public Object Forest2$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(RainSounds.SOUND1, RainSounds.SOURCE, "jungle.mp3", RainSounds.TEXT_TYPE);
    return runtime.callComponentMethod(RainSounds.SOUND1, RainSounds.PLAY, LList.Empty, LList.Empty);
  }

  /**
   * Writes at info level under the tag RainSounds; String.valueOf turns a null message into the
   * text "null".
   */
  public void androidLogForm(Object message) {
    Log.i("RainSounds", String.valueOf(message));
  }

  /**
   * Logs the name, environment and value, then binds the name in the form environment.
   */
  public void addToFormEnvironment(Symbol name, Object object) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[]{name, this.formEnvironment, object}));
    this.formEnvironment.put(name, object);
  }

  /**
   * Two-argument form reached through selector 3 with two arguments; the one-argument overload
   * supplies FALSE as the default.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Falls back to the default when there is no environment yet or the name is unbound.
    return this.formEnvironment != null && this.formEnvironment.isBound(name) ? this.formEnvironment.get(name) : defaultValue;
  }

  /**
   * Used by dispatchEvent to decide whether the named component belongs to this form.
   */
  public boolean isBoundInFormEnvironment(Symbol name) {
    return this.formEnvironment.isBound(name);
  }

  /**
   * Logs, then binds the variable in the global-variable environment rather than the form
   * environment.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[]{name, this.globalVarEnvironment, object}));
    this.globalVarEnvironment.put(name, object);
  }

  /**
   * Builds a dotted pair so that $define can read the component with car and the event with cdr.
   */
  public void addToEvents(Object componentName, Object eventName) {
    this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
  }

  /**
   * The positions matter: $define reads the container with car, the type with cadr, the name with
   * caddr and the init thunk with cadddr.
   */
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
  }

  /**
   * The thunk is applied only in $define, so its value is computed after the body has run.
   */
  public void addToGlobalVars(Object variable, Object valueThunk) {
    this.globalVarsToCreate = lists.cons(LList.list2(variable, valueThunk), this.globalVarsToCreate);
  }

  /**
   * Items may be Promises, as run queues, because $define forces each with misc.force.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  /**
   * Sends the error's string form to RetValManager; a null error sends null.
   */
  public void sendError(Object error) {
    String errorString = error == null?null:error.toString();
    RetValManager.sendError(errorString);
  }

  /**
   * Reports the throwable, then fetches its message by invoking its getMessage through named-part
   * lookup, and shows an alert whose title is the YailRuntimeError type or "Runtime Error" and
   * whose button reads "End Application"; a non-Throwable argument fails the cast and is rethrown
   * as WrongType.
   */
  public void processException(Object ex) {
    try {
      Throwable throwable;
      try {
        throwable = (Throwable)ex;
      } catch (ClassCastException e) {
        throw new WrongType(e, "com.google.appinventor.components.runtime.ReplApplication.reportError(java.lang.Throwable)", 1, ex);
      }

      ReplApplication.reportError(throwable);
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, RainSounds.GET_MESSAGE));
      String messageString = message == null?null:message.toString();
      RuntimeErrorAlert.alert(this, messageString, ex instanceof YailRuntimeError?((YailRuntimeError)ex).getErrorType():"Runtime Error", "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    boolean handled = false;
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);

    if (this.isBoundInFormEnvironment(registeredObject)) {
      if (this.lookupInFormEnvironment(registeredObject) == componentObject) {

        // For an Ape Click, the symbol Ape finds the Ape button, and lookupHandler turns ("Ape",
        // "Click") into the handler bound as Ape$Click.
        Object handler = this.lookupHandler(registeredComponentName, eventName);

        try {
          // The event arguments become a Scheme list applied to the handler; a failure is logged
          // and shown through processException, and handled stays false.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable exception) {
          this.androidLogForm(exception.getMessage());
          exception.printStackTrace();
          this.processException(exception);
        }
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return handled;
  }

  /**
   * Converts both names to strings, builds the full event name and looks it up in the form
   * environment; FALSE comes back when no handler is bound under that name.
   */
  public Object lookupHandler(Object componentName, Object eventName) {
    String componentNameString = componentName == null?null:componentName.toString();
    String eventNameString = eventName == null?null:eventName.toString();
    String fullEventName = EventDispatcher.makeFullEventName(componentNameString, eventNameString);
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(fullEventName);
    return this.lookupInFormEnvironment(handlerSymbol);
  }

  @Override
  public void $define() {
    try {
      // Scheme must be the default language before the body runs Scheme procedures.
      Language.setDefaults(Scheme.getInstance());
      try {
        this.run();
      } catch (Exception exception) {
        this.androidLogForm(exception.getMessage());
        this.processException(exception);
      }
      // Publishing the form under its own name lets top-level components find RainSounds as their
      // container.
      RainSounds.RainSounds = this;
      this.addToFormEnvironment(RainSounds.RAIN_SOUNDS, this);

      Pair eventPair;
      // Walks the queued (component . event) pairs and registers each with this form; a list cell
      // that is not a Pair raises WrongType.
      for (Object rest = this.eventsToRegister; rest != LList.Empty; rest = eventPair.getCdr()) {
        try {
          eventPair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, rest);
        }

        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null?null:componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        String eventNameString = eventName == null?null:eventName.toString();
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventNameString);
      }

      try {
        // Queued last, so after reversal it is bound after any globals the body queued.
        this.addToGlobalVars(RainSounds.THE_NULL_VALUE, nullValueProc);
        // Reversing restores the order in which the variables were queued.
        LList varValPairs = lists.reverse(this.globalVarsToCreate);

        Pair varPair;
        for (Object rest = varValPairs; rest != LList.Empty; rest = varPair.getCdr()) {
          try {
            varPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object varVal = varPair.getCar();
          Object variable = lists.car.apply1(varVal);
          Object valueThunk = lists.cadr.apply1(varVal);
          Symbol variableSymbol;

          try {
            variableSymbol = (Symbol)variable;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, variable);
          }

          // The thunk is applied here and its result becomes the variable's value; a non-Symbol
          // name raises WrongType.
          this.addToGlobalVarEnvironment(variableSymbol, Scheme.applyToArgs.apply1(valueThunk));
        }

        Pair thunkPair;
        // Forces each after-creation item in queue order; in non-REPL mode this includes the
        // screenInit Promise that applies the screen properties.
        for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          misc.force(thunkPair.getCar());
        }

        // Reversed once into definition order and reused by the construction, init and Initialize
        // passes below.
        LList componentDescriptors = lists.reverse(this.componentsToCreate);

        Pair createPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
          try {
            createPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = createPair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;

          try {
            containerSymbol = (Symbol)containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }

          // The container must already be bound: RainSounds was bound above and arrangements are
          // created earlier in this same loop, so a child queued before its container would look
          // up FALSE.
          Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Assigns the new object to the Java field of the same name, for example the Ape field,
          // and then binds it in the form environment.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

          Symbol componentSymbol;

          try {
            componentSymbol = (Symbol)componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }

          this.addToFormEnvironment(componentSymbol, componentObject);
        }

        Pair initPair;
        // Runs only after all components exist, so an init thunk may refer to any component; FALSE
        // entries such as Sound1 are skipped.
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = initPair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);

          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }

        Pair initializePair;
        // Calls Initialize on each component in definition order, fetching it from its field.
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
          try {
            initializePair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);

          this.callInitialize(SlotGet.field.apply2(this, componentName));
        }

      } catch (YailRuntimeError exception) {
        this.processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Joins the names of the given symbols into one symbol, e.g. Ape and Click give ApeClick; a
   * non-symbol argument raises WrongType.
   */
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    LList symbols = LList.makeList(argsArray, 0);
    LList names = LList.Empty;

    for(Object rest = symbols; rest != LList.Empty; ) {
      Pair pair;
      try {
        pair = (Pair)rest;
      } catch (ClassCastException e) {
        throw new WrongType(e, "arg0", -2, rest);
      }

      rest = pair.getCdr();
      Object car = pair.getCar();

      Symbol symbol;
      try {
        symbol = (Symbol)car;
      } catch (ClassCastException e) {
        throw new WrongType(e, "symbol->string", 1, car);
      }

      // Names are consed onto the front, so reverseInPlace restores argument order before
      // string-append.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }

    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence)appended;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, appended);
    }

    return misc.string$To$Symbol(sequence);
  }

  /**
   * Body of nullValueProc, used as the value thunk for *the-null-value*.
   */
  static Object nullValue() {
    return null;
  }

  /**
   * Creates one frame shared by every procedure of this instance and assigns each a selector; the
   * static init thunks are reassigned on every construction, while the click handlers and helpers
   * stay per instance because their bodies use the frame's form.
   */
  public RainSounds() {
      ModuleInfo.register(this);
      RainSoundsFrame frame = new RainSoundsFrame();
      // The frame has to point at this form before any procedure is applied, because instance
      // selectors call through frame.form.
      frame.form = this;
      this.androidLogFormProc = new ModuleMethod(frame, 1, RainSounds.ANDROID_LOG_FORM, 4097);
      this.addToFormEnvironmentProc = new ModuleMethod(frame, 2, RainSounds.ADD_TO_FORM_ENVIRONMENT, 8194);
      this.lookupInFormEnvironmentProc = new ModuleMethod(frame, 3, RainSounds.LOOKUP_IN_FORM_ENVIRONMENT, 8193);
      this.isBoundInFormEnvironmentProc = new ModuleMethod(frame, 5, RainSounds.IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
      this.addToGlobalVarEnvironmentProc = new ModuleMethod(frame, 6, RainSounds.ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
      this.addToEventsProc = new ModuleMethod(frame, 7, RainSounds.ADD_TO_EVENTS, 8194);
      this.addToComponentsProc = new ModuleMethod(frame, 8, RainSounds.ADD_TO_COMPONENTS, 16388);
      this.addToGlobalVarsProc = new ModuleMethod(frame, 9, RainSounds.ADD_TO_GLOBAL_VARS, 8194);
      this.addToFormDoAfterCreationProc = new ModuleMethod(frame, 10, RainSounds.ADD_TO_FORM_DO_AFTER_CREATION, 4097);
      this.sendErrorProc = new ModuleMethod(frame, 11, RainSounds.SEND_ERROR, 4097);
      this.processExceptionProc = new ModuleMethod(frame, 12, "process-exception", 4097);
      this.dispatchEventProc = new ModuleMethod(frame, 13, RainSounds.DISPATCH_EVENT, 16388);
      this.lookupHandlerProc = new ModuleMethod(frame, 14, RainSounds.LOOKUP_HANDLER, 8194);
      // Anonymous zero-argument procedure whose body is nullValue.
      ModuleMethod nullValueMethod = new ModuleMethod(frame, 15, null, 0);
      nullValueMethod.setProperty("source-location", "/tmp/runtime7799200804528608048.scm:541");
      RainSounds.nullValueProc = nullValueMethod;
      this.defineProc = new ModuleMethod(frame, 16, "$define", 0);
      RainSounds.screenInitProc = new ModuleMethod(frame, 17, null, 0);
      RainSounds.horizontalArrangementReplInitProc = new ModuleMethod(frame, 18, null, 0);
      RainSounds.horizontalArrangementInitProc = new ModuleMethod(frame, 19, null, 0);
      RainSounds.adMobReplInitProc = new ModuleMethod(frame, 20, null, 0);
      RainSounds.adMobInitProc = new ModuleMethod(frame, 21, null, 0);
      RainSounds.vsvArrangementReplInitProc = new ModuleMethod(frame, 22, null, 0);
      RainSounds.vsvArrangementInitProc = new ModuleMethod(frame, 23, null, 0);
      RainSounds.image1ReplInitProc = new ModuleMethod(frame, 24, null, 0);
      RainSounds.image1InitProc = new ModuleMethod(frame, 25, null, 0);
      RainSounds.alligatorReplInitProc = new ModuleMethod(frame, 26, null, 0);
      RainSounds.alligatorInitProc = new ModuleMethod(frame, 27, null, 0);
      this.alligatorClickProc = new ModuleMethod(frame, 28, RainSounds.ALLIGATOR_CLICK, 0);
      RainSounds.image2ReplInitProc = new ModuleMethod(frame, 29, null, 0);
      RainSounds.image2InitProc = new ModuleMethod(frame, 30, null, 0);
      RainSounds.apeReplInitProc = new ModuleMethod(frame, 31, null, 0);
      RainSounds.apeInitProc = new ModuleMethod(frame, 32, null, 0);
      this.apeClickProc = new ModuleMethod(frame, 33, RainSounds.APE_CLICK, 0);
      RainSounds.image3ReplInitProc = new ModuleMethod(frame, 34, null, 0);
      RainSounds.image3InitProc = new ModuleMethod(frame, 35, null, 0);
      RainSounds.bullbrogReplInitProc = new ModuleMethod(frame, 36, null, 0);
      RainSounds.bullbrogInitProc = new ModuleMethod(frame, 37, null, 0);
      this.bullbrogClickProc = new ModuleMethod(frame, 38, RainSounds.BULLBROG_CLICK, 0);
      RainSounds.image4ReplInitProc = new ModuleMethod(frame, 39, null, 0);
      RainSounds.image4InitProc = new ModuleMethod(frame, 40, null, 0);
      RainSounds.forest2ReplInitProc = new ModuleMethod(frame, 41, null, 0);
      RainSounds.forest2InitProc = new ModuleMethod(frame, 42, null, 0);
      this.forest2ClickProc = new ModuleMethod(frame, 43, RainSounds.FOREST2_CLICK, 0);
   }

  /**
   * A FALSE default lets callers such as dispatchEvent tell an unbound name from a bound
   * component.
   */
  public Object lookupInFormEnvironment(Symbol name) {
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }

  @Override
  public void run() {
      CallContext context = CallContext.getInstance();
      Consumer consumer = context.consumer;
      context.consumer = VoidConsumer.instance;

      try {
         this.run(context);
      } catch (Throwable thrown) {
         ModuleBody.runCleanup(context, thrown, consumer);
         return;
      }

      ModuleBody.runCleanup(context, null, consumer);
   }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The unchecked cast to the erased T lets checked exceptions pass unwrapped, and the
    // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees the
    // branch end.
    throw (T) thrown;
  }

}
