// Stand-in for App Inventor's Component: a part of a screen, which can fire events.
package com.google.appinventor.components.runtime;

public interface Component {
}
