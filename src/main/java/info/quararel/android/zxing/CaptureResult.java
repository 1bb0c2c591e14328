/*
 * Holds the text and barcode format name that a scan result Intent carries in its SCAN_RESULT and
 * SCAN_RESULT_FORMAT extras. Instances are built only through parseResultIntent and never change.
 */
package info.quararel.android.zxing;

import android.content.Intent;

public final class CaptureResult {

    private final String mContents;
    private final String mFormatName;

    /**
     * A missing extra gives null from getStringExtra, so the matching getter returns null.
     */
    public static CaptureResult parseResultIntent(Intent data) {
        String contents = data.getStringExtra("SCAN_RESULT");
        String formatName = data.getStringExtra("SCAN_RESULT_FORMAT");
        return new CaptureResult(contents, formatName);
    }

    private CaptureResult(String contents, String formatName) {
        this.mContents = contents;
        this.mFormatName = formatName;
    }

    public String getContents() {
        return mContents;
    }

    public String getFormatName() {
        return mFormatName;
    }
}
