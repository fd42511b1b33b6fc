// Stand-in for App Inventor's ComponentContainer: a screen or arrangement that lays out its components' views.
package com.google.appinventor.components.runtime;

import android.view.ViewGroup;

public interface ComponentContainer extends Component {
  ViewGroup getLayout();
}
