/*
 * Routes calls to the NightTime screen's procedures by integer selector, across eight methods.
 * Each matchN method checks argument types and records the method and its arguments in a
 * CallContext. The applyN method of the same arity then runs that procedure. Zero-argument
 * selectors cover the screen's static init procedures, $define, and the click and ad-event
 * handlers. The one-, two- and four-argument selectors forward to registration, lookup, logging
 * and dispatch methods on the form. Every method hands unknown selectors to ModuleBody.
 */
package valvadex.ai_stuffjustforkicks.AnimalSoundsApp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/* Routes calls on the NightTime screen's procedures by their selector. */
public class NightTime$frame extends ModuleBody
{
  /**
   * Form instance that the handler and environment selectors forward to. The static init
   * selectors never touch it, so only the forwarding cases throw NullPointerException while it is
   * unset.
   */
  NightTime form;

  /**
   * Runs zero-argument procedures. Event handlers and $define go through the form, the remaining
   * listed selectors run static init methods, and unknown selectors go to ModuleBody.
   */
  public Object apply0(ModuleMethod method) throws Throwable
  {
    // Each selector listed here also appears in match0, which accepts it without any checks
    // because there are no arguments.
    switch (method.selector)
    {
    default:
      return super.apply0(method);
    case 55:
      return this.form.AdMobInterstitial1$AdLoaded();
    // $define has no result of its own, so the call reports Values.empty.
    case 16:
      this.form.$define();
      return Values.empty;
    case 15:
      return NightTime.nullValue();
    case 17:
      // screenInit is static, while the next selector runs NightTime$Initialize on the form
      // instance; the two are separate procedures.
      return NightTime.screenInit();
    case 18:
      return this.form.NightTime$Initialize();
    case 19:
      // Each component takes two adjacent selectors, ReplInit then Init. For Cow, Cricket,
      // Elephant, Elephant2, Gorilla and Lion the next selector runs that component's Click
      // handler, for example 27 cowReplInit, 28 cowInit, 29 Cow$Click.
      return NightTime.horizontalArrangementReplInit();
    case 20:
      return NightTime.horizontalArrangementInit();
    case 21:
      return NightTime.adMobReplInit();
    case 22:
      return NightTime.adMobInit();
    case 23:
      return NightTime.vsvArrangementReplInit();
    case 24:
      return NightTime.vsvArrangementInit();
    case 25:
      return NightTime.image1ReplInit();
    case 26:
      return NightTime.image1Init();
    case 27:
      return NightTime.cowReplInit();
    case 28:
      return NightTime.cowInit();
    case 29:
      // Click handlers run on the form instance, unlike the static init pairs around them, so they
      // depend on form being set.
      return this.form.Cow$Click();
    case 30:
      return NightTime.image2ReplInit();
    case 31:
      return NightTime.image2Init();
    case 32:
      return NightTime.cricketReplInit();
    case 33:
      return NightTime.cricketInit();
    case 34:
      return this.form.Cricket$Click();
    case 35:
      return NightTime.image3ReplInit();
    case 36:
      return NightTime.image3Init();
    case 37:
      return NightTime.elephantReplInit();
    case 38:
      return NightTime.elephantInit();
    case 39:
      return this.form.Elephant$Click();
    case 40:
      return NightTime.elephant2ReplInit();
    case 41:
      return NightTime.elephant2Init();
    case 42:
      return this.form.Elephant2$Click();
    case 43:
      return NightTime.image4ReplInit();
    case 44:
      return NightTime.image4Init();
    case 45:
      return NightTime.gorillaReplInit();
    case 46:
      return NightTime.gorillaInit();
    case 47:
      return this.form.Gorilla$Click();
    case 48:
      return NightTime.image5ReplInit();
    case 49:
      return NightTime.image5Init();
    case 50:
      return NightTime.lionReplInit();
    case 51:
      return NightTime.lionInit();
    case 52:
      return this.form.Lion$Click();
    case 53:
      return NightTime.adMobInterstitialReplInit();
    // Selector 54 has no body and falls out of the switch into the adMobInterstitialInit call below.
    // A case added after it would capture 54 instead.
    case 54:
    }
    return NightTime.adMobInterstitialInit();
  }

  /**
   * Runs one-argument procedures, all of them on the form. The Symbol selectors cast first and
   * turn a ClassCastException into a WrongType that names the procedure and argument position 1.
   */
  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    switch (method.selector)
    {
    default:
      return super.apply1(method, arg);
    case 57:
      return this.form.AdMobInterstitial1$AdFailedToShow(arg);
    case 12:
      this.form.processException(arg);
      // Procedures with no result of their own report Values.empty, the same convention apply0
      // uses for $define.
      return Values.empty;
    case 11:
      this.form.sendError(arg);
      return Values.empty;
    case 10:
      this.form.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 5:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The primitive boolean is turned into one of the two shared Boolean constants, so callers
      // get Boolean.TRUE or Boolean.FALSE.
      if (this.form.isBoundInFormEnvironment(symbol))
        return Boolean.TRUE;
      return Boolean.FALSE;
    }
    // Selector 3 is also used in apply2 for the lookup that takes an extra value; the arity
    // decides which overload of lookupInFormEnvironment runs.
    case 3:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return this.form.lookupInFormEnvironment(symbol);
    }
    // Selector 1 has no body and falls out of the switch into the androidLogForm call below, so
    // that call must stay directly after the switch.
    case 1:
    }
    this.form.androidLogForm(arg);
    return Values.empty;
  }

  /**
   * Runs two-argument procedures on the form. Selectors 6, 3 and 2 require a Symbol as the first
   * argument; the others pass both arguments unchecked.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector)
    {
    default:
      return super.apply2(method, arg1, arg2);
    case 56:
      return this.form.AdMobInterstitial1$AdFailedToLoad(arg1, arg2);
    case 14:
      // Only selectors 56, 14 and 3 return the form's result here; the registration selectors
      // return Values.empty.
      return this.form.lookupHandler(arg1, arg2);
    case 9:
      this.form.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 7:
      this.form.addToEvents(arg1, arg2);
      return Values.empty;
    case 6:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        // The failing argument is reported as position 1 because only arg1 is cast; arg2 is passed
        // on as it is.
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.form.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 3:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      return this.form.lookupInFormEnvironment(symbol, arg2);
    }
    // Selector 2 falls out of the switch into the add-to-form-environment code below, which does
    // its own Symbol cast.
    case 2:
    }
    Symbol symbol;
    try
    {
      symbol = (Symbol)arg1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "add-to-form-environment", 1, arg1);
    }
    this.form.addToFormEnvironment(symbol, arg2);
    return Values.empty;
  }

  /**
   * Runs four-argument procedures. Selector 8 passes all four arguments to addToComponents
   * unchanged.
   */
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector)
    {
    default:
      return super.apply4(method, arg1, arg2, arg3, arg4);
    // Arguments are cast in order, so the first one of the wrong type decides which position
    // WrongType reports, and the later ones are never checked.
    case 13:
    {
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] eventArgs;
      try
      {
        eventArgs = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // As in apply1, the boolean from dispatchEvent is returned as a shared Boolean constant.
      if (this.form.dispatchEvent(component, componentName, eventName, eventArgs))
        return Boolean.TRUE;
      return Boolean.FALSE;
    }
    // Selector 8 falls out of the switch into the addToComponents call below.
    case 8:
    }
    this.form.addToComponents(arg1, arg2, arg3, arg4);
    return Values.empty;
  }

  /**
   * Accepts each listed selector by recording the method and setting pc to 0. Across the matchN
   * methods here, pc always equals the arity: 0, 1, 2 or 4.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match0(method, context);
    case 55:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 16:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 15:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 17:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 23:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 24:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 25:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 26:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 27:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 28:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 29:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 30:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 31:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 32:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 33:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 34:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 35:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 36:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 37:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 38:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 39:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 40:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 41:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 42:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 43:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 44:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 45:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 46:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 47:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 48:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 49:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 50:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 51:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 52:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 53:
      context.proc = method;
      context.pc = 0;
      return 0;
    // Selector 54 falls out of the switch and is accepted the same way as the cases above it.
    case 54:
    }
    context.proc = method;
    context.pc = 0;
    return 0;
  }

  /**
   * Stores the argument in value1 before accepting. Selectors 12, 5 and 3 test its type first and
   * return before writing anything to the context when the test fails.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match1(method, arg, context);
    case 57:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12:
      // -786431 reports a wrong type for argument 1
      if (!(arg instanceof NightTime))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 11:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 10:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5:
      if (!(arg instanceof Symbol))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 3:
      if (!(arg instanceof Symbol))
        return -786431;
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    // Selector 1 falls through and is accepted with any argument, matching the unchecked
    // androidLogForm call in apply1.
    case 1:
    }
    context.value1 = arg;
    context.proc = method;
    context.pc = 1;
    return 0;
  }

  /**
   * Only the first argument is ever type-checked here; arg2 is stored as it is for every selector.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match2(method, arg1, arg2, context);
    case 56:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 14:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 7:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 6:
      if (!(arg1 instanceof Symbol))
        return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    // Selector 3 shares its number with the one-argument lookup in match1, and both require a
    // Symbol as the first argument.
    case 3:
      if (!(arg1 instanceof Symbol))
        return -786431;
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    // Selector 2 falls through to the Symbol check below, the same test apply2 repeats with a
    // cast.
    case 2:
    }
    if (!(arg1 instanceof Symbol))
      return -786431;
    context.value1 = arg1;
    context.value2 = arg2;
    context.proc = method;
    context.pc = 2;
    return 0;
  }

  /**
   * Selector 8 falls through to the code after the switch and is accepted with any four arguments.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    // Each argument is stored only after its own check passes. A later failure therefore leaves
    // the earlier values in the context but sets neither proc nor pc.
    case 13:
      // each failed check reports the position of the offending argument
      if (!(arg1 instanceof NightTime))
        return -786431;
      context.value1 = arg1;
      if (!(arg2 instanceof Component))
        return -786430;
      context.value2 = arg2;
      if (!(arg3 instanceof String))
        return -786429;
      context.value3 = arg3;
      if (!(arg4 instanceof String))
        return -786428;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 8:
    }
    context.value1 = arg1;
    context.value2 = arg2;
    context.value3 = arg3;
    context.value4 = arg4;
    context.proc = method;
    context.pc = 4;
    return 0;
  }
}
