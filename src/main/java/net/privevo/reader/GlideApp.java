/*
 * Gives static entry points that forward each call to the matching static method on
 * com.bumptech.glide.Glide, keeping no state of its own. The with overloads cast the request
 * manager Glide returns to GlideRequests, so callers get that subtype without casting themselves.
 * The cast throws ClassCastException if Glide hands back a manager of another class.
 */
package net.privevo.reader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;

/**
 * A class that can be used as an entry point into the Glide generated API.
 *
 * <p>Methods in this class can be used as direct replacements for methods in
 * {@link com.bumptech.glide.Glide}.
 */
public final class GlideApp {
  /**
   * Private so the class can't be instantiated; only its static methods are used.
   */
  private GlideApp() { }

  @SuppressLint("VisibleForTests")
  public static void enableHardwareBitmaps() {
    com.bumptech.glide.Glide.enableHardwareBitmaps();
  }

  public static GlideRequests with(@androidx.annotation.NonNull Context context) {
    // The Context, activity, fragment and view overloads each get the request manager Glide ties
    // to that owner's lifecycle; the result is the same object Glide returns, only seen through
    // the cast.
    return (GlideRequests) com.bumptech.glide.Glide.with(context);
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static GlideRequests with(@androidx.annotation.NonNull Activity activity) {
    return (GlideRequests) com.bumptech.glide.Glide.with(activity);
  }

  public static GlideRequests with(@androidx.annotation.NonNull FragmentActivity activity) {
    return (GlideRequests) com.bumptech.glide.Glide.with(activity);
  }

  public static GlideRequests with(@androidx.annotation.NonNull Fragment fragment) {
    return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  public static GlideRequests with(@androidx.annotation.NonNull android.app.Fragment fragment) {
    return (GlideRequests) com.bumptech.glide.Glide.with(fragment);
  }

  public static GlideRequests with(@androidx.annotation.NonNull View view) {
    return (GlideRequests) com.bumptech.glide.Glide.with(view);
  }

  @SuppressLint("VisibleForTests")
  public static void tearDown() {
    // Drops Glide's singleton, so a later get or with builds a new one.
    com.bumptech.glide.Glide.tearDown();
  }

  @Deprecated
  @SuppressLint("VisibleForTests")
  public static void init(@androidx.annotation.NonNull com.bumptech.glide.Glide glide) {
    com.bumptech.glide.Glide.init(glide);
  }

  @SuppressLint("VisibleForTests")
  public static void init(@androidx.annotation.NonNull Context context,
      @androidx.annotation.NonNull com.bumptech.glide.GlideBuilder builder) {
    // Installs a singleton built from builder, so it has to run before the first get or with if
    // that configuration is to be used.
    com.bumptech.glide.Glide.init(context, builder);
  }

  public static com.bumptech.glide.Glide get(@androidx.annotation.NonNull Context context) {
    return com.bumptech.glide.Glide.get(context);
  }

  public static File getPhotoCacheDir(@androidx.annotation.NonNull Context context) {
    return com.bumptech.glide.Glide.getPhotoCacheDir(context);
  }

  public static File getPhotoCacheDir(@androidx.annotation.NonNull Context context,
      @androidx.annotation.NonNull String cacheName) {
    return com.bumptech.glide.Glide.getPhotoCacheDir(context, cacheName);
  }
}
