/*
 * Extends Glide's RequestOptions so that every setter returns GlideOptions, letting chained calls
 * keep this type instead of falling back to the base class. Each instance override calls super and
 * casts the result, which relies on the superclass returning this object or a copy of it. The
 * static factories ending in Of start from a fresh instance and apply one setting. Six presets
 * (center crop, fit center, center inside, circle crop, no animation, no transformation) are built
 * on first use, stored in static fields and made autoClone, so callers share them yet any later
 * change works on a copy.
 */
package net.privevo.reader;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * The {@link com.bumptech.glide.request.RequestOptions} used with the generated {@link
 * com.bumptech.glide.request.RequestBuilder} created by applying {@link
 * com.bumptech.glide.annotation.GlideExtension}s.
 */
@SuppressWarnings("unused")
public final class GlideOptions extends com.bumptech.glide.request.RequestOptions {
  /**
   * Each of these six fields stays null until its factory below first runs, then keeps that one
   * autoClone instance for reuse by every later call.
   */
  private static GlideOptions fitCenterTransform0;

  private static GlideOptions centerCropTransform2;

  private static GlideOptions centerInsideTransform1;

  private static GlideOptions noAnimation5;

  private static GlideOptions circleCropTransform3;

  private static GlideOptions noTransformation4;

  @androidx.annotation.NonNull
  public static GlideOptions sizeMultiplierOf(@androidx.annotation.FloatRange(
      from = 0.0,
      to = 1.0
  ) float value) {
    // value scales the target size; for example 0.5 on a 400x200 target loads the image at
    // 200x100. The FloatRange annotation marks 0 to 1 as the allowed range for lint.
    return new GlideOptions().sizeMultiplier(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions diskCacheStrategyOf(
      @androidx.annotation.NonNull engine.DiskCacheStrategy value) {
    return new GlideOptions().diskCacheStrategy(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions priorityOf(
      @androidx.annotation.NonNull com.bumptech.glide.Priority value) {
    return new GlideOptions().priority(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions placeholderOf(@androidx.annotation.Nullable Drawable value) {
    // A null drawable is accepted here; the int overload below takes a drawable resource id rather
    // than a ready drawable.
    return new GlideOptions().placeholder(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions placeholderOf(@androidx.annotation.DrawableRes int id) {
    return new GlideOptions().placeholder(id);
  }

  @androidx.annotation.NonNull
  public static GlideOptions errorOf(@androidx.annotation.Nullable Drawable value) {
    // Shown when a load fails; the case of a null model is covered separately by fallback, which
    // has only an instance setter here.
    return new GlideOptions().error(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions errorOf(@androidx.annotation.DrawableRes int id) {
    return new GlideOptions().error(id);
  }

  @androidx.annotation.NonNull
  public static GlideOptions skipMemoryCacheOf(boolean value) {
    // true keeps this load out of Glide's in-memory cache; the disk cache is set on its own
    // through diskCacheStrategyOf.
    return new GlideOptions().skipMemoryCache(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions overrideOf(int width, int height) {
    // Fixes the decoded size regardless of the target view; overrideOf(300) below is shorthand for
    // overrideOf(300, 300).
    return new GlideOptions().override(width, height);
  }

  @androidx.annotation.NonNull
  public static GlideOptions overrideOf(int value) {
    return new GlideOptions().override(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions signatureOf(@androidx.annotation.NonNull load.Key value) {
    return new GlideOptions().signature(value);
  }

  @androidx.annotation.NonNull
  public static <T> GlideOptions option(@androidx.annotation.NonNull load.Option<T> option,
      @androidx.annotation.NonNull T value) {
    // The type parameter ties value to the option's declared type, so an Option<Integer> only
    // accepts an Integer.
    return new GlideOptions().set(option, value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions decodeTypeOf(
      @androidx.annotation.NonNull Class<?> clazz) {
    // clazz picks the resource type to decode into, for example a Bitmap rather than a Drawable.
    return new GlideOptions().decode(clazz);
  }

  @androidx.annotation.NonNull
  public static GlideOptions formatOf(
      @androidx.annotation.NonNull load.DecodeFormat value) {
    return new GlideOptions().format(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions encodeFormatOf(
      @androidx.annotation.NonNull android.graphics.Bitmap.CompressFormat value) {
    return new GlideOptions().encodeFormat(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions frameOf(long value) {
    // The value is a frame time in microseconds, as the frame override's parameter name shows; a
    // frame 2 seconds into a video is 2000000.
    return new GlideOptions().frame(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions downsampleOf(
      @androidx.annotation.NonNull DownsampleStrategy value) {
    return new GlideOptions().downsample(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions encodeQualityOf(int value) {
    return new GlideOptions().encodeQuality(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions bitmapTransform(
      @androidx.annotation.NonNull load.Transformation<android.graphics.Bitmap> value) {
    // Wraps a single Bitmap transformation through the instance transform method.
    return new GlideOptions().transform(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions timeoutOf(int value) {
    // The timeout override below restricts value to zero or more via IntRange.
    return new GlideOptions().timeout(value);
  }

  @androidx.annotation.NonNull
  public static GlideOptions centerCropTransform() {
    if (centerCropTransform2 == null) {
      // autoClone locks the shared preset, so later setter calls on it return a modified copy
      // instead of changing the instance that every caller of centerCropTransform receives.
      centerCropTransform2 = new GlideOptions().centerCrop().autoClone();
    }
    return centerCropTransform2;
  }

  @androidx.annotation.NonNull
  public static GlideOptions fitCenterTransform() {
    if (fitCenterTransform0 == null) {
      fitCenterTransform0 = new GlideOptions().fitCenter().autoClone();
    }
    return fitCenterTransform0;
  }

  @androidx.annotation.NonNull
  public static GlideOptions centerInsideTransform() {
    if (centerInsideTransform1 == null) {
      centerInsideTransform1 = new GlideOptions().centerInside().autoClone();
    }
    return centerInsideTransform1;
  }

  @androidx.annotation.NonNull
  public static GlideOptions circleCropTransform() {
    if (circleCropTransform3 == null) {
      circleCropTransform3 = new GlideOptions().circleCrop().autoClone();
    }
    return circleCropTransform3;
  }

  @androidx.annotation.NonNull
  public static GlideOptions noAnimation() {
    if (noAnimation5 == null) {
      // dontAnimate turns off the transition when the resource is shown; cached the same way as
      // the transform presets.
      noAnimation5 = new GlideOptions().dontAnimate().autoClone();
    }
    return noAnimation5;
  }

  @androidx.annotation.NonNull
  public static GlideOptions noTransformation() {
    if (noTransformation4 == null) {
      // dontTransform clears any transformation set so far, so this preset loads with none
      // applied.
      noTransformation4 = new GlideOptions().dontTransform().autoClone();
    }
    return noTransformation4;
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions sizeMultiplier(
      @androidx.annotation.FloatRange(from = 0.0, to = 1.0) float value) {
    // Each override repeats the superclass call and casts the result back; the cast is what lets a
    // chain such as sizeMultiplier(0.5f).centerCrop() still return GlideOptions.
    return (GlideOptions) super.sizeMultiplier(value);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
    return (GlideOptions) super.useUnlimitedSourceGeneratorsPool(flag);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions useAnimationPool(boolean flag) {
    return (GlideOptions) super.useAnimationPool(flag);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions onlyRetrieveFromCache(boolean flag) {
    return (GlideOptions) super.onlyRetrieveFromCache(flag);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions diskCacheStrategy(
      @androidx.annotation.NonNull engine.DiskCacheStrategy strategy) {
    return (GlideOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions priority(@androidx.annotation.NonNull com.bumptech.glide.Priority priority) {
    return (GlideOptions) super.priority(priority);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions placeholder(@androidx.annotation.Nullable Drawable drawable) {
    return (GlideOptions) super.placeholder(drawable);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions placeholder(@androidx.annotation.DrawableRes int id) {
    return (GlideOptions) super.placeholder(id);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions fallback(@androidx.annotation.Nullable Drawable drawable) {
    return (GlideOptions) super.fallback(drawable);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions fallback(@androidx.annotation.DrawableRes int id) {
    return (GlideOptions) super.fallback(id);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions error(@androidx.annotation.Nullable Drawable drawable) {
    return (GlideOptions) super.error(drawable);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions error(@androidx.annotation.DrawableRes int id) {
    return (GlideOptions) super.error(id);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions theme(@androidx.annotation.Nullable Resources.Theme theme) {
    return (GlideOptions) super.theme(theme);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions skipMemoryCache(boolean skip) {
    return (GlideOptions) super.skipMemoryCache(skip);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions override(int width, int height) {
    return (GlideOptions) super.override(width, height);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions override(int size) {
    return (GlideOptions) super.override(size);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions signature(@androidx.annotation.NonNull load.Key key) {
    return (GlideOptions) super.signature(key);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions decode(@androidx.annotation.NonNull Class<?> clazz) {
    return (GlideOptions) super.decode(clazz);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions disallowHardwareConfig() {
    return (GlideOptions) super.disallowHardwareConfig();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions format(@androidx.annotation.NonNull load.DecodeFormat format) {
    return (GlideOptions) super.format(format);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions frame(
      @androidx.annotation.IntRange(from = 0) long frameTimeMicros) {
    return (GlideOptions) super.frame(frameTimeMicros);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions downsample(
      @androidx.annotation.NonNull DownsampleStrategy strategy) {
    return (GlideOptions) super.downsample(strategy);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions timeout(
      @androidx.annotation.IntRange(from = 0) int value) {
    return (GlideOptions) super.timeout(value);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions encodeFormat(
      @androidx.annotation.NonNull android.graphics.Bitmap.CompressFormat format) {
    return (GlideOptions) super.encodeFormat(format);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions encodeQuality(int quality) {
    return (GlideOptions) super.encodeQuality(quality);
  }

  @Override
  @androidx.annotation.NonNull
  public <Y> GlideOptions set(@androidx.annotation.NonNull load.Option<Y> option,
      @androidx.annotation.NonNull Y value) {
    return (GlideOptions) super.set(option, value);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions transform(
      @androidx.annotation.NonNull load.Transformation<android.graphics.Bitmap> transformation) {
    return (GlideOptions) super.transform(transformation);
  }

  @Override
  @SafeVarargs
  @androidx.annotation.NonNull
  public final GlideOptions transform(
      @androidx.annotation.NonNull load.Transformation<android.graphics.Bitmap>... transformations) {
    return (GlideOptions) super.transform(transformations);
  }

  /**
   * Same final requirement as above; a deprecated method that forwards to the superclass
   * transforms.
   */
  @Override
  @SuppressWarnings("unchecked")
  @SafeVarargs
  @androidx.annotation.NonNull
  @Deprecated()
  public final GlideOptions transforms(
      @androidx.annotation.NonNull load.Transformation<android.graphics.Bitmap>... transformations) {
    return (GlideOptions) super.transforms(transformations);
  }

  @Override
  @androidx.annotation.NonNull
  public <Y> GlideOptions transform(@androidx.annotation.NonNull Class<Y> resourceClass,
      @androidx.annotation.NonNull load.Transformation<Y> transformation) {
    return (GlideOptions) super.transform(resourceClass, transformation);
  }

  /**
   * Unlike transform, an optional transform is skipped rather than failing for a resource type it
   * can't be applied to.
   */
  @Override
  @androidx.annotation.NonNull
  public <Y> GlideOptions optionalTransform(@androidx.annotation.NonNull Class<Y> resourceClass,
      @androidx.annotation.NonNull load.Transformation<Y> transformation) {
    return (GlideOptions) super.optionalTransform(resourceClass, transformation);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions optionalTransform(
      @androidx.annotation.NonNull load.Transformation<android.graphics.Bitmap> transformation) {
    return (GlideOptions) super.optionalTransform(transformation);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions dontTransform() {
    return (GlideOptions) super.dontTransform();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions dontAnimate() {
    return (GlideOptions) super.dontAnimate();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions apply(@androidx.annotation.NonNull
      com.bumptech.glide.request.BaseRequestOptions<?> other) {
    // Copies the options explicitly set on other onto this object and returns it, so other's
    // settings win where both set a value.
    return (GlideOptions) super.apply(other);
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions lock() {
    // After lock, further setter calls throw unless the object is also autoClone; the static
    // presets rely on autoClone so callers can still customise them.
    return (GlideOptions) super.lock();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions autoClone() {
    return (GlideOptions) super.autoClone();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions clone() {
    // Returns an independent copy, which lets a locked options object be changed without touching
    // the original.
    return (GlideOptions) super.clone();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions centerCrop() {
    return (GlideOptions) super.centerCrop();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions fitCenter() {
    return (GlideOptions) super.fitCenter();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions centerInside() {
    return (GlideOptions) super.centerInside();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions circleCrop() {
    // Applies circle crop to this instance, unlike circleCropTransform, which returns the shared
    // cached preset.
    return (GlideOptions) super.circleCrop();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions optionalCenterCrop() {
    // Unlike centerCrop, the optional form doesn't fail on resource types that have no matching
    // transformation.
    return (GlideOptions) super.optionalCenterCrop();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions optionalCenterInside() {
    return (GlideOptions) super.optionalCenterInside();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions optionalFitCenter() {
    return (GlideOptions) super.optionalFitCenter();
  }

  @Override
  @androidx.annotation.NonNull
  public GlideOptions optionalCircleCrop() {
    // optionalCircleCrop follows the same rule, leaving unsupported resource types untransformed.
    return (GlideOptions) super.optionalCircleCrop();
  }
}
