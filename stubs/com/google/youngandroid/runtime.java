// Stand-in for App Inventor's runtime module (com.google.youngandroid.runtime): the current form and the
// property, method and component calls that screens make through it.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import kawa.standard.Scheme;

public class runtime implements Runnable {
  /** FALSE in an app; only the live companion builds screens step by step. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;

  /** The module's top level is its static fields; there is nothing more to run. */
  public void run() {
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) {
    ((Form) $Stthis$Mnform$St).addToFormEnvironment(name, value);
  }

  /** Sets the property through its setter, after coercing the value to the property's type. */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
    Object coerced;
    switch (type.toString()) {
    case "number":
      coerced = value instanceof Number ? value : Double.valueOf(value.toString());
      break;
    case "boolean":
      coerced = (Boolean) value;
      break;
    default:
      coerced = value.toString();
    }
    return method(component, property).apply1(coerced);
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
    return Scheme.apply.apply2(method(component, method), args);
  }

  /** Creates the component in its container at once, binds it on the form and runs its init thunk. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object componentName, Object initThunk) throws Throwable {
    Form form = (Form) $Stthis$Mnform$St;
    Object component = Invoke.make.apply2(type, form.lookupInFormEnvironment((Symbol) containerName));
    SlotSet.set$Mnfield$Ex.apply3(form, componentName, component);
    form.addToFormEnvironment((Symbol) componentName, component);
    if (initThunk != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(initThunk);
    }
    return component;
  }

  /** The component's method of that name; a symbol names a component bound in the current form. */
  private static Procedure method(Object component, Object method) throws Throwable {
    if (component instanceof Symbol) {
      component = ((Form) $Stthis$Mnform$St).lookupInFormEnvironment((Symbol) component);
    }
    return (Procedure) GetNamedPart.getNamedPart.apply2(component, method);
  }
}
