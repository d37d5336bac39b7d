/*
 * Posts and updates download notifications keyed by URL. show derives a notification id from the
 * URL, records it in notificationIds, builds a standard or RemoteViews-based notification and
 * posts it. updateProgress and onDownloadComplete later look up that id by the same URL string and
 * repost the shared builder with new progress. Finished files are kept in downloadedFiles under
 * the URL for getFile, and cancelByKey drops both entries. The builder and views fields hold only
 * the most recently built notification, which every later update reposts.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import com.brilavan.core.common.notification.NotificationBroadcastReceiver;

import java.io.File;
import java.util.HashMap;

import o0oOoo00.oOooooo.o0oo0ooo.oOooooo_2;

import app.ErrorState;
import app.AdRequest;
import app.AdSlot2;

public class NotificationHelper {

    public int defaultIcon;
    public Context context;

    public NotificationManager notificationManager;
    public Notification notification;
    public oOooooo_2.oOoOO00O notificationBuilder;
    /**
     * Maps a URL to its notification id as a decimal string; filled by show.
     */
    public HashMap<String, String> notificationIds;
    /**
     * Maps a URL to the file reported by onDownloadComplete.
     */
    public HashMap<String, File> downloadedFiles;

    public static NotificationHelper instance;
    /**
     * Set only by buildCustomNotification and never cleared, so once a type 2 notification has
     * been built, the progress and completion methods change these views instead of calling the
     * builder.
     */
    public RemoteViews remoteViews;

    /**
     * Creates the helper on the first call and keeps that first context; contexts passed later are
     * ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    public NotificationHelper(Context context) {
        this.defaultIcon = AdSlot2.notificationIcon;
        this.notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.context = context;
        this.notificationIds = new HashMap<>();
        this.downloadedFiles = new HashMap<>();

    }

    public void cancel(int id) {
        if (notificationManager != null) {
            notificationManager.cancel(id);
            // The map removal uses the id's decimal string as its key, while show keys its entries
            // by URL.
            notificationIds.remove(String.valueOf(id));
        }
    }

    /**
     * Looks up the id by URL key; the file entry is removed even when no id was recorded.
     */
    public void cancelByKey(String key) {
        if (notificationManager != null) {
            String notificationId = notificationIds.get(key);
            if (!TextUtils.isEmpty(notificationId)) {
                notificationManager.cancel(Integer.parseInt(notificationId));
                notificationIds.remove(key);
            }
            downloadedFiles.remove(key);
        }
    }

    /**
     * path is the URL string passed to show, used as the key for the notification id.
     */
    public void updateProgress(int progress, String path) {

        if (notificationManager != null && notificationBuilder != null) {

            // With custom views, the progress bar is shown in place of the text and the builder
            // itself is not touched.
            if (remoteViews != null) {
                remoteViews.setViewVisibility(AdRequest.progressBar, View.VISIBLE);
                remoteViews.setViewVisibility(AdRequest.contentText, View.GONE);
                remoteViews.setProgressBar(AdRequest.progressBar, 100, progress, false);
            } else {
                notificationBuilder.o0oooooO(progress + "%");
                notificationBuilder.oooOOooO(100, progress, false);
                // At 100 or more, o0oooooO is called again with the completion text, replacing the
                // percentage set just above.
                if (progress >= 100) {
                    notificationBuilder.o0oooooO("下载完成");
                }
            }

            String notificationId = notificationIds.get(path);
            // Nothing is posted for a URL that show never registered.
            if (!TextUtils.isEmpty(notificationId)) {
                notificationManager.notify(Integer.parseInt(notificationId), notificationBuilder.oO0O0oo0());
            }
        }
    }

    public void onDownloadComplete(File file, String path) {

        if (notificationManager != null && notificationBuilder != null) {
            if (remoteViews != null) {
                remoteViews.setViewVisibility(AdRequest.progressBar, View.GONE);
                remoteViews.setTextViewText(AdRequest.title, "下载完成");
                remoteViews.setViewVisibility(AdRequest.contentText, View.VISIBLE);
                remoteViews.setProgressBar(AdRequest.progressBar, 100, 100, false);
            } else {
                notificationBuilder.o0oooooO("下载完成");
                notificationBuilder.oooOOooO(100, 100, false);
            }

            // Falls back to id 1 when path is empty or unregistered, whereas updateProgress posts
            // nothing in that case.
            String notificationId = "1";

            if (notificationIds != null && !TextUtils.isEmpty(path) && notificationIds.containsKey(path)) {
                notificationId = notificationIds.get(path);
            }

            if (!TextUtils.isEmpty(notificationId)) {
                notificationManager.notify(Integer.parseInt(notificationId), notificationBuilder.oO0O0oo0());
            }

            // Stored even under an empty or null path (HashMap accepts a null key), which makes
            // the file available to getFile.
            downloadedFiles.put(path, file);
        }
    }

    public File getFile(String path) {
        return downloadedFiles.get(path);
    }

    /**
     * 创建并显示Notification，type为2时使用自定义布局
     */
    public void show(String title, String message, String url, int soureId, int type) {

        // A null or empty URL shows nothing and leaves all state unchanged.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        int id = idFromUrl(url);
        notificationIds.put(url, String.valueOf(id));

        // Type 2 builds the custom-layout notification, and any type other than 2 or 3 builds the
        // standard one; type 3 needs a builder left by an earlier call.
        if (type == 2) {
            notificationBuilder = buildCustomNotification(context, id, title, message, url, defaultIcon, soureId);
        } else if (type != 3) {
            notificationBuilder = buildDefaultNotification(context, id, title, message, url, defaultIcon, soureId);
        }
        // type 3 reuses the previous builder

        notification = notificationBuilder.oO0O0oo0();
        // Clears any notification already posted under this id before the new one is posted.
        cancel(id);
        notificationManager.notify(id, notification);
    }


    public final int idFromUrl(String url) {
        // hash always returns a value below 2^28, so the cast keeps the whole value and ids are
        // never negative; equal URLs always map to the same id.
        return (int) (hash(url.getBytes()) & 0xFFFFFFFF);
    }

    // PJW-style hash, used to derive a notification id from the url
    public long hash(byte[] key) {
        long h = 0;
        for (byte k : key) {
            // Each byte shifts the running value left by four bits. Any bits at position 28 or
            // above are XORed back, shifted down 24, into the low bits and then cleared, so h
            // stays below 2^28. Example: the single byte 'a' (97) gives 97.
            h = (h << 4) + (k & 0xFF);
            long g = h & ~0xFFFFFFFL;
            if (g != 0) {
                h = h ^ (g >> 24);
                h = h ^ g;
            }
        }
        return h;
    }

    public final oOooooo_2.oOoOO00O buildDefaultNotification(Context context,
                                                    int id,
                                                    String contentTitle,
                                                    String contentText,
                                                    String url,
                                                    int defaultIcon,
                                                    int soureId) {

        // A tap arrives as a notification_clicked broadcast to NotificationBroadcastReceiver,
        // carrying the source id, the notification id and the URL.
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction("notification_clicked");
        intent.putExtra("type", soureId);
        intent.putExtra("id", id);
        intent.putExtra("url", url);
        // The request code is the id, so each distinct id gets its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces its extras when the same id is shown again. FLAG_IMMUTABLE
        // is added only from API 23.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, id, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT);

        oOooooo_2.oOoOO00O builder;
        // From API 26, a channel keyed by the id string and named after the title is created with
        // minimum importance and no sound or vibration. Both branches then build the builder the
        // same way from the id string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel channel = new NotificationChannel(String.valueOf(id), contentTitle, importance);
            channel.setDescription(contentText);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(channel);

            builder = new oOooooo_2.oOoOO00O(context, String.valueOf(id));
        } else {
            builder = new oOooooo_2.oOoOO00O(context, String.valueOf(id));
        }

        builder.o0oOoO0o(contentTitle);
        builder.o0oooooO(contentText);
        builder.o0ooO0o0(defaultIcon);
        builder.o0O0ooOO(System.currentTimeMillis());
        // The icon resource is also decoded into a bitmap and passed to oOO00OOo.
        Bitmap resizedBitmap = BitmapFactory.decodeResource(context.getResources(), defaultIcon);
        builder.oOO00OOo(resizedBitmap);
        builder.oo0oOO00(pIntent);
        builder.o0000oo(Color.WHITE);
        builder.OO0OO0(8);
        builder.oo0Oo0O0(1);
        builder.oO00000O(true);
        builder.o0O0OoOo(true);
        builder.O000000O(true);
        return builder;
    }

    public final oOooooo_2.oOoOO00O buildCustomNotification(Context context,
                                                   int id,
                                                   String contentTitle,
                                                   String contentText,
                                                   String url,
                                                   int defaultIcon,
                                                   int soureId) {

        // Assigns the shared remoteViews field, which later progress and completion calls modify.
        remoteViews = new RemoteViews(context.getPackageName(), ErrorState.notificationLayout);
        remoteViews.setImageViewResource(AdRequest.icon, defaultIcon);
        remoteViews.setTextViewText(AdRequest.title, contentTitle);
        remoteViews.setTextViewText(AdRequest.contentText, contentText);

        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction("notification_clicked");
        intent.putExtra("type", soureId);
        intent.putExtra("id", id);
        intent.putExtra("url", url);

        // Uses the same click broadcast and flags as the standard notification.
        PendingIntent pIntent = PendingIntent.getBroadcast(context, id, intent,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT);

        oOooooo_2.oOoOO00O builder;
        // Creates the same silent, minimum-importance channel per id as the standard notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_MIN;
            NotificationChannel channel = new NotificationChannel(String.valueOf(id), contentTitle, importance);
            channel.setDescription(contentText);
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(channel);

            builder = new oOooooo_2.oOoOO00O(context, String.valueOf(id));
        } else {
            builder = new oOooooo_2.oOoOO00O(context, String.valueOf(id));
        }

        builder.o0oOoO0o(contentTitle);
        builder.o0oooooO(contentText);
        builder.o0ooO0o0(defaultIcon);
        builder.o0O0ooOO(System.currentTimeMillis());
        builder.oO0o0o0(String.valueOf(id));
        builder.oOO00OOo(BitmapFactory.decodeResource(context.getResources(), defaultIcon));
        builder.oo0oOO00(pIntent);
        builder.o0000oo(Color.WHITE);
        // The same RemoteViews instance is passed to both of these calls.
        builder.oOOO0o0(remoteViews);
        builder.oo0O0oo(remoteViews);
        builder.oo0Oo0O0(1);
        builder.oO00000O(true);
        builder.O000000O(true);
        return builder;
    }
}
