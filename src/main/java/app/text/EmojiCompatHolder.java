/*
 * Lazily creates one shared n_2 instance and hands it out, with the lock on INSTANCE guarding both
 * the check and the creation.
 */
package app.text;

import android.content.Context;

import androidx.emoji2.text.n_2;

public final class EmojiCompatHolder {
    public static final EmojiCompatHolder INSTANCE;
    public n_2 emojiCompat;

    static {
        INSTANCE = new EmojiCompatHolder();
    }

    public static n_2 getEmojiCompat(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.emojiCompat == null) {
                // Uses the application context when there is one, and otherwise the context that
                // was passed in. Later calls return the first instance whatever context they pass.
                Context applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                EmojiCompatHolder.INSTANCE.emojiCompat = new n_2(applicationContext, 1);
            }
            return EmojiCompatHolder.INSTANCE.emojiCompat;
        }
    }
}
