package info.quararel.android.zxing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Darkens the preview around a centred square frame and draws a laser line across its middle.
 */
public final class ViewfinderView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int maskColor;
    private final int laserColor;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskColor = getResources().getColor(R.color.viewfinder_mask);
        laserColor = getResources().getColor(R.color.viewfinder_laser);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        // The frame is a square of 5/8 of the shorter side, in the middle of the view.
        int side = Math.min(width, height) * 5 / 8;
        // For example, on a 1080×1920 view: side 675, left 202, top 622, right 877, bottom 1297.
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        int right = left + side;
        int bottom = top + side;

        paint.setColor(maskColor);
        // Four bands cover everything outside the frame without overlapping. Full-width bands go
        // above and below, and side pieces fill only the rows from top to bottom.
        canvas.drawRect(0, 0, width, top, paint);
        canvas.drawRect(0, top, left, bottom, paint);
        canvas.drawRect(right, top, width, bottom, paint);
        canvas.drawRect(0, bottom, width, height, paint);

        paint.setColor(laserColor);
        int middle = (top + bottom) / 2;
        // The laser line is 3 pixels high (middle-1 to middle+2) and sits just inside the frame's
        // left and right edges.
        canvas.drawRect(left + 2, middle - 1, right - 1, middle + 2, paint);
    }
}
