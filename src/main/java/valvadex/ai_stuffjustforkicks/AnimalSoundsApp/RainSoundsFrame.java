/*
 * Routes calls made on RainSounds' ModuleMethod objects by selector number. Each matchN checks
 * argument types for an N-argument call and stores the arguments, the procedure and the count in
 * the CallContext. Each applyN casts the arguments, calls the matching RainSounds method, and
 * wraps results, with Values.empty for void methods and Boolean for boolean ones. Selectors that a
 * given arity does not handle fall through to the ModuleBody implementation. The form field must
 * be set before any call, and the selector numbers must stay identical to those assigned in the
 * RainSounds constructor.
 */
package valvadex.ai_stuffjustforkicks.AnimalSoundsApp;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Calls the RainSounds procedures by their selector.
 */
public class RainSoundsFrame extends ModuleBody {
  /**
   * The form whose instance methods the selectors call; the static init thunks do not use it.
   */
  RainSounds form;

  @Override
  public Object apply1(ModuleMethod method, Object arg) throws Throwable {
    Object result;
    switch(method.selector) {
    // No cast is needed because androidLogForm accepts any object, including null.
    case 1:
      this.form.androidLogForm(arg);
      result = Values.empty;
      break;
    case 3:
      Symbol lookupName;
      // A non-Symbol argument becomes a WrongType naming the Scheme procedure and argument
      // position 1.
      try {
        lookupName = (Symbol)arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }

      result = this.form.lookupInFormEnvironment(lookupName);
      break;
    case 5:
      Symbol boundName;
      try {
        boundName = (Symbol)arg;
      } catch (ClassCastException e) {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }

      // The primitive boolean is boxed as Boolean.TRUE or Boolean.FALSE for the caller.
      result = this.form.isBoundInFormEnvironment(boundName)?Boolean.TRUE:Boolean.FALSE;
      break;
    case 10:
      this.form.addToFormDoAfterCreation(arg);
      result = Values.empty;
      break;
    case 11:
      this.form.sendError(arg);
      result = Values.empty;
      break;
    case 12:
      this.form.processException(arg);
      result = Values.empty;
      break;
    default:
      result = super.apply1(method, arg);
    }

    return result;
  }

  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context) {
    int result;
    switch(proc.selector) {
    case 1:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      result = 0;
      break;
    case 3:
      if(value1 instanceof Symbol) {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        result = 0;
      } else {
        result = -786431;
      }
      break;
    case 5:
      if(value1 instanceof Symbol) {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        result = 0;
      } else {
        result = -786431;
      }
      break;
    case 10:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      result = 0;
      break;
    case 11:
      context.value1 = value1;
      context.proc = proc;
      context.pc = 1;
      result = 0;
      break;
    case 12:
      if(value1 instanceof RainSounds) {
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        result = 0;
      } else {
        result = -786431;
      }
      break;
    default:
      result = super.match1(proc, value1, context);
    }

    return result;
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    Object result;
    switch(method.selector) {
    case 2:
      Symbol addName;
      try {
        addName = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }

      // Binds the second argument under the symbol; any value, including null, is accepted.
      this.form.addToFormEnvironment(addName, arg2);
      result = Values.empty;
      break;
    case 3:
      Symbol lookupName;
      try {
        lookupName = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }

      // Explicit-default lookup, returning arg2 when the name is unbound.
      result = this.form.lookupInFormEnvironment(lookupName, arg2);
      break;
    default:
      result = super.apply2(method, arg1, arg2);
      break;
    case 6:
      Symbol globalName;
      try {
        globalName = (Symbol)arg1;
      } catch (ClassCastException e) {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }

      this.form.addToGlobalVarEnvironment(globalName, arg2);
      result = Values.empty;
      break;
    case 7:
      // Both arguments go straight into the event queue without type checks.
      this.form.addToEvents(arg1, arg2);
      result = Values.empty;
      break;
    case 9:
      this.form.addToGlobalVars(arg1, arg2);
      result = Values.empty;
      break;
    case 14:
      // Returns the handler procedure, or FALSE when none is bound.
      result = this.form.lookupHandler(arg1, arg2);
    }

    return result;
  }

  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
    int result;
    switch(proc.selector) {
    case 2:
      if(value1 instanceof Symbol) {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        result = 0;
      } else {
        result = -786431;
      }
      break;
    case 3:
      if(value1 instanceof Symbol) {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        result = 0;
      } else {
        result = -786431;
      }
      break;
    case 6:
      if(value1 instanceof Symbol) {
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        result = 0;
      } else {
        result = -786431;
      }
      break;
    case 7:
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      result = 0;
      break;
    case 9:
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      result = 0;
      break;
    case 14:
      context.value1 = value1;
      context.value2 = value2;
      context.proc = proc;
      context.pc = 2;
      result = 0;
      break;
    default:
      result = super.match2(proc, value1, value2, context);
    }

    return result;
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    Object result;
    switch(method.selector) {
    case 8:
      this.form.addToComponents(arg1, arg2, arg3, arg4);
      result = Values.empty;
      break;
    case 13:
      Component component;
      try {
        component = (Component)arg1;
      } catch (ClassCastException e) {
        // The first failing cast reports its own position, 1 to 4, in the WrongType.
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }

      String componentName;
      try {
        componentName = (String)arg2;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }

      String eventName;
      try {
        eventName = (String)arg3;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }

      Object[] eventArgs;
      try {
        eventArgs = (Object[])arg4;
      } catch (ClassCastException e) {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }

      // The boolean result of dispatchEvent is boxed for the caller.
      result = this.form.dispatchEvent(component, componentName, eventName, eventArgs)?Boolean.TRUE:Boolean.FALSE;
      break;
    default:
      result = super.apply4(method, arg1, arg2, arg3, arg4);
    }

    return result;
  }

  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
    int result;
    switch(proc.selector) {
    case 8:
      context.value1 = value1;
      context.value2 = value2;
      context.value3 = value3;
      context.value4 = value4;
      context.proc = proc;
      context.pc = 4;
      result = 0;
      break;
    case 13:
      if(value1 instanceof RainSounds) {
        context.value1 = value1;
        if(value2 instanceof Component) {
          context.value2 = value2;
          if(value3 instanceof String) {
            context.value3 = value3;
            if(value4 instanceof String) {
              context.value4 = value4;
              context.proc = proc;
              context.pc = 4;
              result = 0;
            } else {
              result = -786428;
            }
          } else {
            result = -786429;
          }
        } else {
          result = -786430;
        }
      } else {
        result = -786431;
      }
      break;
    default:
      result = super.match4(proc, value1, value2, value3, value4, context);
    }

    return result;
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    Object result;
    switch(method.selector) {
    case 15:
      result = RainSounds.nullValue();
      break;
    case 16:
      // Running $define through this selector performs the whole queued setup and returns
      // Values.empty.
      this.form.$define();
      result = Values.empty;
      break;
    case 17:
      result = RainSounds.screenInit();
      break;
    case 18:
      result = RainSounds.horizontalArrangementReplInit();
      break;
    case 19:
      result = RainSounds.horizontalArrangementInit();
      break;
    case 20:
      result = RainSounds.adMobReplInit();
      break;
    case 21:
      result = RainSounds.adMobInit();
      break;
    case 22:
      result = RainSounds.vsvArrangementReplInit();
      break;
    case 23:
      result = RainSounds.vsvArrangementInit();
      break;
    case 24:
      result = RainSounds.image1ReplInit();
      break;
    case 25:
      result = RainSounds.image1Init();
      break;
    case 26:
      result = RainSounds.alligatorReplInit();
      break;
    case 27:
      result = RainSounds.alligatorInit();
      break;
    case 28:
      result = this.form.Alligator$Click();
      break;
    case 29:
      result = RainSounds.image2ReplInit();
      break;
    case 30:
      result = RainSounds.image2Init();
      break;
    case 31:
      result = RainSounds.apeReplInit();
      break;
    case 32:
      result = RainSounds.apeInit();
      break;
    case 33:
      result = this.form.Ape$Click();
      break;
    case 34:
      result = RainSounds.image3ReplInit();
      break;
    case 35:
      result = RainSounds.image3Init();
      break;
    case 36:
      result = RainSounds.bullbrogReplInit();
      break;
    case 37:
      result = RainSounds.bullbrogInit();
      break;
    case 38:
      result = this.form.Bullbrog$Click();
      break;
    case 39:
      result = RainSounds.image4ReplInit();
      break;
    case 40:
      result = RainSounds.image4Init();
      break;
    case 41:
      result = RainSounds.forest2ReplInit();
      break;
    case 42:
      result = RainSounds.forest2Init();
      break;
    case 43:
      result = this.form.Forest2$Click();
      break;
    default:
      result = super.apply0(method);
    }

    return result;
  }

  @Override
  public int match0(ModuleMethod proc, CallContext context) {
    int result;
    switch(proc.selector) {
    case 15:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 16:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 17:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 18:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 19:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 20:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 21:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 22:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 23:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 24:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 25:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 26:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 27:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 28:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 29:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 30:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 31:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 32:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 33:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 34:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 35:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 36:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 37:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 38:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 39:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 40:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 41:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 42:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    case 43:
      context.proc = proc;
      context.pc = 0;
      result = 0;
      break;
    default:
      result = super.match0(proc, context);
    }

    return result;
  }
}
