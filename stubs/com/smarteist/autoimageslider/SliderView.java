// Stand-in for com.smarteist.autoimageslider.SliderView (the image slider library is not served
// here): shows one slide of its adapter at a time, moves on every scroll time once startAutoCycle
// is called, and draws one dot a slide in the indicator colours. No animations.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SliderView extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentPosition;
    private boolean forward = true;
    private boolean autoCycling;
    // 0 goes forward, 1 goes back, 2 goes back and forth.
    private int autoCycleDirection;
    private int scrollTimeInSec = 2;
    private int selectedColor = 0xFFFFFFFF;
    private int unselectedColor = 0xFF888888;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            showNextSlide();
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Like the library's pager, the slides are created and bound on the next layout pass, not here.
     */
    public void setSliderAdapter(final SliderViewAdapter<?> adapter) {
        removeAllViews();
        currentPosition = 0;
        forward = true;
        post(new Runnable() {
            @Override
            public void run() {
                removeAllViews();
                addSlides(adapter);
                showSlide(currentPosition);
            }
        });
    }

    private <VH extends SliderViewAdapter.ViewHolder> void addSlides(SliderViewAdapter<VH> adapter) {
        for (int i = 0; i < adapter.getCount(); i++) {
            VH holder = adapter.onCreateViewHolder(this);
            adapter.onBindViewHolder(holder, i);
            addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * The stand-in draws plain dots, so the animation is not used.
     */
    public void setIndicatorAnimation(IndicatorAnimations animation) {
    }

    /**
     * The stand-in switches slides without a transform, so the animation is not used.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
    }

    public void setAutoCycleDirection(int direction) {
        this.autoCycleDirection = direction;
    }

    public void setIndicatorSelectedColor(int color) {
        this.selectedColor = color;
        invalidate();
    }

    public void setIndicatorUnselectedColor(int color) {
        this.unselectedColor = color;
        invalidate();
    }

    public void setScrollTimeInSec(int seconds) {
        this.scrollTimeInSec = seconds;
    }

    public void startAutoCycle() {
        autoCycling = true;
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    private void showNextSlide() {
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        if (autoCycleDirection == 2) {
            if (forward && currentPosition == count - 1) {
                forward = false;
            } else if (!forward && currentPosition == 0) {
                forward = true;
            }
            showSlide(forward ? currentPosition + 1 : currentPosition - 1);
        } else if (autoCycleDirection == 1) {
            showSlide((currentPosition + count - 1) % count);
        } else {
            showSlide((currentPosition + 1) % count);
        }
    }

    private void showSlide(int position) {
        currentPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycling) {
            startAutoCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    /**
     * Dots are drawn over the slides, centred near the bottom edge.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        float density = getResources().getDisplayMetrics().density;
        float radius = 3 * density;
        float spacing = 12 * density;
        float x = (getWidth() - (count - 1) * spacing) / 2;
        float y = getHeight() - 12 * density;
        for (int i = 0; i < count; i++) {
            dotPaint.setColor(i == currentPosition ? selectedColor : unselectedColor);
            canvas.drawCircle(x + i * spacing, y, radius, dotPaint);
        }
    }
}
