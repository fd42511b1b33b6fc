/*
 * Builds a screen of six sound buttons, each with a picture, plus a banner ad and an interstitial
 * ad, and routes component events to handler methods by name. run(CallContext) checks the
 * runtime's REPL flag at every step. In REPL mode it adds each component, property set and handler
 * at once. Otherwise it prepends them onto four lists that $define later replays: event
 * registration, global variables, forced screen-property promises, component creation into
 * containers and public fields, property thunks, then callInitialize. Handlers are bound in
 * formEnvironment under Component$Event symbols, and dispatchEvent finds them there again by name.
 * All six clicks share one Sound1, resetting its Source before each Play.
 */
package valvadex.ai_stuffjustforkicks.AnimalSoundsApp;

import android.util.Log;

import com.google.appinventor.components.runtime.AdMob;
import com.google.appinventor.components.runtime.AdMobInterstitial;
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
 * The NightTime screen: buttons that each play an animal sound through Sound1, and an interstitial
 * ad loaded when the screen opens.
 */
public class NightTime extends Form implements Runnable {
  /**
   * Zero-argument thunks for property setup, one REPL and one queued variant per component. They
   * are static but assigned in the constructor, so every new NightTime replaces them. Their
   * selectors must line up with the frame's cases.
   */
  static ModuleMethod nullValueProc;
  static ModuleMethod screenInitProc;
  static ModuleMethod horizontalArrangementReplInitProc;
  static ModuleMethod horizontalArrangementInitProc;
  static ModuleMethod adMobReplInitProc;
  static ModuleMethod adMobInitProc;
  static ModuleMethod vsvArrangementReplInitProc;
  static ModuleMethod vsvArrangementInitProc;
  static ModuleMethod image1ReplInitProc;
  static ModuleMethod image1InitProc;
  static ModuleMethod cowReplInitProc;
  static ModuleMethod cowInitProc;
  static ModuleMethod image2ReplInitProc;
  static ModuleMethod image2InitProc;
  static ModuleMethod cricketReplInitProc;
  static ModuleMethod cricketInitProc;
  static ModuleMethod image3ReplInitProc;
  static ModuleMethod image3InitProc;
  static ModuleMethod elephantReplInitProc;
  static ModuleMethod elephantInitProc;
  static ModuleMethod elephant2ReplInitProc;
  static ModuleMethod elephant2InitProc;
  static ModuleMethod image4ReplInitProc;
  static ModuleMethod image4InitProc;
  static ModuleMethod gorillaReplInitProc;
  static ModuleMethod gorillaInitProc;
  static ModuleMethod image5ReplInitProc;
  static ModuleMethod image5InitProc;
  static ModuleMethod lionReplInitProc;
  static ModuleMethod lionInitProc;
  static ModuleMethod adMobInterstitialReplInitProc;
  static ModuleMethod adMobInterstitialInitProc;

  /**
   * Symbols naming the form's helper procedures; the constructor passes them as ModuleMethod
   * names.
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
   * Names three things at once: the form environment, the root container in every addToComponents
   * call, and the binding $define makes from this symbol to the screen itself.
   */
  static final SimpleSymbol NIGHT_TIME;
  static final SimpleSymbol GET_MESSAGE;
  /**
   * Global variable that $define always creates by applying nullValueProc, so its value is null.
   */
  static final SimpleSymbol THE_NULL_VALUE;
  /**
   * Type tags passed as the last argument of setAndCoerceProperty$Ex; they tell the runtime how to
   * coerce the value, for example "night-sky.jpg" as text and Boolean.FALSE as boolean.
   */
  static final SimpleSymbol NUMBER_TYPE;
  static final SimpleSymbol TEXT_TYPE;
  static final SimpleSymbol BOOLEAN_TYPE;
  static final SimpleSymbol BACKGROUND_COLOR;
  static final SimpleSymbol BACKGROUND_IMAGE;
  static final SimpleSymbol SCREEN_ORIENTATION;
  static final SimpleSymbol TITLE;
  /**
   * Passed as BackgroundColor for the screen; each arrangement has its own constant with the same
   * value, so changing one leaves the others as they are.
   */
  static final IntNum SCREEN_COLOR_VALUE;
  static final SimpleSymbol INITIALIZE;
  /**
   * Must equal what EventDispatcher.makeFullEventName builds from "NightTime" and "Initialize".
   * lookupHandler rebuilds the name that way, so a mismatch leaves the Initialize event without a
   * handler.
   */
  static final SimpleSymbol NIGHT_TIME_INITIALIZE;
  static final SimpleSymbol HORIZONTAL_ARRANGEMENT1;
  /**
   * Full class name that Invoke.make instantiates in $define; the _REPL copy goes to
   * addComponentWithinRepl instead. Both strings must name the same class.
   */
  static final FString HORIZONTAL_ARRANGEMENT_TYPE;
  static final FString HORIZONTAL_ARRANGEMENT_TYPE_REPL;
  static final IntNum HORIZONTAL_ARRANGEMENT_COLOR_VALUE;
  static final SimpleSymbol WIDTH;
  /**
   * Shared Width value for both arrangements, coerced as a number.
   */
  static final IntNum WIDTH_FILL_PARENT;
  static final SimpleSymbol ADMOB1;
  static final FString ADMOB_TYPE;
  static final FString ADMOB_TYPE_REPL;
  static final SimpleSymbol AD_UNIT_ID;
  static final SimpleSymbol TEST_MODE;
  static final SimpleSymbol VSV_ARRANGEMENT1;
  static final FString VSV_ARRANGEMENT_TYPE;
  static final FString VSV_ARRANGEMENT_TYPE_REPL;
  static final IntNum VSV_ARRANGEMENT_COLOR_VALUE;
  static final SimpleSymbol PICTURE;
  static final SimpleSymbol FONT_BOLD;
  static final SimpleSymbol FONT_SIZE;
  static final SimpleSymbol TEXT;
  /**
   * FontSize for all six buttons; the init thunks read it from here, so changing it resizes every
   * button.
   */
  static final IntNum BUTTON_FONT_SIZE_VALUE;
  static final SimpleSymbol CLICK;
  /**
   * The one component every click handler addresses; its Source is rewritten before each Play.
   */
  static final SimpleSymbol SOUND1;
  static final SimpleSymbol SOURCE;
  static final SimpleSymbol PLAY;
  static final SimpleSymbol IMAGE1;
  static final FString IMAGE1_TYPE;
  static final FString IMAGE1_TYPE_REPL;
  static final SimpleSymbol COW;
  static final FString COW_TYPE;
  static final FString COW_TYPE_REPL;
  /**
   * Handler symbols in Component$Event form; each must match the component symbol and CLICK joined
   * by makeFullEventName.
   */
  static final SimpleSymbol COW_CLICK;
  static final SimpleSymbol IMAGE2;
  static final FString IMAGE2_TYPE;
  static final FString IMAGE2_TYPE_REPL;
  static final SimpleSymbol CRICKET;
  static final FString CRICKET_TYPE;
  static final FString CRICKET_TYPE_REPL;
  static final SimpleSymbol CRICKET_CLICK;
  static final SimpleSymbol IMAGE3;
  static final FString IMAGE3_TYPE;
  static final FString IMAGE3_TYPE_REPL;
  static final SimpleSymbol ELEPHANT;
  static final FString ELEPHANT_TYPE;
  static final FString ELEPHANT_TYPE_REPL;
  static final SimpleSymbol ELEPHANT_CLICK;
  static final SimpleSymbol ELEPHANT2;
  static final FString ELEPHANT2_TYPE;
  static final FString ELEPHANT2_TYPE_REPL;
  static final SimpleSymbol ELEPHANT2_CLICK;
  static final SimpleSymbol IMAGE4;
  static final FString IMAGE4_TYPE;
  static final FString IMAGE4_TYPE_REPL;
  static final SimpleSymbol GORILLA;
  static final FString GORILLA_TYPE;
  static final FString GORILLA_TYPE_REPL;
  static final SimpleSymbol GORILLA_CLICK;
  static final SimpleSymbol IMAGE5;
  static final FString IMAGE5_TYPE;
  static final FString IMAGE5_TYPE_REPL;
  static final SimpleSymbol LION;
  static final FString LION_TYPE;
  static final FString LION_TYPE_REPL;
  static final SimpleSymbol LION_CLICK;
  static final SimpleSymbol ADMOB_INTERSTITIAL1;
  static final FString ADMOB_INTERSTITIAL_TYPE;
  static final FString ADMOB_INTERSTITIAL_TYPE_REPL;
  /**
   * Method names passed to callComponentMethod on AdMobInterstitial1: LoadAd from Initialize,
   * ShowInterstitialAd from AdLoaded.
   */
  static final SimpleSymbol LOAD_AD;
  static final SimpleSymbol SHOW_INTERSTITIAL_AD;
  static final SimpleSymbol AD_LOADED;
  static final SimpleSymbol AD_FAILED_TO_LOAD;
  static final SimpleSymbol AD_FAILED_TO_SHOW;
  /**
   * Handler symbols for the three interstitial events; the first is bound to a zero-argument
   * procedure, the second to a two-argument one, the third to a one-argument one.
   */
  static final SimpleSymbol ADMOB_INTERSTITIAL1_AD_LOADED;
  static final SimpleSymbol ADMOB_INTERSTITIAL1_AD_FAILED_TO_LOAD;
  static final SimpleSymbol ADMOB_INTERSTITIAL1_AD_FAILED_TO_SHOW;
  static final FString SOUND1_TYPE;
  static final FString SOUND1_TYPE_REPL;

  /**
   * Cleared at the start of run(CallContext) and set to this only after $define's call to run
   * returns, so it is null while the screen is being queued.
   */
  public static NightTime NightTime;

  /**
   * Procedures wrapping the form's helper methods, so Scheme code can call them by symbol; the
   * constructor builds them with selectors 1 to 14 and 16.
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

  /**
   * Set to FALSE by run(CallContext) and not read by any code in this class.
   */
  public Boolean debugFormFlag;

  /**
   * Component fields: run(CallContext) nulls each one, and $define fills it through SlotSet using
   * the component's symbol. Each field name must equal its symbol exactly, or the set and the
   * later SlotGet read fail.
   */
  public HorizontalArrangement HorizontalArrangement1;
  public AdMob AdMob1;
  public VSVArrangement VSVArrangement1;
  public Image Image1;
  public Button Cow;
  public Image Image2;
  public Button Cricket;
  public Image Image3;
  public Button Elephant;
  public Button Elephant2;
  public Image Image4;
  public Button Gorilla;
  public Image Image5;
  public Button Lion;
  public AdMobInterstitial AdMobInterstitial1;
  /**
   * Created directly in the root container with no init thunk; its Source is set only by the click
   * handlers.
   */
  public Sound Sound1;

  /**
   * Maps component symbols to component objects, handler symbols to ModuleMethods, and NIGHT_TIME
   * to this screen. dispatchEvent reads it both for the identity check and for the handler lookup.
   */
  public Environment formEnvironment;
  /**
   * Holds global variables; on this screen only *the-null-value* is created here.
   */
  public Environment globalVarEnvironment;
  /**
   * All four queues grow by prepending. $define reverses the global-variable, after-creation and
   * component queues before replaying them, but walks eventsToRegister as it stands.
   */
  public LList eventsToRegister;
  public LList componentsToCreate;
  public LList globalVarsToCreate;
  public LList formDoAfterCreation;
  public Symbol formNameSymbol;

  /**
   * Handler procedures bound under their Component$Event symbols. Their arities match the argument
   * arrays dispatchEvent receives, which it turns into lists.
   */
  public final ModuleMethod nightTimeInitializeProc;
  public final ModuleMethod cowClickProc;
  public final ModuleMethod cricketClickProc;
  public final ModuleMethod elephantClickProc;
  public final ModuleMethod elephant2ClickProc;
  public final ModuleMethod gorillaClickProc;
  public final ModuleMethod lionClickProc;
  public final ModuleMethod adMobInterstitialAdLoadedProc;
  public final ModuleMethod adMobInterstitialAdFailedToLoadProc;
  public final ModuleMethod adMobInterstitialAdFailedToShowProc;

  static  {
    // readResolve interns each symbol, so these constants match the symbols string$To$Symbol makes.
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
      NIGHT_TIME = (SimpleSymbol)(new SimpleSymbol("NightTime")).readResolve();
      GET_MESSAGE = (SimpleSymbol)(new SimpleSymbol("getMessage")).readResolve();
      THE_NULL_VALUE = (SimpleSymbol)(new SimpleSymbol("*the-null-value*")).readResolve();
      NUMBER_TYPE = (SimpleSymbol)(new SimpleSymbol("number")).readResolve();
      TEXT_TYPE = (SimpleSymbol)(new SimpleSymbol("text")).readResolve();
      BOOLEAN_TYPE = (SimpleSymbol)(new SimpleSymbol("boolean")).readResolve();
      BACKGROUND_COLOR = (SimpleSymbol)(new SimpleSymbol("BackgroundColor")).readResolve();
      BACKGROUND_IMAGE = (SimpleSymbol)(new SimpleSymbol("BackgroundImage")).readResolve();
      SCREEN_ORIENTATION = (SimpleSymbol)(new SimpleSymbol("ScreenOrientation")).readResolve();
      TITLE = (SimpleSymbol)(new SimpleSymbol("Title")).readResolve();
      // Screen BackgroundColor value, coerced as a number by screenInit and by run's REPL branch.
      SCREEN_COLOR_VALUE = IntNum.make(16777215);
      INITIALIZE = (SimpleSymbol)(new SimpleSymbol("Initialize")).readResolve();
      NIGHT_TIME_INITIALIZE = (SimpleSymbol)(new SimpleSymbol("NightTime$Initialize")).readResolve();
      HORIZONTAL_ARRANGEMENT1 = (SimpleSymbol)(new SimpleSymbol("HorizontalArrangement1")).readResolve();
      // Each component gets a _TYPE and a _REPL string holding the same class name; the REPL
      // string goes to addComponentWithinRepl, the other to addToComponents.
      HORIZONTAL_ARRANGEMENT_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      HORIZONTAL_ARRANGEMENT_TYPE_REPL = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
      HORIZONTAL_ARRANGEMENT_COLOR_VALUE = IntNum.make(16777215);
      WIDTH = (SimpleSymbol)(new SimpleSymbol("Width")).readResolve();
      WIDTH_FILL_PARENT = IntNum.make(-2);
      ADMOB1 = (SimpleSymbol)(new SimpleSymbol("AdMob1")).readResolve();
      ADMOB_TYPE = new FString("com.google.appinventor.components.runtime.AdMob");
      ADMOB_TYPE_REPL = new FString("com.google.appinventor.components.runtime.AdMob");
      AD_UNIT_ID = (SimpleSymbol)(new SimpleSymbol("AdUnitID")).readResolve();
      TEST_MODE = (SimpleSymbol)(new SimpleSymbol("TestMode")).readResolve();
      VSV_ARRANGEMENT1 = (SimpleSymbol)(new SimpleSymbol("VSVArrangement1")).readResolve();
      VSV_ARRANGEMENT_TYPE = new FString("com.google.appinventor.components.runtime.VSVArrangement");
      VSV_ARRANGEMENT_TYPE_REPL = new FString("com.google.appinventor.components.runtime.VSVArrangement");
      VSV_ARRANGEMENT_COLOR_VALUE = IntNum.make(16777215);
      PICTURE = (SimpleSymbol)(new SimpleSymbol("Picture")).readResolve();
      FONT_BOLD = (SimpleSymbol)(new SimpleSymbol("FontBold")).readResolve();
      FONT_SIZE = (SimpleSymbol)(new SimpleSymbol("FontSize")).readResolve();
      TEXT = (SimpleSymbol)(new SimpleSymbol("Text")).readResolve();
      BUTTON_FONT_SIZE_VALUE = IntNum.make(20);
      CLICK = (SimpleSymbol)(new SimpleSymbol("Click")).readResolve();
      SOUND1 = (SimpleSymbol)(new SimpleSymbol("Sound1")).readResolve();
      SOURCE = (SimpleSymbol)(new SimpleSymbol("Source")).readResolve();
      PLAY = (SimpleSymbol)(new SimpleSymbol("Play")).readResolve();
      IMAGE1 = (SimpleSymbol)(new SimpleSymbol("Image1")).readResolve();
      IMAGE1_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      COW = (SimpleSymbol)(new SimpleSymbol("Cow")).readResolve();
      COW_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      COW_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      COW_CLICK = (SimpleSymbol)(new SimpleSymbol("Cow$Click")).readResolve();
      IMAGE2 = (SimpleSymbol)(new SimpleSymbol("Image2")).readResolve();
      IMAGE2_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      CRICKET = (SimpleSymbol)(new SimpleSymbol("Cricket")).readResolve();
      CRICKET_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      CRICKET_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      CRICKET_CLICK = (SimpleSymbol)(new SimpleSymbol("Cricket$Click")).readResolve();
      IMAGE3 = (SimpleSymbol)(new SimpleSymbol("Image3")).readResolve();
      IMAGE3_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE3_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      ELEPHANT = (SimpleSymbol)(new SimpleSymbol("Elephant")).readResolve();
      ELEPHANT_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      ELEPHANT_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      ELEPHANT_CLICK = (SimpleSymbol)(new SimpleSymbol("Elephant$Click")).readResolve();
      ELEPHANT2 = (SimpleSymbol)(new SimpleSymbol("Elephant2")).readResolve();
      ELEPHANT2_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      ELEPHANT2_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      ELEPHANT2_CLICK = (SimpleSymbol)(new SimpleSymbol("Elephant2$Click")).readResolve();
      IMAGE4 = (SimpleSymbol)(new SimpleSymbol("Image4")).readResolve();
      IMAGE4_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE4_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      GORILLA = (SimpleSymbol)(new SimpleSymbol("Gorilla")).readResolve();
      GORILLA_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      GORILLA_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      GORILLA_CLICK = (SimpleSymbol)(new SimpleSymbol("Gorilla$Click")).readResolve();
      IMAGE5 = (SimpleSymbol)(new SimpleSymbol("Image5")).readResolve();
      IMAGE5_TYPE = new FString("com.google.appinventor.components.runtime.Image");
      IMAGE5_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Image");
      LION = (SimpleSymbol)(new SimpleSymbol("Lion")).readResolve();
      LION_TYPE = new FString("com.google.appinventor.components.runtime.Button");
      LION_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Button");
      LION_CLICK = (SimpleSymbol)(new SimpleSymbol("Lion$Click")).readResolve();
      ADMOB_INTERSTITIAL1 = (SimpleSymbol)(new SimpleSymbol("AdMobInterstitial1")).readResolve();
      ADMOB_INTERSTITIAL_TYPE = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
      ADMOB_INTERSTITIAL_TYPE_REPL = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
      LOAD_AD = (SimpleSymbol)(new SimpleSymbol("LoadAd")).readResolve();
      SHOW_INTERSTITIAL_AD = (SimpleSymbol)(new SimpleSymbol("ShowInterstitialAd")).readResolve();
      AD_LOADED = (SimpleSymbol)(new SimpleSymbol("AdLoaded")).readResolve();
      AD_FAILED_TO_LOAD = (SimpleSymbol)(new SimpleSymbol("AdFailedToLoad")).readResolve();
      AD_FAILED_TO_SHOW = (SimpleSymbol)(new SimpleSymbol("AdFailedToShow")).readResolve();
      ADMOB_INTERSTITIAL1_AD_LOADED = (SimpleSymbol)(new SimpleSymbol("AdMobInterstitial1$AdLoaded")).readResolve();
      ADMOB_INTERSTITIAL1_AD_FAILED_TO_LOAD = (SimpleSymbol)(new SimpleSymbol("AdMobInterstitial1$AdFailedToLoad")).readResolve();
      ADMOB_INTERSTITIAL1_AD_FAILED_TO_SHOW = (SimpleSymbol)(new SimpleSymbol("AdMobInterstitial1$AdFailedToShow")).readResolve();
      SOUND1_TYPE = new FString("com.google.appinventor.components.runtime.Sound");
      SOUND1_TYPE_REPL = new FString("com.google.appinventor.components.runtime.Sound");
    } catch (Throwable thrown) {
      // Passes any failure through unchanged, so the class fails to initialize with the original
      // throwable.
      throw rethrow(thrown);
    }
  }

  /**
   * Builds this screen: in the REPL each step is applied at once, otherwise it is queued for
   * $define. The two branches of every step must stay equivalent.
   */
  public final void run(CallContext context) throws Throwable {
    // Receives what the REPL branches write through Values.writeValues. When entered from run()
    // this is a VoidConsumer, so those values are discarded.
    Consumer result = context.consumer;
    // Looks up the runtime module and runs its body, so runtime fields such as the REPL flag are
    // set before they are read.
    Object runtimeModule = require.find("com.google.youngandroid.runtime");
    Runnable runtimeRunnable;
    try {
      runtimeRunnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      // A runtime module that is not a Runnable is reported as a WrongType on argument 1 of
      // Runnable.run.
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    // Every call starts from fresh environments and empty queues, so running again discards
    // whatever an earlier call queued.
    this.debugFormFlag = Boolean.FALSE;
    // The environment takes the screen's symbol name, "NightTime"; the global one appends
    // "-global-vars", giving "NightTime-global-vars".
    this.formEnvironment = Environment.make(misc.symbol$To$String(NightTime.NIGHT_TIME));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(NightTime.NIGHT_TIME), "-global-vars");
    this.globalVarEnvironment = Environment.make(globalVarsName == null?null:globalVarsName.toString());
    // Stays null until $define assigns it after this method returns.
    NightTime.NightTime = null;
    this.formNameSymbol = NightTime.NIGHT_TIME;
    this.eventsToRegister = LList.Empty;
    this.componentsToCreate = LList.Empty;
    this.globalVarsToCreate = LList.Empty;
    this.formDoAfterCreation = LList.Empty;
    // The runtime module is run a second time, after the form's own fields have been reset.
    runtimeModule = require.find("com.google.youngandroid.runtime");
    try {
      runtimeRunnable = (Runnable) runtimeModule;
    } catch (ClassCastException e) {
      throw new WrongType(e, "java.lang.Runnable.run()", 1, runtimeModule);
    }
    runtimeRunnable.run();
    // The REPL branch repeats screenInit's four properties inline; change both together.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Any flag value other than Boolean.FALSE counts as REPL mode, null included. Only the Title
      // result is written to the consumer.
      runtime.setAndCoerceProperty$Ex(NightTime.NIGHT_TIME, NightTime.BACKGROUND_COLOR, NightTime.SCREEN_COLOR_VALUE, NightTime.NUMBER_TYPE);
      runtime.setAndCoerceProperty$Ex(NightTime.NIGHT_TIME, NightTime.BACKGROUND_IMAGE, "night-sky.jpg", NightTime.TEXT_TYPE);
      runtime.setAndCoerceProperty$Ex(NightTime.NIGHT_TIME, NightTime.SCREEN_ORIENTATION, "user", NightTime.TEXT_TYPE);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(NightTime.NIGHT_TIME, NightTime.TITLE, "Night Time", NightTime.TEXT_TYPE), result);
    } else {
      // Forced by $define after global variables are created and before any component exists.
      this.addToFormDoAfterCreation(new Promise(screenInitProc));
    }

    // In both modes the handler is bound before its event is registered, so a delegated event can
    // already find its handler.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(NightTime.NIGHT_TIME_INITIALIZE, this.nightTimeInitializeProc);
    } else {
      this.addToFormEnvironment(NightTime.NIGHT_TIME_INITIALIZE, this.nightTimeInitializeProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the event is registered on the runtime's current form; in queued mode $define
      // registers the (component . event) pair on this screen.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "NightTime", "Initialize");
    } else {
      this.addToEvents(NightTime.NIGHT_TIME, NightTime.INITIALIZE);
    }

    // The field stays null until $define's creation loop fills it; in REPL mode no code in this
    // class assigns it.
    this.HorizontalArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Containers are queued before their children because $define looks up each child's
      // container in formEnvironment. HorizontalArrangement1 is bound there before AdMob1 asks for
      // it.
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.NIGHT_TIME, NightTime.HORIZONTAL_ARRANGEMENT_TYPE_REPL, NightTime.HORIZONTAL_ARRANGEMENT1, horizontalArrangementReplInitProc), result);
    } else {
      this.addToComponents(NightTime.NIGHT_TIME, NightTime.HORIZONTAL_ARRANGEMENT_TYPE, NightTime.HORIZONTAL_ARRANGEMENT1, horizontalArrangementInitProc);
    }

    this.AdMob1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // AdMob1 is the only component inside HorizontalArrangement1.
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.HORIZONTAL_ARRANGEMENT1, NightTime.ADMOB_TYPE_REPL, NightTime.ADMOB1, adMobReplInitProc), result);
    } else {
      this.addToComponents(NightTime.HORIZONTAL_ARRANGEMENT1, NightTime.ADMOB_TYPE, NightTime.ADMOB1, adMobInitProc);
    }

    // Second root container, queued after HorizontalArrangement1, so on screen it comes after the
    // banner row.
    this.VSVArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.NIGHT_TIME, NightTime.VSV_ARRANGEMENT_TYPE_REPL, NightTime.VSV_ARRANGEMENT1, vsvArrangementReplInitProc), result);
    } else {
      this.addToComponents(NightTime.NIGHT_TIME, NightTime.VSV_ARRANGEMENT_TYPE, NightTime.VSV_ARRANGEMENT1, vsvArrangementInitProc);
    }

    this.Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Image1 to Lion live in VSVArrangement1, in the order queued.
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.VSV_ARRANGEMENT1, NightTime.IMAGE1_TYPE_REPL, NightTime.IMAGE1, image1ReplInitProc), result);
    } else {
      this.addToComponents(NightTime.VSV_ARRANGEMENT1, NightTime.IMAGE1_TYPE, NightTime.IMAGE1, image1InitProc);
    }

    // Each button follows its picture: Image1 then Cow, Image2 then Cricket, and so on, so every
    // picture sits above its button in VSVArrangement1.
    this.Cow = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.VSV_ARRANGEMENT1, NightTime.COW_TYPE_REPL, NightTime.COW, cowReplInitProc), result);
    } else {
      this.addToComponents(NightTime.VSV_ARRANGEMENT1, NightTime.COW_TYPE, NightTime.COW, cowInitProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Bound under Cow$Click; lookupHandler rebuilds it from "Cow" and "Click".
      runtime.addToCurrentFormEnvironment(NightTime.COW_CLICK, this.cowClickProc);
    } else {
      this.addToFormEnvironment(NightTime.COW_CLICK, this.cowClickProc);
    }

    // Queues the pair (Cow . Click); $define registers it under the strings "Cow" and "Click".
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Cow", "Click");
    } else {
      this.addToEvents(NightTime.COW, NightTime.CLICK);
    }

    this.Image2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.VSV_ARRANGEMENT1, NightTime.IMAGE2_TYPE_REPL, NightTime.IMAGE2, image2ReplInitProc), result);
    } else {
      this.addToComponents(NightTime.VSV_ARRANGEMENT1, NightTime.IMAGE2_TYPE, NightTime.IMAGE2, image2InitProc);
    }

    this.Cricket = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.VSV_ARRANGEMENT1, NightTime.CRICKET_TYPE_REPL, NightTime.CRICKET, cricketReplInitProc), result);
    } else {
      this.addToComponents(NightTime.VSV_ARRANGEMENT1, NightTime.CRICKET_TYPE, NightTime.CRICKET, cricketInitProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(NightTime.CRICKET_CLICK, this.cricketClickProc);
    } else {
      this.addToFormEnvironment(NightTime.CRICKET_CLICK, this.cricketClickProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Cricket", "Click");
    } else {
      this.addToEvents(NightTime.CRICKET, NightTime.CLICK);
    }

    // Image3 is followed by two buttons, Elephant and Elephant2, with no picture between them.
    this.Image3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.VSV_ARRANGEMENT1, NightTime.IMAGE3_TYPE_REPL, NightTime.IMAGE3, image3ReplInitProc), result);
    } else {
      this.addToComponents(NightTime.VSV_ARRANGEMENT1, NightTime.IMAGE3_TYPE, NightTime.IMAGE3, image3InitProc);
    }

    this.Elephant = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.VSV_ARRANGEMENT1, NightTime.ELEPHANT_TYPE_REPL, NightTime.ELEPHANT, elephantReplInitProc), result);
    } else {
      this.addToComponents(NightTime.VSV_ARRANGEMENT1, NightTime.ELEPHANT_TYPE, NightTime.ELEPHANT, elephantInitProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(NightTime.ELEPHANT_CLICK, this.elephantClickProc);
    } else {
      this.addToFormEnvironment(NightTime.ELEPHANT_CLICK, this.elephantClickProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Elephant", "Click");
    } else {
      this.addToEvents(NightTime.ELEPHANT, NightTime.CLICK);
    }

    // Elephant2 has its own handler, which plays a file distinct from Elephant's.
    this.Elephant2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.VSV_ARRANGEMENT1, NightTime.ELEPHANT2_TYPE_REPL, NightTime.ELEPHANT2, elephant2ReplInitProc), result);
    } else {
      this.addToComponents(NightTime.VSV_ARRANGEMENT1, NightTime.ELEPHANT2_TYPE, NightTime.ELEPHANT2, elephant2InitProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(NightTime.ELEPHANT2_CLICK, this.elephant2ClickProc);
    } else {
      this.addToFormEnvironment(NightTime.ELEPHANT2_CLICK, this.elephant2ClickProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Elephant2", "Click");
    } else {
      this.addToEvents(NightTime.ELEPHANT2, NightTime.CLICK);
    }

    this.Image4 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.VSV_ARRANGEMENT1, NightTime.IMAGE4_TYPE_REPL, NightTime.IMAGE4, image4ReplInitProc), result);
    } else {
      this.addToComponents(NightTime.VSV_ARRANGEMENT1, NightTime.IMAGE4_TYPE, NightTime.IMAGE4, image4InitProc);
    }

    this.Gorilla = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.VSV_ARRANGEMENT1, NightTime.GORILLA_TYPE_REPL, NightTime.GORILLA, gorillaReplInitProc), result);
    } else {
      this.addToComponents(NightTime.VSV_ARRANGEMENT1, NightTime.GORILLA_TYPE, NightTime.GORILLA, gorillaInitProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(NightTime.GORILLA_CLICK, this.gorillaClickProc);
    } else {
      this.addToFormEnvironment(NightTime.GORILLA_CLICK, this.gorillaClickProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Gorilla", "Click");
    } else {
      this.addToEvents(NightTime.GORILLA, NightTime.CLICK);
    }

    this.Image5 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.VSV_ARRANGEMENT1, NightTime.IMAGE5_TYPE_REPL, NightTime.IMAGE5, image5ReplInitProc), result);
    } else {
      this.addToComponents(NightTime.VSV_ARRANGEMENT1, NightTime.IMAGE5_TYPE, NightTime.IMAGE5, image5InitProc);
    }

    this.Lion = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.VSV_ARRANGEMENT1, NightTime.LION_TYPE_REPL, NightTime.LION, lionReplInitProc), result);
    } else {
      this.addToComponents(NightTime.VSV_ARRANGEMENT1, NightTime.LION_TYPE, NightTime.LION, lionInitProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(NightTime.LION_CLICK, this.lionClickProc);
    } else {
      this.addToFormEnvironment(NightTime.LION_CLICK, this.lionClickProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Lion", "Click");
    } else {
      this.addToEvents(NightTime.LION, NightTime.CLICK);
    }

    // The interstitial goes in the root container, not in an arrangement, after every visible
    // arrangement has been queued.
    this.AdMobInterstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.NIGHT_TIME, NightTime.ADMOB_INTERSTITIAL_TYPE_REPL, NightTime.ADMOB_INTERSTITIAL1, adMobInterstitialReplInitProc), result);
    } else {
      this.addToComponents(NightTime.NIGHT_TIME, NightTime.ADMOB_INTERSTITIAL_TYPE, NightTime.ADMOB_INTERSTITIAL1, adMobInterstitialInitProc);
    }

    // Three events are wired for the interstitial; each handler binding precedes its registration,
    // as for the buttons.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(NightTime.ADMOB_INTERSTITIAL1_AD_LOADED, this.adMobInterstitialAdLoadedProc);
    } else {
      this.addToFormEnvironment(NightTime.ADMOB_INTERSTITIAL1_AD_LOADED, this.adMobInterstitialAdLoadedProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "AdMobInterstitial1", "AdLoaded");
    } else {
      this.addToEvents(NightTime.ADMOB_INTERSTITIAL1, NightTime.AD_LOADED);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(NightTime.ADMOB_INTERSTITIAL1_AD_FAILED_TO_LOAD, this.adMobInterstitialAdFailedToLoadProc);
    } else {
      this.addToFormEnvironment(NightTime.ADMOB_INTERSTITIAL1_AD_FAILED_TO_LOAD, this.adMobInterstitialAdFailedToLoadProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "AdMobInterstitial1", "AdFailedToLoad");
    } else {
      this.addToEvents(NightTime.ADMOB_INTERSTITIAL1, NightTime.AD_FAILED_TO_LOAD);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(NightTime.ADMOB_INTERSTITIAL1_AD_FAILED_TO_SHOW, this.adMobInterstitialAdFailedToShowProc);
    } else {
      this.addToFormEnvironment(NightTime.ADMOB_INTERSTITIAL1_AD_FAILED_TO_SHOW, this.adMobInterstitialAdFailedToShowProc);
    }

    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "AdMobInterstitial1", "AdFailedToShow");
    } else {
      this.addToEvents(NightTime.ADMOB_INTERSTITIAL1, NightTime.AD_FAILED_TO_SHOW);
    }

    this.Sound1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Queued with FALSE: no init thunk; each click sets Source before playing.
      Values.writeValues(runtime.addComponentWithinRepl(NightTime.NIGHT_TIME, NightTime.SOUND1_TYPE_REPL, NightTime.SOUND1, Boolean.FALSE), result);
    } else {
      this.addToComponents(NightTime.NIGHT_TIME, NightTime.SOUND1_TYPE, NightTime.SOUND1, Boolean.FALSE);
    }

    // Runs after every component, handler and event has been added or queued.
    runtime.initRuntime();
  }

  // The *the-null-value* thunk (selector 15).
  static Object nullValue() throws Throwable {
    return null;
  }

  // Screen properties for the queued path (selector 17); must match run()'s REPL branch.
  static Object screenInit() throws Throwable {
    // Returns the Title property's result, which misc.force hands back and $define ignores.
    runtime.setAndCoerceProperty$Ex(NightTime.NIGHT_TIME, NightTime.BACKGROUND_COLOR, NightTime.SCREEN_COLOR_VALUE, NightTime.NUMBER_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.NIGHT_TIME, NightTime.BACKGROUND_IMAGE, "night-sky.jpg", NightTime.TEXT_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.NIGHT_TIME, NightTime.SCREEN_ORIENTATION, "user", NightTime.TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.NIGHT_TIME, NightTime.TITLE, "Night Time", NightTime.TEXT_TYPE);
  }

  // Each init pair is REPL first, then queued; the two bodies must stay identical.
  static Object horizontalArrangementReplInit() throws Throwable {
    // Sets BackgroundColor first, then Width, and returns the result of the Width call.
    runtime.setAndCoerceProperty$Ex(NightTime.HORIZONTAL_ARRANGEMENT1, NightTime.BACKGROUND_COLOR, NightTime.HORIZONTAL_ARRANGEMENT_COLOR_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.HORIZONTAL_ARRANGEMENT1, NightTime.WIDTH, NightTime.WIDTH_FILL_PARENT, NightTime.NUMBER_TYPE);
  }

  /**
   * Queued twin of horizontalArrangementReplInit, run by $define's property pass after every
   * component exists.
   */
  static Object horizontalArrangementInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.HORIZONTAL_ARRANGEMENT1, NightTime.BACKGROUND_COLOR, NightTime.HORIZONTAL_ARRANGEMENT_COLOR_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.HORIZONTAL_ARRANGEMENT1, NightTime.WIDTH, NightTime.WIDTH_FILL_PARENT, NightTime.NUMBER_TYPE);
  }

  static Object adMobReplInit() throws Throwable {
    // The banner and the interstitial are given the same AdUnitID text and TestMode FALSE, coerced
    // as text and boolean.
    runtime.setAndCoerceProperty$Ex(NightTime.ADMOB1, NightTime.AD_UNIT_ID, "ca-app-pub-0000000000000000/0000000000", NightTime.TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.ADMOB1, NightTime.TEST_MODE, Boolean.FALSE, NightTime.BOOLEAN_TYPE);
  }

  static Object adMobInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.ADMOB1, NightTime.AD_UNIT_ID, "ca-app-pub-0000000000000000/0000000000", NightTime.TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.ADMOB1, NightTime.TEST_MODE, Boolean.FALSE, NightTime.BOOLEAN_TYPE);
  }

  static Object vsvArrangementReplInit() throws Throwable {
    // Same two properties as HorizontalArrangement1, applied to the vertical container of pictures
    // and buttons.
    runtime.setAndCoerceProperty$Ex(NightTime.VSV_ARRANGEMENT1, NightTime.BACKGROUND_COLOR, NightTime.VSV_ARRANGEMENT_COLOR_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.VSV_ARRANGEMENT1, NightTime.WIDTH, NightTime.WIDTH_FILL_PARENT, NightTime.NUMBER_TYPE);
  }

  static Object vsvArrangementInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.VSV_ARRANGEMENT1, NightTime.BACKGROUND_COLOR, NightTime.VSV_ARRANGEMENT_COLOR_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.VSV_ARRANGEMENT1, NightTime.WIDTH, NightTime.WIDTH_FILL_PARENT, NightTime.NUMBER_TYPE);
  }

  static Object image1ReplInit() throws Throwable {
    // Each Image gets one Picture, the image of the animal whose button follows it.
    return runtime.setAndCoerceProperty$Ex(NightTime.IMAGE1, NightTime.PICTURE, "cow.png", NightTime.TEXT_TYPE);
  }

  static Object image1Init() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(NightTime.IMAGE1, NightTime.PICTURE, "cow.png", NightTime.TEXT_TYPE);
  }

  static Object cowReplInit() throws Throwable {
    // Every button gets bold text, the shared font size and a label naming its sound.
    runtime.setAndCoerceProperty$Ex(NightTime.COW, NightTime.FONT_BOLD, Boolean.TRUE, NightTime.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.COW, NightTime.FONT_SIZE, NightTime.BUTTON_FONT_SIZE_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.COW, NightTime.TEXT, "Cow Sound", NightTime.TEXT_TYPE);
  }

  static Object cowInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.COW, NightTime.FONT_BOLD, Boolean.TRUE, NightTime.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.COW, NightTime.FONT_SIZE, NightTime.BUTTON_FONT_SIZE_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.COW, NightTime.TEXT, "Cow Sound", NightTime.TEXT_TYPE);
  }

  // Each click points the shared Sound1 at its own file, then plays it.
  public Object Cow$Click() throws Throwable {
    // Points the runtime at this screen before any component is touched, so SOUND1 resolves to
    // this form's Sound1.
    runtime.setThisForm();
    // Set on every click, because Sound1 is shared: the last handler to run decides which file it
    // holds.
    runtime.setAndCoerceProperty$Ex(NightTime.SOUND1, NightTime.SOURCE, "cow.mp3", NightTime.TEXT_TYPE);
    // Play takes no arguments, so both lists are empty; the value returned goes to dispatchEvent,
    // which only records that the handler ran.
    return runtime.callComponentMethod(NightTime.SOUND1, NightTime.PLAY, LList.Empty, LList.Empty);
  }

  static Object image2ReplInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(NightTime.IMAGE2, NightTime.PICTURE, "cricket.png", NightTime.TEXT_TYPE);
  }

  static Object image2Init() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(NightTime.IMAGE2, NightTime.PICTURE, "cricket.png", NightTime.TEXT_TYPE);
  }

  static Object cricketReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.CRICKET, NightTime.FONT_BOLD, Boolean.TRUE, NightTime.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.CRICKET, NightTime.FONT_SIZE, NightTime.BUTTON_FONT_SIZE_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.CRICKET, NightTime.TEXT, "Cricket Sound", NightTime.TEXT_TYPE);
  }

  static Object cricketInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.CRICKET, NightTime.FONT_BOLD, Boolean.TRUE, NightTime.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.CRICKET, NightTime.FONT_SIZE, NightTime.BUTTON_FONT_SIZE_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.CRICKET, NightTime.TEXT, "Cricket Sound", NightTime.TEXT_TYPE);
  }

  public Object Cricket$Click() throws Throwable {
    runtime.setThisForm();
    // Same two steps as Cow$Click with "cricket.mp3"; all six handlers differ only in the file
    // name.
    runtime.setAndCoerceProperty$Ex(NightTime.SOUND1, NightTime.SOURCE, "cricket.mp3", NightTime.TEXT_TYPE);
    return runtime.callComponentMethod(NightTime.SOUND1, NightTime.PLAY, LList.Empty, LList.Empty);
  }

  static Object image3ReplInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(NightTime.IMAGE3, NightTime.PICTURE, "elephant.png", NightTime.TEXT_TYPE);
  }

  static Object image3Init() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(NightTime.IMAGE3, NightTime.PICTURE, "elephant.png", NightTime.TEXT_TYPE);
  }

  static Object elephantReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.ELEPHANT, NightTime.FONT_BOLD, Boolean.TRUE, NightTime.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.ELEPHANT, NightTime.FONT_SIZE, NightTime.BUTTON_FONT_SIZE_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.ELEPHANT, NightTime.TEXT, "Elephant Sound", NightTime.TEXT_TYPE);
  }

  static Object elephantInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.ELEPHANT, NightTime.FONT_BOLD, Boolean.TRUE, NightTime.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.ELEPHANT, NightTime.FONT_SIZE, NightTime.BUTTON_FONT_SIZE_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.ELEPHANT, NightTime.TEXT, "Elephant Sound", NightTime.TEXT_TYPE);
  }

  public Object Elephant$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(NightTime.SOUND1, NightTime.SOURCE, "elephant.mp3", NightTime.TEXT_TYPE);
    return runtime.callComponentMethod(NightTime.SOUND1, NightTime.PLAY, LList.Empty, LList.Empty);
  }

  static Object elephant2ReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.ELEPHANT2, NightTime.FONT_BOLD, Boolean.TRUE, NightTime.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.ELEPHANT2, NightTime.FONT_SIZE, NightTime.BUTTON_FONT_SIZE_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.ELEPHANT2, NightTime.TEXT, "Elephant Sound 2", NightTime.TEXT_TYPE);
  }

  static Object elephant2Init() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.ELEPHANT2, NightTime.FONT_BOLD, Boolean.TRUE, NightTime.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.ELEPHANT2, NightTime.FONT_SIZE, NightTime.BUTTON_FONT_SIZE_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.ELEPHANT2, NightTime.TEXT, "Elephant Sound 2", NightTime.TEXT_TYPE);
  }

  public Object Elephant2$Click() throws Throwable {
    runtime.setThisForm();
    // Plays "elephant2.mp3", while Elephant$Click plays "elephant.mp3".
    runtime.setAndCoerceProperty$Ex(NightTime.SOUND1, NightTime.SOURCE, "elephant2.mp3", NightTime.TEXT_TYPE);
    return runtime.callComponentMethod(NightTime.SOUND1, NightTime.PLAY, LList.Empty, LList.Empty);
  }

  static Object image4ReplInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(NightTime.IMAGE4, NightTime.PICTURE, "gorilla.png", NightTime.TEXT_TYPE);
  }

  static Object image4Init() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(NightTime.IMAGE4, NightTime.PICTURE, "gorilla.png", NightTime.TEXT_TYPE);
  }

  static Object gorillaReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.GORILLA, NightTime.FONT_BOLD, Boolean.TRUE, NightTime.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.GORILLA, NightTime.FONT_SIZE, NightTime.BUTTON_FONT_SIZE_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.GORILLA, NightTime.TEXT, "Gorilla Sound", NightTime.TEXT_TYPE);
  }

  static Object gorillaInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.GORILLA, NightTime.FONT_BOLD, Boolean.TRUE, NightTime.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.GORILLA, NightTime.FONT_SIZE, NightTime.BUTTON_FONT_SIZE_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.GORILLA, NightTime.TEXT, "Gorilla Sound", NightTime.TEXT_TYPE);
  }

  public Object Gorilla$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(NightTime.SOUND1, NightTime.SOURCE, "gorilla.mp3", NightTime.TEXT_TYPE);
    return runtime.callComponentMethod(NightTime.SOUND1, NightTime.PLAY, LList.Empty, LList.Empty);
  }

  static Object image5ReplInit() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(NightTime.IMAGE5, NightTime.PICTURE, "lion.png", NightTime.TEXT_TYPE);
  }

  static Object image5Init() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(NightTime.IMAGE5, NightTime.PICTURE, "lion.png", NightTime.TEXT_TYPE);
  }

  static Object lionReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.LION, NightTime.FONT_BOLD, Boolean.TRUE, NightTime.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.LION, NightTime.FONT_SIZE, NightTime.BUTTON_FONT_SIZE_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.LION, NightTime.TEXT, "Lion Sound", NightTime.TEXT_TYPE);
  }

  static Object lionInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.LION, NightTime.FONT_BOLD, Boolean.TRUE, NightTime.BOOLEAN_TYPE);
    runtime.setAndCoerceProperty$Ex(NightTime.LION, NightTime.FONT_SIZE, NightTime.BUTTON_FONT_SIZE_VALUE, NightTime.NUMBER_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.LION, NightTime.TEXT, "Lion Sound", NightTime.TEXT_TYPE);
  }

  public Object Lion$Click() throws Throwable {
    runtime.setThisForm();
    runtime.setAndCoerceProperty$Ex(NightTime.SOUND1, NightTime.SOURCE, "lion.mp3", NightTime.TEXT_TYPE);
    return runtime.callComponentMethod(NightTime.SOUND1, NightTime.PLAY, LList.Empty, LList.Empty);
  }

  static Object adMobInterstitialReplInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.ADMOB_INTERSTITIAL1, NightTime.AD_UNIT_ID, "ca-app-pub-0000000000000000/0000000000", NightTime.TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.ADMOB_INTERSTITIAL1, NightTime.TEST_MODE, Boolean.FALSE, NightTime.BOOLEAN_TYPE);
  }

  static Object adMobInterstitialInit() throws Throwable {
    runtime.setAndCoerceProperty$Ex(NightTime.ADMOB_INTERSTITIAL1, NightTime.AD_UNIT_ID, "ca-app-pub-0000000000000000/0000000000", NightTime.TEXT_TYPE);
    return runtime.setAndCoerceProperty$Ex(NightTime.ADMOB_INTERSTITIAL1, NightTime.TEST_MODE, Boolean.FALSE, NightTime.BOOLEAN_TYPE);
  }

  // Loads the interstitial when the screen opens; AdLoaded shows it.
  public Object NightTime$Initialize() throws Throwable {
    runtime.setThisForm();
    // Only starts the load; the screen does not wait for the ad.
    return runtime.callComponentMethod(NightTime.ADMOB_INTERSTITIAL1, NightTime.LOAD_AD, LList.Empty, LList.Empty);
  }

  /**
   * Bound under AdMobInterstitial1$AdLoaded and run when that event reaches dispatchEvent.
   */
  public Object AdMobInterstitial1$AdLoaded() throws Throwable {
    runtime.setThisForm();
    // The ad is shown as soon as any load completes, with no further condition.
    return runtime.callComponentMethod(NightTime.ADMOB_INTERSTITIAL1, NightTime.SHOW_INTERSTITIAL_AD, LList.Empty, LList.Empty);
  }

  // A failed ad is only logged; the screen stays as it is.
  public Object AdMobInterstitial1$AdFailedToLoad(Object errorCode, Object message) throws Throwable {
    runtime.setThisForm();
    // ~A prints each argument in display form; errorCode 3 with message "No fill" logs
    // "AdMobInterstitial1 failed to load: error 3, No fill".
    this.androidLogForm(Format.formatToString(0, "AdMobInterstitial1 failed to load: error ~A, ~A", new Object[]{errorCode, message}));
    // Returns no value; dispatchEvent counts the event as handled either way.
    return Values.empty;
  }

  public Object AdMobInterstitial1$AdFailedToShow(Object message) throws Throwable {
    runtime.setThisForm();
    // One argument only, matching the 4097 arity the constructor gives this handler.
    this.androidLogForm(Format.formatToString(0, "AdMobInterstitial1 failed to show: ~A", new Object[]{message}));
    return Values.empty;
  }

  public void androidLogForm(Object message) {
    // Logs at info level under the tag "NightTime"; String.valueOf prints a null message as
    // "null".
    Log.i("NightTime", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    // Logs every binding, including each component object and handler procedure in their toString
    // form.
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[]{name, this.formEnvironment, object}));
    // put replaces an existing binding, so binding the same symbol twice keeps only the last
    // value.
    this.formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // Falls back to the default when there is no environment yet or the name is unbound.
    return this.formEnvironment != null && this.formEnvironment.isBound(name) ? this.formEnvironment.get(name) : defaultValue;
  }

  // Expects formEnvironment to be non-null; run() creates it first.
  public boolean isBoundInFormEnvironment(Symbol name) {
    // Used by dispatchEvent before lookupInFormEnvironment, so an unbound component name is
    // unregistered rather than read.
    return this.formEnvironment.isBound(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    this.androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", new Object[]{name, this.globalVarEnvironment, object}));
    // Logs the same way as addToFormEnvironment, but names the global environment.
    this.globalVarEnvironment.put(name, object);
  }

  // Prepends the pair (component . event).
  public void addToEvents(Object componentName, Object eventName) {
    // After addToEvents(COW, CLICK) the list starts with (Cow . Click); the pair is split again
    // with car and cdr in $define.
    this.eventsToRegister = lists.cons(lists.cons(componentName, eventName), this.eventsToRegister);
  }

  // Each descriptor is (container, type, name, init thunk); FALSE means no property setup.
  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // For Cow this prepends (VSVArrangement1 "…Button" Cow cowInitProc); $define reads the parts
    // back with car, cadr, caddr and cadddr.
    this.componentsToCreate = lists.cons(LList.list4(containerName, componentType, componentName, initThunk), this.componentsToCreate);
  }

  public void addToGlobalVars(Object variable, Object valueThunk) {
    // The thunk is applied with no arguments in $define, and its result becomes the variable's
    // value.
    this.globalVarsToCreate = lists.cons(LList.list2(variable, valueThunk), this.globalVarsToCreate);
  }

  // Each queued item is later passed to misc.force.
  public void addToFormDoAfterCreation(Object thunk) {
    this.formDoAfterCreation = lists.cons(thunk, this.formDoAfterCreation);
  }

  public void sendError(Object error) {
    // A null error is passed on as a null string.
    String errorString = error == null?null:error.toString();
    RetValManager.sendError(errorString);
  }

  // Reports ex, which must be a Throwable, and shows its message in an alert.
  public void processException(Object ex) {
    // Any throwable raised while reporting escapes unchecked through rethrow.
    try {
      Throwable throwable;
      try {
        // A non-Throwable argument becomes a WrongType naming reportError's first parameter.
        throwable = (Throwable)ex;
      } catch (ClassCastException e) {
        throw new WrongType(e, "com.google.appinventor.components.runtime.ReplApplication.reportError(java.lang.Throwable)", 1, ex);
      }

      ReplApplication.reportError(throwable);
      // Calls getMessage through Scheme's named-part lookup; a null message becomes a null string
      // for the alert.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, NightTime.GET_MESSAGE));
      String messageString = message == null?null:message.toString();
      // The alert title is the error type for a YailRuntimeError and "Runtime Error" for anything
      // else, with "End Application" as the button text.
      RuntimeErrorAlert.alert(this, messageString, ex instanceof YailRuntimeError?((YailRuntimeError)ex).getErrorType():"Runtime Error", "End Application");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Runs the handler only when the name is bound to exactly the firing component; an unbound name
   * is unregistered. A handler that throws is logged and reported, and the result stays false.
   */
  @Override
  public boolean dispatchEvent(Component componentObject, String registeredComponentName, String eventName, Object[] args) {
    boolean handled = false;
    // string$To$Symbol returns the interned symbol, so it matches the keys that
    // addToFormEnvironment stored.
    SimpleSymbol registeredObject = misc.string$To$Symbol(registeredComponentName);

    if (this.isBoundInFormEnvironment(registeredObject)) {
      // Compares by identity: when the name is bound to a different object, the event is neither
      // run nor unregistered, and false is returned.
      if (this.lookupInFormEnvironment(registeredObject) == componentObject) {

        Object handler = this.lookupHandler(registeredComponentName, eventName);

        try {
          // The event arguments are applied to the handler as a Scheme list.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        } catch (Throwable exception) {
          // The handler's exception is logged, printed and then shown to the user; it does not
          // propagate to the caller.
          this.androidLogForm(exception.getMessage());
          exception.printStackTrace();
          this.processException(exception);
        }
      }
    } else {
      // A name with no binding is dropped from delegation, so later events from it no longer reach
      // this screen.
      EventDispatcher.unregisterEventForDelegation(this, registeredComponentName, eventName);
    }
    return handled;
  }

  // Returns the handler bound under Component$Event, or Boolean.FALSE when there is none.
  public Object lookupHandler(Object componentName, Object eventName) {
    // Accepts symbols or strings; both are reduced to their string names first.
    String componentNameString = componentName == null?null:componentName.toString();
    String eventNameString = eventName == null?null:eventName.toString();
    // For "Cow" and "Click" this yields the name of the Cow$Click binding, which is then interned
    // and looked up.
    String fullEventName = EventDispatcher.makeFullEventName(componentNameString, eventNameString);
    SimpleSymbol handlerSymbol = misc.string$To$Symbol(fullEventName);
    return this.lookupInFormEnvironment(handlerSymbol);
  }

  @Override
  public void $define() {
    try {
      // Scheme is made the default language before run(), which uses Scheme procedures throughout.
      Language.setDefaults(Scheme.getInstance());
      // A failure while queueing is logged and reported; whatever was queued is still created.
      try {
        // Calls the no-argument run(), which swaps in a VoidConsumer, so REPL-mode values are
        // discarded here.
        this.run();
      } catch (Exception exception) {
        this.androidLogForm(exception.getMessage());
        this.processException(exception);
      }
      // Assigned after queueing, whether or not run() failed.
      NightTime.NightTime = this;
      // Containers named NIGHT_TIME find the screen through this binding.
      this.addToFormEnvironment(NightTime.NIGHT_TIME, this);

      Pair eventPair;
      // Registered straight from the prepended list, so in reverse of run()'s order.
      for (Object rest = this.eventsToRegister; rest != LList.Empty; rest = eventPair.getCdr()) {
        try {
          eventPair = (Pair)rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, "arg0", -2, rest);
        }

        // Each element is a (component . event) pair; both halves are turned into strings for
        // EventDispatcher.
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentNameString = componentName == null?null:componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        String eventNameString = eventName == null?null:eventName.toString();
        // Events are registered before any component exists; dispatchEvent later checks the
        // component binding itself.
        EventDispatcher.registerEventForDelegation(this, componentNameString, eventNameString);
      }

      try {
        // Added after run(), so it sits at the head of the prepended list and comes last after the
        // reverse. On this screen it is the only global variable.
        this.addToGlobalVars(NightTime.THE_NULL_VALUE, nullValueProc);
        // Reversing the prepended queues restores registration order.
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
          // Applying nullValueProc runs nullValue, so *the-null-value* is bound to null.
          Object valueThunk = lists.cadr.apply1(varVal);
          Symbol variableSymbol;

          try {
            variableSymbol = (Symbol)variable;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-global-var-environment", 0, variable);
          }

          this.addToGlobalVarEnvironment(variableSymbol, Scheme.applyToArgs.apply1(valueThunk));
        }

        Pair thunkPair;
        // Screen properties are set before any component is created.
        for (Object rest = lists.reverse(this.formDoAfterCreation); rest != LList.Empty; rest = thunkPair.getCdr()) {
          try {
            thunkPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          // In queued mode the list holds one Promise wrapping screenInitProc, so forcing it sets
          // the four screen properties; in REPL mode the list is empty.
          misc.force(thunkPair.getCar());
        }

        // Reversed once and shared by the three passes below, so creation, property setup and
        // callInitialize all follow run()'s order.
        LList componentDescriptors = lists.reverse(this.componentsToCreate);

        Pair createPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = createPair.getCdr()) {
          try {
            createPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = createPair.getCar();
          // The descriptor is (container type name thunk): caddr is the name, cadr the type, car
          // the container.
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;

          try {
            containerSymbol = (Symbol)containerName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "lookup-in-form-environment", 0, containerName);
          }

          // NIGHT_TIME resolves to this screen through the binding made above; any other container
          // must have been created by an earlier iteration of this loop.
          Object componentContainer = this.lookupInFormEnvironment(containerSymbol);
          // Constructs the class named by the type string, passing the container object as the
          // constructor argument.
          Object componentObject = Invoke.make.apply2(componentType, componentContainer);
          // Fills the public field named like the symbol; field and symbol names must agree.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);

          Symbol componentSymbol;

          try {
            componentSymbol = (Symbol)componentName;
          } catch (ClassCastException e) {
            throw new WrongType(e, "add-to-form-environment", 0, componentName);
          }

          // Binding the component under its symbol both lets later children find it as a container
          // and satisfies dispatchEvent's identity check.
          this.addToFormEnvironment(componentSymbol, componentObject);
        }

        // Property thunks run once every component exists; Sound1's FALSE is skipped.
        Pair initPair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initPair.getCdr()) {
          try {
            initPair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = initPair.getCar();
          // The fourth element is either an init thunk or Boolean.FALSE.
          Object initThunk = lists.cadddr.apply1(componentInfo);

          if (initThunk != Boolean.FALSE) {
            // Thunks run in creation order, so a container's properties are set before its
            // children's.
            Scheme.applyToArgs.apply1(initThunk);
          }
        }

        // callInitialize runs last, reading each component back by name through SlotGet.
        Pair initializePair;
        for (Object rest = componentDescriptors; rest != LList.Empty; rest = initializePair.getCdr()) {
          try {
            initializePair = (Pair)rest;
          } catch (ClassCastException e) {
            throw new WrongType(e, "arg0", -2, rest);
          }

          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);

          // Reads the component back from the field SlotSet filled; a mismatch between field and
          // symbol names fails here as well.
          this.callInitialize(SlotGet.field.apply2(this, componentName));
        }

      } catch (YailRuntimeError exception) {
        // Only a YailRuntimeError is reported here; any other throwable reaches the outer catch
        // and is rethrown unchanged.
        this.processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Joins the names of the given symbols into one symbol; a non-symbol raises WrongType.
  public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
    // The arguments are symbols; for Cow and Click the result is the symbol CowClick, with no
    // separator added.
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

      // Names are prepended while walking, so the list is built in reverse.
      names = Pair.make(misc.symbol$To$String(symbol), names);
    }

    // reverseInPlace restores the argument order before string-append joins the names.
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(names));
    CharSequence sequence;
    try {
      sequence = (CharSequence)appended;
    } catch (ClassCastException e) {
      throw new WrongType(e, "string->symbol", 1, appended);
    }

    // Interns the joined text, so equal results from separate calls are the same symbol.
    return misc.string$To$Symbol(sequence);
  }

  /**
   * Each selector must equal the case in NightTime$frame that calls the matching method. The last
   * argument packs the arity as max * 4096 + min: 0 none, 4097 one, 8193 one or two, 8194 two,
   * 16388 four.
   */
  public NightTime() {
      // Registers the module before any procedure is built.
      ModuleInfo.register(this);
      // frame.form is set before any ModuleMethod on the frame is built.
      NightTime$frame frame = new NightTime$frame();
      frame.form = this;
      // Selector 1 with arity 4097, one argument, matching androidLogForm's single parameter.
      this.androidLogFormProc = new ModuleMethod(frame, 1, NightTime.ANDROID_LOG_FORM, 4097);
      this.addToFormEnvironmentProc = new ModuleMethod(frame, 2, NightTime.ADD_TO_FORM_ENVIRONMENT, 8194);
      // Arity 8193 accepts one or two arguments, covering both lookupInFormEnvironment overloads;
      // selector 4 is not assigned here.
      this.lookupInFormEnvironmentProc = new ModuleMethod(frame, 3, NightTime.LOOKUP_IN_FORM_ENVIRONMENT, 8193);
      this.isBoundInFormEnvironmentProc = new ModuleMethod(frame, 5, NightTime.IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
      this.addToGlobalVarEnvironmentProc = new ModuleMethod(frame, 6, NightTime.ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
      this.addToEventsProc = new ModuleMethod(frame, 7, NightTime.ADD_TO_EVENTS, 8194);
      // Arity 16388, exactly four arguments, matching the four parts of a component descriptor.
      this.addToComponentsProc = new ModuleMethod(frame, 8, NightTime.ADD_TO_COMPONENTS, 16388);
      this.addToGlobalVarsProc = new ModuleMethod(frame, 9, NightTime.ADD_TO_GLOBAL_VARS, 8194);
      this.addToFormDoAfterCreationProc = new ModuleMethod(frame, 10, NightTime.ADD_TO_FORM_DO_AFTER_CREATION, 4097);
      this.sendErrorProc = new ModuleMethod(frame, 11, NightTime.SEND_ERROR, 4097);
      // The name is a plain string, not one of the interned symbol constants.
      this.processExceptionProc = new ModuleMethod(frame, 12, "process-exception", 4097);
      this.dispatchEventProc = new ModuleMethod(frame, 13, NightTime.DISPATCH_EVENT, 16388);
      this.lookupHandlerProc = new ModuleMethod(frame, 14, NightTime.LOOKUP_HANDLER, 8194);
      // A static, zero-argument thunk; $define queues it as the value of *the-null-value*.
      ModuleMethod nullValueMethod = new ModuleMethod(frame, 15, null, 0);
      nullValueMethod.setProperty("source-location", "/tmp/runtime7799200804528608048.scm:541");
      NightTime.nullValueProc = nullValueMethod;
      // Zero-argument procedure for $define, with selector 16.
      this.defineProc = new ModuleMethod(frame, 16, "$define", 0);
      // Static and unnamed; run(CallContext) wraps it in a Promise that $define forces.
      NightTime.screenInitProc = new ModuleMethod(frame, 17, null, 0);
      // Named with the same symbol run() binds it under, so the procedure's name and its binding
      // agree.
      this.nightTimeInitializeProc = new ModuleMethod(frame, 18, NightTime.NIGHT_TIME_INITIALIZE, 0);
      NightTime.horizontalArrangementReplInitProc = new ModuleMethod(frame, 19, null, 0);
      NightTime.horizontalArrangementInitProc = new ModuleMethod(frame, 20, null, 0);
      NightTime.adMobReplInitProc = new ModuleMethod(frame, 21, null, 0);
      NightTime.adMobInitProc = new ModuleMethod(frame, 22, null, 0);
      NightTime.vsvArrangementReplInitProc = new ModuleMethod(frame, 23, null, 0);
      NightTime.vsvArrangementInitProc = new ModuleMethod(frame, 24, null, 0);
      NightTime.image1ReplInitProc = new ModuleMethod(frame, 25, null, 0);
      NightTime.image1InitProc = new ModuleMethod(frame, 26, null, 0);
      NightTime.cowReplInitProc = new ModuleMethod(frame, 27, null, 0);
      NightTime.cowInitProc = new ModuleMethod(frame, 28, null, 0);
      // Click handlers take no arguments and are named with the symbols they are bound under.
      this.cowClickProc = new ModuleMethod(frame, 29, NightTime.COW_CLICK, 0);
      NightTime.image2ReplInitProc = new ModuleMethod(frame, 30, null, 0);
      NightTime.image2InitProc = new ModuleMethod(frame, 31, null, 0);
      NightTime.cricketReplInitProc = new ModuleMethod(frame, 32, null, 0);
      NightTime.cricketInitProc = new ModuleMethod(frame, 33, null, 0);
      this.cricketClickProc = new ModuleMethod(frame, 34, NightTime.CRICKET_CLICK, 0);
      NightTime.image3ReplInitProc = new ModuleMethod(frame, 35, null, 0);
      NightTime.image3InitProc = new ModuleMethod(frame, 36, null, 0);
      NightTime.elephantReplInitProc = new ModuleMethod(frame, 37, null, 0);
      NightTime.elephantInitProc = new ModuleMethod(frame, 38, null, 0);
      this.elephantClickProc = new ModuleMethod(frame, 39, NightTime.ELEPHANT_CLICK, 0);
      NightTime.elephant2ReplInitProc = new ModuleMethod(frame, 40, null, 0);
      NightTime.elephant2InitProc = new ModuleMethod(frame, 41, null, 0);
      this.elephant2ClickProc = new ModuleMethod(frame, 42, NightTime.ELEPHANT2_CLICK, 0);
      NightTime.image4ReplInitProc = new ModuleMethod(frame, 43, null, 0);
      NightTime.image4InitProc = new ModuleMethod(frame, 44, null, 0);
      NightTime.gorillaReplInitProc = new ModuleMethod(frame, 45, null, 0);
      NightTime.gorillaInitProc = new ModuleMethod(frame, 46, null, 0);
      this.gorillaClickProc = new ModuleMethod(frame, 47, NightTime.GORILLA_CLICK, 0);
      NightTime.image5ReplInitProc = new ModuleMethod(frame, 48, null, 0);
      NightTime.image5InitProc = new ModuleMethod(frame, 49, null, 0);
      NightTime.lionReplInitProc = new ModuleMethod(frame, 50, null, 0);
      NightTime.lionInitProc = new ModuleMethod(frame, 51, null, 0);
      this.lionClickProc = new ModuleMethod(frame, 52, NightTime.LION_CLICK, 0);
      NightTime.adMobInterstitialReplInitProc = new ModuleMethod(frame, 53, null, 0);
      NightTime.adMobInterstitialInitProc = new ModuleMethod(frame, 54, null, 0);
      this.adMobInterstitialAdLoadedProc = new ModuleMethod(frame, 55, NightTime.ADMOB_INTERSTITIAL1_AD_LOADED, 0);
      // Arity 8194, exactly two arguments, matching AdFailedToLoad's errorCode and message
      // parameters.
      this.adMobInterstitialAdFailedToLoadProc = new ModuleMethod(frame, 56, NightTime.ADMOB_INTERSTITIAL1_AD_FAILED_TO_LOAD, 8194);
      // Arity 4097, exactly one argument, matching AdFailedToShow's message parameter.
      this.adMobInterstitialAdFailedToShowProc = new ModuleMethod(frame, 57, NightTime.ADMOB_INTERSTITIAL1_AD_FAILED_TO_SHOW, 4097);
   }

  // Returns Boolean.FALSE for an unbound name.
  public Object lookupInFormEnvironment(Symbol name) {
    // This is the overload dispatchEvent and lookupHandler use, so their missing-name result is
    // FALSE rather than null.
    return this.lookupInFormEnvironment(name, Boolean.FALSE);
  }

  // Swaps in a VoidConsumer while the screen is built; any throwable goes to runCleanup.
  @Override
  public void run() {
      CallContext context = CallContext.getInstance();
      Consumer consumer = context.consumer;
      // Values written while the screen is built go nowhere; the saved consumer is handed back
      // through runCleanup.
      context.consumer = VoidConsumer.instance;

      try {
         this.run(context);
      } catch (Throwable thrown) {
         // Passes the failure and the saved consumer to runCleanup and returns without running the
         // success path.
         ModuleBody.runCleanup(context, thrown, consumer);
         return;
      }

      // The success path also goes through runCleanup, with no throwable.
      ModuleBody.runCleanup(context, null, consumer);
   }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The generic cast is erased, so the throwable propagates as is, checked or not; the
    // RuntimeException return type only lets callers write throw rethrow(thrown).
    throw (T) thrown;
  }

}
