// Stand-in for App Inventor's EventDispatcher: delegates each component event to the screens registered for it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EventDispatcher {
  /** Each delegation is {dispatcher, component name, event name}. */
  private static final List<Object[]> delegations = new ArrayList<>();

  public static void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    unregisterEventForDelegation(dispatcher, componentName, eventName);
    delegations.add(new Object[]{dispatcher, componentName, eventName});
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    delegations.removeIf(d -> Arrays.equals(d, new Object[]{dispatcher, componentName, eventName}));
  }

  /** Drops every delegation of that screen, once it is destroyed. */
  public static void removeDispatcher(HandlesEventDispatching dispatcher) {
    delegations.removeIf(d -> d[0] == dispatcher);
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /** Offers the event to each delegation registered for its name until one handles it. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    // a copy, since a screen may unregister while the event is offered
    for (Object[] d : new ArrayList<>(delegations)) {
      if (d[2].equals(eventName) && ((HandlesEventDispatching) d[0]).dispatchEvent(component, (String) d[1], eventName, args)) {
        return true;
      }
    }
    return false;
  }
}
