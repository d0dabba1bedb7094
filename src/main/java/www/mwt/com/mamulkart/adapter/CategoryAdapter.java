/*
 * Shows product categories, each with a name and an image fetched through Universal Image Loader.
 * The constructor builds the display options and initialises the loader's process-wide singleton
 * with them. Each bind copies the category's ID, name and store ID into the holder. A tap on the
 * row then opens ProductListActivity with those three values as extras.
 */
package www.mwt.com.mamulkart.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.newbiriyanicentre.app.R;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import www.mwt.com.mamulkart.ProductListActivity;
import www.mwt.com.mamulkart.model.Category;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    List<Category> categories;
    /**
     * Used by the holders' click handler to start the product list screen.
     */
    Context context;
    /**
     * Passed to every displayImage call and also set as the loader's default options.
     */
    DisplayImageOptions imageOptions;

    public CategoryAdapter(List<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;

        // image display options and global image loader configuration
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        // Sets the loading placeholder, then the same fallback image for an empty URI and for a
        // failed load.
        optionsBuilder.showImageOnLoading(R.drawable.loading);
        optionsBuilder.showImageForEmptyUri(R.drawable.noimage);
        optionsBuilder.showImageOnFail(R.drawable.noimage);
        optionsBuilder.cacheInMemory(true);
        optionsBuilder.cacheOnDisk(true);
        // Follows the EXIF orientation, and RGB_565 uses 2 bytes per pixel instead of 4, which
        // halves the bitmap memory for these images.
        optionsBuilder.considerExifParams(true);
        optionsBuilder.bitmapConfig(Bitmap.Config.RGB_565);
        imageOptions = optionsBuilder.build();

        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(context);
        configBuilder.defaultDisplayImageOptions(imageOptions);
        configBuilder.memoryCache(new WeakMemoryCache());
        // 100 * 1024 * 1024 = 104,857,600 bytes of disk cache.
        configBuilder.discCacheSize(100 * 1024 * 1024);
        ImageLoaderConfiguration imageLoaderConfig = configBuilder.build();

        // ImageLoader is a singleton, and init only takes effect on the first call. A later
        // adapter's init, such as the one in OrderDetailsAdapter, leaves the first configuration
        // in place unless destroy is called first.
        ImageLoader.getInstance().init(imageLoaderConfig);
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.
                from(parent.getContext())
                .inflate(R.layout.category_item_layout, parent, false);
        return new CategoryViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position) {

        Category category = categories.get(position);

        //setting values
        holder.nameView.setText(category.getCATEGORY());
        // These fields are overwritten on every bind, so a recycled holder launches the category
        // it currently shows.
        holder.categoryId = category.getCATEGORY_ID();
        holder.categoryName = category.getCATEGORY();
        holder.storeId = category.getSTORE_ID();

        //load image
        ImageLoader.getInstance().
                displayImage(category.getCATEGORY_IMAGE(), holder.imageView, imageOptions, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason reason) {

                    }
                }, new ImageLoadingProgressListener() {
                    @Override
                    public void onProgressUpdate(String imageUri, View view, int current, int total) {

                    }
                });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public String categoryId;
        public String categoryName;
        public String storeId;
        public ImageView imageView;
        public TextView nameView;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tvCategoryName);
            imageView = itemView.findViewById(R.id.imgCategory);

            // The listener is attached once per holder and reads the holder's fields when tapped,
            // so it always uses the latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FLAG_ACTIVITY_NEW_TASK allows the start even when context is not an
                    // Activity. The receiver reads the extras under the keys "id", "category" and
                    // "storeId".
                    context.startActivity(new Intent(context, ProductListActivity.class)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .putExtra("id", categoryId)
                            .putExtra("category", categoryName)
                            .putExtra("storeId", storeId)
                    );
                }
            });
        }
    }

}
