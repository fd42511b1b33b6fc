// Stand-in for App Inventor's Form: a screen, an Activity whose $define builds its components.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import gnu.mapping.Symbol;
import java.io.IOException;

public abstract class Form extends Activity implements ComponentContainer, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    activeForm = this;
    $define();
    callInitialize(this);
  }

  /** A destroyed screen takes no more events, and the dispatcher no longer keeps it. */
  @Override
  protected void onDestroy() {
    EventDispatcher.removeDispatcher(this);
    super.onDestroy();
  }

  public static Form getActiveForm() {
    return activeForm;
  }

  public ViewGroup getLayout() {
    return layout;
  }

  public abstract void $define();

  public abstract Object lookupInFormEnvironment(Symbol name);

  public abstract void addToFormEnvironment(Symbol name, Object object);

  /** Fires the component's Initialize event, once its properties are set. */
  public void callInitialize(Object component) {
    EventDispatcher.dispatchEvent((Component) component, "Initialize");
  }

  public void BackgroundColor(int argb) {
    layout.setBackgroundColor(argb);
  }

  /** The picture fills the screen; the view's tag keeps its asset name. */
  public void BackgroundImage(String asset) throws IOException {
    layout.setBackground(Drawable.createFromStream(getAssets().open(asset), asset));
    layout.setTag(asset);
  }

  public void ScreenOrientation(String orientation) {
    // Only "user" is mapped here, and every other value becomes unspecified. App Inventor's Form
    // also maps values such as portrait, landscape and sensor.
    setRequestedOrientation("user".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_USER : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public void Title(String title) {
    setTitle(title);
  }
}
