/*
 * Shows subcategory names as selectable chips in a RecyclerView and reports taps to a
 * ResultListener. Each row's background and text color come from the FilterSubCategory's isClicked
 * flag at bind time. Tapping a row's inner layout passes the position and item to the listener,
 * and the adapter changes no selection itself. The constructor builds the same image display
 * options and ImageLoader configuration as ProductAdapter.
 */
package www.mwt.com.mamulkart.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.newbiriyanicentre.app.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;

import java.util.List;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import www.mwt.com.mamulkart.listener.ResultListener;
import www.mwt.com.mamulkart.model.FilterSubCategory;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    List<FilterSubCategory> subCategories;
    ResultListener clickListener;
    /**
     * Used for drawable and color lookups at bind time, and in the constructor to build the image
     * loader configuration.
     */
    Context context;
    DisplayImageOptions imageOptions;

    public SubCategoryAdapter(Context context, List<FilterSubCategory> subCategories, ResultListener clickListener) {
        this.subCategories = subCategories;
        this.clickListener = clickListener;
        this.context = context;


        DisplayImageOptions.Builder cacheOptions = new DisplayImageOptions.Builder();
        cacheOptions.showImageOnLoading(R.drawable.loading);
        cacheOptions.showImageForEmptyUri(R.drawable.noimage);
        cacheOptions.showImageOnFail(R.drawable.noimage);
        cacheOptions.cacheInMemory(true);
        cacheOptions.cacheOnDisk(true);
        cacheOptions.considerExifParams(true);
        cacheOptions.bitmapConfig(Bitmap.Config.RGB_565);
        this.imageOptions = cacheOptions.build();

        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
        configBuilder.defaultDisplayImageOptions(imageOptions);
        configBuilder.memoryCache(new WeakMemoryCache());
        // The same 100 MiB disk cache limit, given in bytes, as ProductAdapter uses.
        configBuilder.discCacheSize(104857600);
        ImageLoaderConfiguration imageLoaderConfig = configBuilder.build();

        ImageLoader.getInstance().init(imageLoaderConfig);

    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subcategory_item_layout, parent, false);
        SubCategoryViewHolder holder = new SubCategoryViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SubCategoryViewHolder holder, final int position) {

        final FilterSubCategory subCategory = subCategories.get(position);
        holder.name.setText(subCategory.getSUB_CATEGORY());
        // A clicked item gets corner_edge2 with white text and any other gets corner_edge1 with
        // gray. Both are set on every bind, so a recycled row drops the previous item's look.
        holder.name.setBackground(context.getResources().getDrawable(subCategory.isClicked() ? R.drawable.corner_edge2 : R.drawable.corner_edge1));
        holder.name.setTextColor(context.getResources().getColor(subCategory.isClicked() ? R.color.colorWhite : R.color.colorGray));
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter never flips isClicked, so a chip's look changes only when the item
                // is bound again with an updated flag. The second argument is always 0 and the
                // last is always an empty string.
                clickListener.onResult(position, 0, subCategory, "");
            }
        });



    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {
        public TextView name;
        LinearLayout layout;

        /**
         * Row taps are handled on the inner R.id.layout in onBindViewHolder, while the listener
         * set on the root view here does nothing.
         */
        public SubCategoryViewHolder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.tvSubCategoryName);
            layout = (LinearLayout) v.findViewById(R.id.layout);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

}
