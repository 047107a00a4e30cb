// Stands in for com.bumptech.glide.load.resource.drawable.DrawableDecoderCompat (Glide is not on
// the class path): loads a drawable resource, through AppCompat when it is present so that vector
// and themed drawables work on every API level.
package com.bumptech.glide.load.resource.drawable;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class DrawableDecoderCompat {
  private static volatile boolean shouldCallAppCompatResources = true;

  private DrawableDecoderCompat() {}

  /**
   * Loads id from targetContext with the given theme. ourContext is the context of the caller; an
   * AppCompat failure for a resource of another package falls back to ContextCompat.
   */
  public static Drawable getDrawable(
      Context ourContext, Context targetContext, int id, Resources.Theme theme) {
    try {
      if (shouldCallAppCompatResources) {
        return loadDrawableV7(targetContext, id, theme);
      }
    } catch (NoClassDefFoundError error) {
      shouldCallAppCompatResources = false;
    } catch (IllegalStateException e) {
      if (ourContext.getPackageName().equals(targetContext.getPackageName())) {
        throw e;
      }
      return ContextCompat.getDrawable(targetContext, id);
    } catch (Resources.NotFoundException e) {
      // Ignored, the platform loader below is tried instead.
    }
    return loadDrawableV4(targetContext, id, theme != null ? theme : targetContext.getTheme());
  }

  private static Drawable loadDrawableV7(Context context, int id, Resources.Theme theme) {
    Context resourceContext = theme != null ? new ContextThemeWrapper(context, theme) : context;
    return AppCompatResources.getDrawable(resourceContext, id);
  }

  private static Drawable loadDrawableV4(Context context, int id, Resources.Theme theme)
      throws Resources.NotFoundException {
    return ResourcesCompat.getDrawable(context.getResources(), id, theme);
  }
}
