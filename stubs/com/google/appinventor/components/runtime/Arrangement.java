// Part of the App Inventor stand-in: the base of the two arrangements, a container that lines up its components.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public abstract class Arrangement extends VisibleComponent implements ComponentContainer {
  private final LinearLayout layout;

  protected Arrangement(ComponentContainer container, int orientation, boolean scrollable) {
    this(container, new LinearLayout(container.getLayout().getContext()), orientation, scrollable);
  }

  private Arrangement(ComponentContainer container, LinearLayout layout, int orientation, boolean scrollable) {
    super(container, scrollable ? new ScrollView(layout.getContext()) : layout);
    this.layout = layout;
    layout.setOrientation(orientation);
    if (scrollable) {
      ((ScrollView) getView()).addView(layout);
    }
  }

  public ViewGroup getLayout() {
    return layout;
  }

  public void BackgroundColor(int argb) {
    getView().setBackgroundColor(argb);
  }

  /** -2 fills the parent; anything else is pixels. */
  public void Width(int width) {
    View view = getView();
    view.getLayoutParams().width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
    view.requestLayout();
  }
}
