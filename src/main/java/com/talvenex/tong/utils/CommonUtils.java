/*
 * Static helpers for the legacy screens, sharing two pieces of static state. loadingDialog lets
 * showDialog and closeDialog keep one loading dialog at a time. pendingUpdate is set by the
 * update-prompt showShareDialog and read by getget when the download starts. The dialogs are built
 * in code from column and item rows, most of them placed by bottomDialog; each shows itself and is
 * returned so the caller can dismiss it. isNetWorkAvailable and the blocked-words dialog do their
 * network work on new threads and hand results back through a handler.
 */
package com.talvenex.tong.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Environment;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.talvenex.tong.R;
import com.talvenex.tong.api.HostConfig;
import com.talvenex.tong.api.news.NewsApiManager;
import com.talvenex.tong.widgets.TimeConfirmDialog;
import com.talvenex.tong.ui.main.MainTabsActivity;
import com.xuexiang.xupdate.entity.UpdateEntity;
import com.xuexiang.xupdate.proxy.IUpdateProxy;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Helpers of the legacy screens: sizes, device and app checks, input checks, images, and the
 * dialogs they show (loading, share, choice, picture source, live settings).
 */
public class CommonUtils {

    /**
     * Tag of the download-progress log that getget writes.
     */
    private static final String TAG = "tong";

    /**
     * Bound to the main looper, so background threads such as isNetWorkAvailable's can post
     * results to the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The loading dialog of showDialog, until closeDialog. */
    private static Dialog loadingDialog;

    // ---- sizes ----

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5 = 26.75, cast to 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** Grows the view's touch area by the given pixels on each side (through its parent). */
    public static void viewIncreasedClickedArea(final View view, final int top, final int bottom, final int left, final int right) {
        // The enlarged rectangle is given to the parent, because a TouchDelegate works from the
        // view's parent; a view without a parent is left as it is.
        final View parent = (View) view.getParent();
        if (parent == null) {
            return;
        }
        // Deferred to the parent's message queue so that, when called during setup, getHitRect
        // reads the bounds after layout.
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.getHitRect(bounds);
                bounds.top -= top;
                bounds.bottom += bottom;
                bounds.left -= left;
                bounds.right += right;
                // A parent holds a single touch delegate, so calling this for two children of the
                // same parent keeps only the last one's area.
                parent.setTouchDelegate(new TouchDelegate(bounds, view));
            }
        });
    }

    // ---- texts, logs, toasts ----

    public static void tongLog(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" instead of passing null to
        // Log.d.
        Log.d(tag, String.valueOf(msg));
    }

    public static String getStr(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** "yyyy-MM-dd HH:mm:ss" (or its first part) of a start time, shown as "MM-dd HH:mm". */
    public static String getSendTime(String time) {
        // Null and empty input both give an empty string.
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        // Longest pattern first. parse throws when the text ends before the pattern does, so text
        // with only hours and minutes falls through to the second pattern, and a bare day to the
        // third.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
                if (date != null) {
                    // The output keeps the precision of the matched pattern: the two patterns
                    // longer than 10 characters give month, day, hour and minute, while the
                    // date-only one gives month and day.
                    return new SimpleDateFormat(pattern.length() > 10 ? "MM-dd HH:mm" : "MM-dd", Locale.CHINA).format(date);
                }
            } catch (Exception ignored) {
            }
        }
        // Text that no pattern can read is returned unchanged.
        return time;
    }

    /** Whether a "yyyy年MM月dd日 HH:mm:ss" time (as the screens store it) is today. */
    public static boolean isToday(String time) {
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        try {
            Date date = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA).parse(time);
            // Both dates are reduced to a day key in the default time zone, so the time of day
            // does not matter. Text that does not parse counts as not today.
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            return date != null && day.format(date).equals(day.format(new Date()));
        } catch (Exception e) {
            return false;
        }
    }

    // ---- input checks ----

    /** A mainland mobile number: 11 digits starting with 1 and 3 to 9. */
    public static boolean isPhoneNumber(String phone) {
        // Pattern.matches needs the whole string to match, so spaces, a leading + or a country
        // prefix give false.
        return phone != null && Pattern.matches("^1[3-9]\\d{9}$", phone);
    }

    public static boolean isEmail(String email) {
        // The domain must contain a dot followed by at least two letters at the end.
        return email != null && Pattern.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$", email);
    }

    /** A resident identity card number: 18 characters with a valid check digit (or 15 digits). */
    public static boolean isshenfenzhenghao(String id) {
        if (id == null) {
            return false;
        }
        // Any 15 digits pass with no further check.
        if (Pattern.matches("^\\d{15}$", id)) {
            return true;
        }
        // Otherwise the id needs 17 digits plus a final digit or X in either case before the check
        // digit is computed.
        if (!Pattern.matches("^\\d{17}[0-9Xx]$", id)) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        // The weighted sum of the first 17 digits, mod 11, picks the expected last character from
        // checks. For example, a remainder of 2 needs X (a lowercase x is upper-cased first) and a
        // remainder of 0 needs 1.
        return Character.toUpperCase(id.charAt(17)) == checks[sum % 11];
    }

    // ---- device and apps ----

    public static boolean getDarkModeStatus(Context context) {
        // Masking keeps only the night-mode bits of uiMode; NIGHT_NO and NIGHT_UNDEFINED both give
        // false.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return mode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMeizu() {
        return "meizu".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** MIUI's dark status-bar icons; false where the window has no such flag. */
    public static boolean setXiaomiStatusBar(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            // The class, field and method are looked up by name at run time; if any of them is
            // missing, the catch returns false.
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int flag = field.getInt(params);
            Method method = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // setExtraFlags takes a value and a mask. The mask is always the dark flag, so only
            // that bit changes: it is set for dark and cleared otherwise.
            method.invoke(window, dark ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Flyme's dark status-bar icons; false where the window has no such flag. */
    public static boolean setMeizuStatusBar(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Both are looked up as declared fields and made accessible, so they can be read and
            // written whatever their visibility.
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Only the dark-icon bit is set or cleared; the other bits of meizuFlags are kept.
            value = dark ? (value | bit) : (value & ~bit);
            meizuFlags.setInt(lp, value);
            // The change was made on the attributes object, and the window applies it only once
            // the attributes are set back.
            window.setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static boolean isInstalled(Context context, String... packages) {
        PackageManager pm = context.getPackageManager();
        // Packages are tried in order, and the first one found ends the search. getPackageInfo
        // throws NameNotFoundException for an unknown package, which moves on to the next.
        for (String p : packages) {
            try {
                pm.getPackageInfo(p, 0);
                return true;
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }
        return false;
    }

    public static boolean isWeChatAppInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQClientAvailable(Context context) {
        // Either of the two package names counts as installed.
        return isInstalled(context, "com.tencent.mobileqq", "com.tencent.qqlite");
    }

    public static boolean isSinaInstalled(Context context) {
        return isInstalled(context, "com.sina.weibo");
    }

    /** 1 Wi-Fi, 2 mobile data, 0 no (or another) network. */
    public static int getNetWorkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return 0;
        }
        // With no active network, getActiveNetwork gives null and so do the capabilities, which
        // counts as no network.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        if (caps == null) {
            return 0;
        }
        // Wi-Fi is checked first, so a network reporting both transports counts as 1; any other
        // transport, such as Ethernet, gives 0.
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return 1;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return 2;
        }
        return 0;
    }

    /**
     * Checks off the main thread whether the url answers, and reports true or false through
     * callback.compareTo on the main thread.
     */
    public static void isNetWorkAvailable(final String url, final Comparable<Boolean> callback) {
        // Each call starts its own thread; calls share nothing but MAIN.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(HostConfig.url(url)).openConnection();
                    // Connect and read each wait up to 3000 ms, so an unresponsive host reports
                    // false after roughly 6 seconds at most.
                    connection.setConnectTimeout(3000);
                    connection.setReadTimeout(3000);
                    // Any HTTP status counts as reachable, error statuses such as 404 or 500
                    // included. getResponseCode gives -1 for a reply that is not valid HTTP, and a
                    // timeout or connect failure throws and gives false.
                    ok = connection.getResponseCode() > 0;
                    connection.disconnect();
                } catch (Exception e) {
                    ok = false;
                }
                final boolean result = ok;
                // The answer is posted to the main thread, so the callback may touch views; the
                // return value of compareTo is ignored.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.compareTo(result);
                    }
                });
            }
        }).start();
    }

    /** Folder of the speech engine's model files (created when missing). */
    public static String getModelPath(Context context) {
        // The folder lives under the app's private files folder; mkdirs is tried only when it is
        // missing, and the path is returned either way.
        File dir = new File(context.getFilesDir(), "tts");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    // ---- images ----

    public static Bitmap drawableToBitamp(Drawable drawable) {
        // A BitmapDrawable's own bitmap is returned without drawing.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size, such as a plain colour, report -1; the floor of 1
        // gives them a 1x1 bitmap, since createBitmap rejects sizes below 1.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable draws into whatever bounds it had
        // before.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** A copy whose alpha is scaled to number (0 to 255). */
    public static Bitmap getTransparentBitmap(Bitmap source, int number) {
        int[] argb = new int[source.getWidth() * source.getHeight()];
        source.getPixels(argb, 0, source.getWidth(), 0, 0, source.getWidth(), source.getHeight());
        for (int i = 0; i < argb.length; i++) {
            // The unsigned shift gives alpha 0 to 255, scaled with integer division: alpha 200
            // with number 128 gives 25600 / 255 = 100. number 255 keeps alpha, and 0 makes every
            // pixel transparent.
            int alpha = (argb[i] >>> 24) * number / 255;
            // The low 24 colour bits are kept as they are; only the top byte is replaced.
            argb[i] = (alpha << 24) | (argb[i] & 0x00FFFFFF);
        }
        return Bitmap.createBitmap(argb, source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
    }

    /** A blurred copy (3x3 box blur, two passes). */
    public static Bitmap blurImageAmeliorate(Bitmap source, Context context) {
        int w = source.getWidth();
        int h = source.getHeight();
        int[] pixels = new int[w * h];
        source.getPixels(pixels, 0, w, 0, 0, w, h);
        // Two passes, each reading the previous pass's output, widen the blur to a 5x5 reach.
        for (int pass = 0; pass < 2; pass++) {
            // Each pass gets a fresh output array, because averaging in place would mix already
            // blurred neighbours into later pixels.
            int[] out = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int xx = x + dx, yy = y + dy;
                            // Neighbours outside the image are skipped, and n counts only those
                            // kept: a corner averages 4 pixels, an edge pixel 6 and an inner pixel
                            // 9.
                            if (xx < 0 || yy < 0 || xx >= w || yy >= h) continue;
                            int c = pixels[yy * w + xx];
                            a += c >>> 24; r += (c >> 16) & 0xFF; g += (c >> 8) & 0xFF; b += c & 0xFF;
                            n++;
                        }
                    }
                    // Each channel, alpha included, is averaged on its own with truncating integer
                    // division: reds 10, 10, 11 and 11 at a corner give 42 / 4 = 10.
                    out[y * w + x] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
            pixels = out;
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    public static void setImage(Context context, ImageView imageView, String url) {
        // A null context or view does nothing; setTtImage has no such check.
        if (context == null || imageView == null) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void setTtImage(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** Opens the camera; the photo goes to PictureUtil's folder under fileName. */
    public static void imageCapture(Activity activity, int requestCode, String fileName) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(PictureUtil.getMyPetRootDirectory(), fileName);
        // The camera writes the photo to this file, so the result is read from that file rather
        // than from the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the system cropper on the image, with the given aspect (1 = square); the crop goes to crop.png in PictureUtil's folder. */
    public static void startPhotoZoom(Uri uri, Activity activity, int requestCode, int aspect) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Grants the cropper read access to the source uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // aspectX and aspectY both receive aspect, so the requested ratio is aspect:aspect; the
        // output is requested at 300 by 300 pixels.
        intent.putExtra("aspectX", aspect);
        intent.putExtra("aspectY", aspect);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // return-data false asks for the result in the output file instead of as a bitmap inside
        // the result intent.
        intent.putExtra("return-data", false);
        // Every crop goes to the same crop.png, so a new crop replaces the previous one.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(PictureUtil.getMyPetRootDirectory(), "crop.png")));
        activity.startActivityForResult(intent, requestCode);
    }

    /** Shows the image file at path and keeps a copy named fileName in the app's files. */
    public static void setPicToView(String path, Activity activity, ImageView imageView, String fileName) {
        Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(path);
        // A path that does not decode, because the file is missing or is not an image, leaves the
        // view unchanged.
        if (bitmap == null) {
            return;
        }
        showAndKeep(bitmap, imageView, new File(activity.getFilesDir(), fileName));
    }

    /** Shows the bitmap and writes it as PNG into file; answers false where writing threw. */
    private static boolean showAndKeep(Bitmap bitmap, ImageView imageView, File file) {
        // The view is updated before writing, so the picture shows even when the copy fails.
        imageView.setImageBitmap(bitmap);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so quality 100 has no effect; try-with-resources closes the stream.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Shows the picture at uri and keeps a copy named fileName in PictureUtil's folder; the copy's
     * path goes to the "headimage" pref, where the caller reads it back to upload it.
     */
    public static void setPicToView(Uri uri, Activity activity, ImageView imageView, String fileName) {
        Bitmap bitmap = null;
        // Opening or decoding errors are printed and leave bitmap null, which ends the method with
        // nothing changed.
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(uri)) {
            bitmap = android.graphics.BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap == null) {
            return;
        }
        File file = new File(PictureUtil.getMyPetRootDirectory(), fileName);
        // The pref is written only when the copy was written, so a failed save keeps the previous
        // headimage path.
        if (showAndKeep(bitmap, imageView, file)) {
            com.pixplicity.easyprefs.library.Prefs.putString("headimage", file.getAbsolutePath());
        }
    }

    // ---- dialogs ----

    /** A loading dialog with the text; one at a time, closed by closeDialog. */
    public static void showDialog(Context context, String text) {
        // Closing first keeps a single loading dialog. Without it, a second call would overwrite
        // the reference, and the first dialog could never be closed here.
        closeDialog();
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(text);
        // Cancelable: back dismisses the dialog, but loadingDialog keeps it until closeDialog,
        // which then dismisses it again and clears the reference.
        dialog.setCancelable(true);
        dialog.show();
        loadingDialog = dialog;
    }

    public static void closeDialog() {
        if (loadingDialog != null) {
            // dismiss can throw once the dialog's window is gone, for example after its activity
            // finished; the error is ignored and the reference is still cleared.
            try {
                loadingDialog.dismiss();
            } catch (Exception ignored) {
            }
            loadingDialog = null;
        }
    }

    /** Same as closeDialog. */
    public static void colose() {
        closeDialog();
    }

    private static TextView item(Context context, String text, View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        // 14 dp of padding on every side together with the 16 sp text sets each row's height.
        int pad = dip2px(context, 14);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(16);
        view.setOnClickListener(listener);
        return view;
    }

    private static LinearLayout column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Opaque white, so the dialog content is not see-through.
        layout.setBackgroundColor(0xFFFFFFFF);
        return layout;
    }

    private static TimeConfirmDialog bottomDialog(Context context, View content) {
        TimeConfirmDialog dialog = new TimeConfirmDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchored to the bottom and stretched to the full width, with the height following
            // the rows.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    /** The update the prompt offered, downloaded once the storage permission is granted. */
    private static UpdateEntity pendingUpdate;

    /**
     * The update prompt: title, release notes, "update now" (asks for storage first, then
     * getget downloads) and, when the update may be skipped, "later".
     */
    public static TimeConfirmDialog showShareDialog(final Context context, String title, String content, boolean ignorable,
                                                    UpdateEntity updateEntity, IUpdateProxy updateProxy) {
        // Kept statically for getget; each prompt replaces the update stored by the previous one.
        pendingUpdate = updateEntity;
        LinearLayout layout = column(context);
        layout.addView(item(context, title, null));
        layout.addView(item(context, content, null));
        // The dialog is created before the buttons so their listeners can dismiss it; rows added
        // afterwards still appear, because the layout is already its content.
        final TimeConfirmDialog dialog = bottomDialog(context, layout);
        layout.addView(item(context, "立即升级", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Only a MainTabsActivity context goes on to per(); any other context just closes
                // the prompt.
                if (context instanceof MainTabsActivity) {
                    ((MainTabsActivity) context).per();
                }
            }
        }));
        if (ignorable) {
            layout.addView(item(context, "以后再说", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            }));
        }
        // ignorable also decides whether back and outside taps close the prompt, so a required
        // update cannot be closed that way.
        dialog.setCancelable(ignorable);
        dialog.show();
        return dialog;
    }

    /** Storage granted for the update: downloads the offered APK, which installs when done. */
    public static void getget(MainTabsActivity activity) {
        // Nothing happens until a prompt has stored an update.
        if (pendingUpdate == null) return;
        // Progress goes only to the debug log, as downloaded/total; the download itself is handed
        // to AppDownloader.
        AppDownloader.getInstance().setContext(activity).setListener((value, total) -> tongLog(TAG, "update download " + value + "/" + total)).download(pendingUpdate.getDownloadUrl());
    }

    /** Storage granted for the resources: loads the plugin APK kept on the external storage. */
    public static void getget1(MainTabsActivity activity) {
        loadPluginFromStorage(activity);
    }

    /**
     * Does the same as getget1.
     */
    public static void getget2(MainTabsActivity activity) {
        loadPluginFromStorage(activity);
    }

    private static void loadPluginFromStorage(MainTabsActivity activity) {
        // Nothing happens when the file is absent from the external storage root.
        File plugin = new File(Environment.getExternalStorageDirectory(), "plugin.apk");
        if (plugin.exists()) {
            // The signature check and the load both use this copy in the app's code cache folder,
            // so the file loaded is the one whose signature was checked.
            File copy = new File(activity.getCodeCacheDir(), "plugin.apk");
            // The copy must succeed and carry the app's own signatures; otherwise nothing is
            // loaded.
            if (FileUtils.copy(plugin, copy) && isSignedLikeApp(activity, copy)) {
                activity.loadPlugin(activity, copy.getAbsolutePath());
            }
        }
    }

    private static boolean isSignedLikeApp(Context context, File apk) {
        PackageManager pm = context.getPackageManager();
        try {
            // getPackageArchiveInfo gives null for a file that is not a readable APK.
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo own = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // An archive with no signatures fails, and the two signature arrays must match element
            // by element, in the same order.
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && java.util.Arrays.equals(archive.signatures, own.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            // Only getPackageInfo for the app's own package can throw this.
            return false;
        }
    }

    /**
     * Share targets: WeChat friends, WeChat moments, QQ, QQ zone, Weibo, the system share, and
     * cancel. The listeners decide what sharing does; cancel only dismisses.
     */
    public static TimeConfirmDialog showShareDialog(Context context, View.OnClickListener weChat, View.OnClickListener weChatMoments,
                                                    View.OnClickListener qq, View.OnClickListener qzone, View.OnClickListener sina,
                                                    View.OnClickListener system) {
        LinearLayout layout = column(context);
        TextView title = item(context, context.getString(R.string.shareto), null);
        layout.addView(title);
        layout.addView(item(context, "微信好友", weChat));
        layout.addView(item(context, "朋友圈", weChatMoments));
        layout.addView(item(context, "QQ", qq));
        layout.addView(item(context, "QQ空间", qzone));
        layout.addView(item(context, "新浪微博", sina));
        layout.addView(item(context, "更多", system));
        // Cancel is added after the dialog exists so it can dismiss it; the other rows close the
        // dialog only if their listeners do so.
        final TimeConfirmDialog dialog = bottomDialog(context, layout);
        layout.addView(item(context, context.getString(R.string.cancel_operation), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.show();
        return dialog;
    }

    /** The shake menu: feedback, turn shaking off, close. */
    public static AlertDialog showChoiceDialog(Context context, View.OnClickListener feedback, View.OnClickListener shakeOff,
                                               View.OnClickListener close) {
        LinearLayout layout = column(context);
        layout.addView(item(context, context.getString(R.string.shake_message), null));
        layout.addView(item(context, context.getString(R.string.shake_button1), feedback));
        layout.addView(item(context, context.getString(R.string.shake_button2), shakeOff));
        layout.addView(item(context, context.getString(R.string.shake_button3), close));
        // Not cancelable: back and outside taps do nothing, and the rows run only the given
        // listeners, so a listener has to dismiss the returned dialog.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.shake_title)
                .setView(layout)
                .setCancelable(false)
                .create();
        dialog.show();
        return dialog;
    }

    /**
     * The first-run privacy notice: terms and privacy links in the text, refuse and agree
     * buttons; the first listener is the terms link of the title.
     */
    public static AlertDialog showChoiceDialog(Context context, View.OnClickListener terms, View.OnClickListener refuse,
                                               View.OnClickListener agree, ClickableSpan termsLink, ClickableSpan privacyLink) {
        LinearLayout layout = column(context);
        String termsText = context.getString(R.string.user_agree);
        String privacyText = context.getString(R.string.privacy_infi);
        SpannableString text = new SpannableString(termsText + " " + privacyText);
        // termsLink covers the terms text, and privacyLink starts after the joining space: with a
        // 4-character terms text, the spans run from 0 to 4 and from 5 to the end.
        text.setSpan(termsLink, 0, termsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(privacyLink, termsText.length() + 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Besides the two spans, the whole message view carries terms as its click listener.
        TextView message = item(context, "", terms);
        message.setText(text);
        // Without LinkMovementMethod, the ClickableSpans would not receive taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        layout.addView(message);
        LinearLayout buttons = new LinearLayout(context);
        Button no = new Button(context);
        no.setText(R.string.cancel_operation);
        no.setOnClickListener(refuse);
        Button yes = new Button(context);
        yes.setText(R.string.register_agree);
        yes.setOnClickListener(agree);
        // Width 0 with weight 1 on each button splits the row into two equal halves.
        buttons.addView(no, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(yes, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(buttons);
        // Not cancelable, so the dialog stays open until refuse or agree closes it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(layout).setCancelable(false).create();
        dialog.show();
        return dialog;
    }

    /** Picture source: camera (left out when its listener is null), album, cancel. */
    public static TimeConfirmDialog showSelectPictureDialog(Context context, View.OnClickListener camera, View.OnClickListener album,
                                                            View.OnClickListener cancel) {
        LinearLayout layout = column(context);
        // A null camera listener leaves out the camera row, so only the album and cancel remain.
        if (camera != null) {
            layout.addView(item(context, context.getString(R.string.app_take_photo), camera));
        }
        layout.addView(item(context, context.getString(R.string.app_select_album), album));
        final TimeConfirmDialog dialog = bottomDialog(context, layout);
        // A given cancel listener replaces the default dismiss, so it must close the dialog
        // itself.
        layout.addView(item(context, context.getString(R.string.cancel_operation), cancel != null ? cancel : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.show();
        return dialog;
    }

    /** The streamer's settings: beauty, switch camera, blocked words. */
    public static TimeConfirmDialog showLivesetDialog(Context context, View.OnClickListener beauty, View.OnClickListener switchCamera,
                                                      View.OnClickListener blockWords) {
        LinearLayout layout = column(context);
        layout.addView(item(context, context.getString(R.string.live_beauty), beauty));
        layout.addView(item(context, context.getString(R.string.live_switch_camera), switchCamera));
        layout.addView(item(context, context.getString(R.string.set_blockword), blockWords));
        final TimeConfirmDialog dialog = bottomDialog(context, layout);
        // Cancel only dismisses; the other rows leave closing to their listeners.
        layout.addView(item(context, context.getString(R.string.cancel_operation), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        }));
        dialog.show();
        return dialog;
    }

    /**
     * Edits the blocked words of a live room: one word per line. Saving sends them with
     * apiManager.setBlockword (off the main thread), puts them into words and sends message 1 to
     * handler when the server took them.
     */
    public static TimeConfirmDialog showLiveBlockwordsetDialog(Context context, final List<String> words, int width, final String roomNo,
                                                               final NewsApiManager apiManager, final Handler handler) {
        LinearLayout layout = column(context);
        layout.addView(item(context, context.getString(R.string.set_blockword), null));
        final EditText input = new EditText(context);
        input.setMinLines(4);
        input.setGravity(Gravity.TOP);
        // The current words, one per line; null starts with an empty field.
        if (words != null) {
            input.setText(TextUtils.join("\n", words));
        }
        // 80% of width, in pixels: a width of 1080 gives a field 864 wide.
        layout.addView(input, new LinearLayout.LayoutParams((int) (width * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT));
        // Built directly instead of through bottomDialog, so it keeps the theme's default
        // placement rather than sitting at the bottom.
        final TimeConfirmDialog dialog = new TimeConfirmDialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setContentView(layout);
        layout.addView(item(context, context.getString(R.string.confirm1), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lines are trimmed and blank ones dropped: the lines a, an empty line and " b "
                // give [a, b].
                final List<String> newWords = new ArrayList<>();
                for (String line : input.getText().toString().split("\n")) {
                    if (!line.trim().isEmpty()) {
                        newWords.add(line.trim());
                    }
                }
                // The dialog closes at once; the outcome arrives later through handler.
                dialog.dismiss();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The request runs on its own thread, off the main thread.
                            String result = apiManager.setBlockword(roomNo, newWords);
                            // Success means a JSON reply whose code is 0. A null reply, or a
                            // missing code (read as -1), changes nothing and sends no message.
                            if (result != null && new org.json.JSONObject(result).optInt("code", -1) == 0) {
                                if (words != null) {
                                    // words is replaced on this background thread before handler
                                    // gets message 1, so the handler's code sees the new list.
                                    words.clear();
                                    words.addAll(newWords);
                                }
                                handler.sendEmptyMessage(1);
                            }
                        } catch (Exception e) {
                            // Network and JSON errors are only printed; the caller is not told.
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        }));
        layout.addView(item(context, context.getString(R.string.cancel_operation), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards the edited text.
                dialog.dismiss();
            }
        }));
        dialog.show();
        return dialog;
    }
}
