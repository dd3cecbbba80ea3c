/*
 * Draws movable stickers on top of its child views. The stickers list is both the drawing order
 * and the hit-test order. dispatchDraw paints them after the children. The intercept and touch
 * handlers pick the topmost sticker under the finger and shift its bounds by each move's delta.
 * lastX and lastY carry the previous finger position between events. A sticker placed before
 * layout gets empty bounds, because the view's size is still 0.
 */
package com.alvinix.king.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * A FrameLayout that draws stickers (pictures and texts) over its children. A sticker is added in
 * the middle and the user moves it with a finger; createBitmap draws the children and the
 * stickers into one picture.
 */
public class StickerView extends FrameLayout {

    private final ArrayList<Drawable> stickers = new ArrayList<>();
    private Drawable touched;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clears the flag ViewGroups set by default, so this view takes the full draw pass.
        setWillNotDraw(false);
    }

    public void addSticker(Drawable drawable) {
        // Example on a 1080-wide view: a 200 px drawable stays 200 wide. One with no intrinsic
        // width (-1) gets 1080/4 = 270. A 2000 px drawable is capped at 1080.
        int width = Math.min(drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : getWidth() / 4, getWidth());
        int height = Math.min(drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : getHeight() / 4, getHeight());
        // Centres the sticker. Width 200 on 1080 gives left 440 and right 640; height works the
        // same way.
        drawable.setBounds((getWidth() - width) / 2, (getHeight() - height) / 2, (getWidth() + width) / 2, (getHeight() + height) / 2);
        stickers.add(drawable);
        invalidate();
    }

    /** Adds a text, drawn in this typeface, colour and size, as a sticker. */
    public void addTextSticker(String text, Typeface typeface, int color, float textSize) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setTextSize(textSize);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        // Adds 4 px of padding on each side. The minimum of 1 avoids a zero size, which
        // Bitmap.createBitmap rejects when the text is empty.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, bounds.width() + 8), Math.max(1, bounds.height() + 8), Bitmap.Config.ARGB_8888);
        // bounds.top is negative (glyphs rise above the baseline), so 4 - bounds.top puts the
        // glyph tops 4 px down. For example, top -30 draws the baseline at y 34.
        new Canvas(bitmap).drawText(text, 4 - bounds.left, 4 - bounds.top, paint);
        addSticker(new BitmapDrawable(getResources(), bitmap));
    }

    public int getStickerCount() {
        return stickers.size();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Stickers added later are drawn last, so they sit on top. findSticker scans backwards to
        // match that order.
        for (Drawable sticker : stickers) {
            sticker.draw(canvas);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Taking the gesture only when a sticker is under the finger leaves touches elsewhere to
        // the children. Intercepting on the down event sends the rest of the gesture to
        // onTouchEvent.
        return findSticker(event) != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touched = findSticker(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touched != null) {
                    Rect bounds = touched.copyBounds();
                    // The delta is cast to int, so a move of 0.6 px offsets by 0. lastX still
                    // advances, so that fraction is not carried into the next move.
                    bounds.offset((int) (event.getX() - lastX), (int) (event.getY() - lastY));
                    touched.setBounds(bounds);
                    invalidate();
                }
                break;
            default:
                // Up, cancel and any other action release the sticker.
                touched = null;
        }
        // Stored on every event, including the down, so the first move's delta is measured from
        // where the finger landed.
        lastX = event.getX();
        lastY = event.getY();
        // Returning false on a down away from any sticker means this view receives none of that
        // gesture's later events.
        return touched != null;
    }

    /** The topmost sticker under the finger. */
    private Drawable findSticker(MotionEvent event) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            // Coordinates are truncated to whole pixels before the bounds test.
            if (stickers.get(i).getBounds().contains((int) event.getX(), (int) event.getY())) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** The children and the stickers as they show, in one picture of this view's size. */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        // draw() paints the background, the children and then the stickers through dispatchDraw.
        // The picture therefore matches the screen. Before layout the size is 0, and createBitmap
        // throws.
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
