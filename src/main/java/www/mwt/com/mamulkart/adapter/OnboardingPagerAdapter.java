/*
 * Supplies the onboarding slides to a ViewPager from three parallel arrays that share an index.
 * instantiateItem inflates the slide layout, fills the image, title and description for that page,
 * adds the view to the container and returns it as the page's key. destroyItem removes that same
 * view again.
 */
package www.mwt.com.mamulkart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.newbiriyanicentre.app.R;

public class OnboardingPagerAdapter extends PagerAdapter {

    Context context;
    LayoutInflater inflater;

    public OnboardingPagerAdapter(Context context) {
        this.context = context;
    }

    //image ids
    public int[] images = {
            R.drawable.ic_restaurant,
            R.drawable.ic_food_delivery
    };


    //titles
    public String[] titles = {
            "Taste of orgin",
            "Avail door delivery",
    };



    //descriptions
    public String[] descriptions = {
            "No where you find this taste",
            "Save Your Time! Save Your Effort! Save Your Money\n",
    };

    @Override
    public int getCount() {
        // The page count comes from titles alone, so images and descriptions need at least as many
        // entries, or instantiateItem throws ArrayIndexOutOfBoundsException.
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page key is the inflated view itself, so an identity check is enough. The cast
        // requires the layout's root to be a RelativeLayout.
        return view == ((RelativeLayout) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View slideLayout = inflater.inflate(R.layout.layout_onbord_slider, container, false);

        RelativeLayout onSlideLayout = slideLayout.findViewById(R.id.slidelinearlayout);
        ImageView slideImageView = slideLayout.findViewById(R.id.imageView);
        TextView slideViewHeader = slideLayout.findViewById(R.id.tv_viewheader);
        TextView slideViewMessage = slideLayout.findViewById(R.id.tv_viewmessage);

        slideImageView.setImageResource(images[position]);
        slideViewHeader.setText(titles[position]);
        slideViewMessage.setText(descriptions[position]);

        // ViewPager expects instantiateItem to attach the page to the container itself before
        // returning it.
        container.addView(slideLayout);

        return slideLayout;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((RelativeLayout) object);
    }
}
