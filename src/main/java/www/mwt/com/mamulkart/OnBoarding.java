/*
 * Shows a full-screen intro pager with one dot per adapter page, the current page's dot drawn with
 * onboarding_dot1 and the rest with onboarding_dot2. Pages 0 and 1 show the skip button and later
 * pages show get started; both open LoginActivity in a fresh task and close this screen. A Timer
 * advances the pager every 5 seconds after a 7-second delay by posting to the pager, and onDestroy
 * cancels it.
 */
package www.mwt.com.mamulkart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.newbiriyanicentre.app.R;

import java.util.Timer;
import java.util.TimerTask;

import www.mwt.com.mamulkart.adapter.OnboardingPagerAdapter;

public class OnBoarding extends AppCompatActivity {

    ViewPager viewPager;
    LinearLayout sliderDots;
    OnboardingPagerAdapter adapter;
    TextView skipButton;
    TextView getStartedButton;
    /**
     * Its thread only posts page changes to the pager; the page change itself runs on the UI
     * thread.
     */
    Timer timer;

    /**
     * One dot per adapter page, created in onCreate after pageCount is read.
     */
    private ImageView[] dotViews;
    private int pageCount;
    private int currentPage;

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Delegates to the activity's private onPageSelected, which has an empty body, before
            // the button and dot updates below.
            OnBoarding.this.onPageSelected(position);
            currentPage = position;
            if (position == 0) {
                skipButton.setVisibility(View.VISIBLE);
                getStartedButton.setVisibility(View.GONE);
                for (int j = 0; j < pageCount; j++)
                    dotViews[j].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.onboarding_dot2));
                dotViews[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.onboarding_dot1));
            } else if (position == 1) {
                skipButton.setVisibility(View.VISIBLE);
                getStartedButton.setVisibility(View.GONE);
                for (int j = 0; j < pageCount; j++)
                    dotViews[j].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.onboarding_dot2));
                dotViews[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.onboarding_dot1));


            } else {
                skipButton.setVisibility(View.GONE);
                getStartedButton.setVisibility(View.VISIBLE);
                for (int j = 0; j < pageCount; j++)
                    dotViews[j].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.onboarding_dot2));
                dotViews[position].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.onboarding_dot1));
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void bindViews() {
        viewPager = findViewById(R.id.viewPager);
        sliderDots = (LinearLayout) findViewById(R.id.SliderDots);
        skipButton = findViewById(R.id.skip);
        getStartedButton = findViewById(R.id.getstart);

    }

    private void onPageSelected(int page) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature must be requested before setContentView adds content.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_on_boarding);

        bindViews();

        skipButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OnBoarding.this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK clears the existing task, so back from login
                        // does not return to this intro.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        );
                        startActivity(intent);
                        finish();
                    }
                }
        );

        getStartedButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OnBoarding.this, LoginActivity.class);
                        intent.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        | Intent.FLAG_ACTIVITY_CLEAR_TASK
                        );

                        startActivity(intent);
                        finish();
                    }
                }
        );

        adapter = new OnboardingPagerAdapter(this);
        viewPager.setAdapter(adapter);

        // Runs on the Timer's own thread, so it posts to the pager to change the page on the UI
        // thread.
        TimerTask autoScrollTask = new TimerTask() {
            @Override
            public void run() {
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        if (viewPager.getCurrentItem() < dotViews.length) {
                            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        }
                    }
                });
            }
        };
        timer = new Timer();
        // First advance after 7000 ms, then one every 5000 ms until the timer is cancelled.
        timer.schedule(autoScrollTask, 7000, 5000);

        viewPager.addOnPageChangeListener(pageChangeListener);

        // The page count comes from the adapter, so the dots always match the number of pages.
        pageCount = adapter.getCount();
        dotViews = new ImageView[pageCount];
        /**
         * set slider dots
         */
        for (int i = 0; i < pageCount; i++) {
            dotViews[i] = new ImageView(this);
            dotViews[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.onboarding_dot2));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // Margins are in raw pixels: 18 on the left and right, none above or below.
            params.setMargins(18, 0, 18, 0);

            sliderDots.addView(dotViews[i], params);
        }

        // Page 0 starts highlighted here; after that the page listener moves the highlight.
        dotViews[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.onboarding_dot1));

    }

    // The timer's thread would go on posting to the pager of a closed screen.
    @Override
    protected void onDestroy() {
        timer.cancel();
        super.onDestroy();
    }
}
