/*
 * Frame layout that hands every touch event to an optional listener before normal dispatch. The
 * listener only observes; the return value comes from the normal dispatch, so children still
 * receive each event unchanged.
 */
package www.mwt.com.mamulkart.util;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class DragTouchLayout extends FrameLayout {

    public interface DragListener {
      void onDragEvent(MotionEvent ev);
    }

    private DragListener touchListener;

    public DragTouchLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (touchListener != null) {

            touchListener.onDragEvent(ev);
        }

        return super.dispatchTouchEvent(ev);
    }

    public void setOnDragListener(DragListener listener){
        touchListener = listener;
    }
}
