package info.quararel.android.zxing;

import android.content.Intent;

/**
 * Extras a caller puts on the Intent that starts CaptureActivity.
 */
public final class CaptureActivityIntents {

    /**
     * Read by CaptureActivity.onCreate. When the extra is absent, the default status text is
     * shown.
     */
    static final String EXTRA_PROMPT_MESSAGE = "PROMPT_MESSAGE";

    private CaptureActivityIntents() {
    }

    /**
     * Text shown under the viewfinder instead of R.string.msg_default_status.
     */
    public static void setPromptMessage(Intent intent, String message) {
        intent.putExtra(EXTRA_PROMPT_MESSAGE, message);
    }
}
