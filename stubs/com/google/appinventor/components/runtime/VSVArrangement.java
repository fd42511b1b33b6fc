// Stand-in for App Inventor's VSVArrangement: a vertical arrangement that scrolls.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

public class VSVArrangement extends Arrangement {
  public VSVArrangement(ComponentContainer container) {
    super(container, LinearLayout.VERTICAL, true);
  }
}
