// Stand-in for App Inventor's Image: a picture from the app's assets.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import java.io.IOException;

public class Image extends VisibleComponent {
  public Image(ComponentContainer container) {
    super(container, new ImageView(container.getLayout().getContext()));
  }

  /** The view's tag keeps the asset name. */
  public void Picture(String asset) throws IOException {
    ImageView view = (ImageView) getView();
    view.setImageDrawable(Drawable.createFromStream(view.getContext().getAssets().open(asset), asset));
    view.setTag(asset);
  }
}
