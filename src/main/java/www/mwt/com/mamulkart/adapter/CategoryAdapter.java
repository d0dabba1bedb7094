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

import java.util.List;

import www.mwt.com.mamulkart.ProductListActivity;
import www.mwt.com.mamulkart.model.Category;

/**
 * Category tiles. Tapping one opens ProductListActivity for that category.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    List<Category> categories;
    Context context;
    d.d.a.b.c_2 imageOptions;

    public CategoryAdapter(List<Category> categories, Context context) {
        this.categories = categories;
        this.context = context;

        // image display options and global image loader configuration
        d.d.a.b.c_2.b_2 optionsBuilder = new d.d.a.b.c_2.b_2();
        optionsBuilder.c(R.drawable.loading);
        optionsBuilder.a(R.drawable.noimage);
        optionsBuilder.b(R.drawable.noimage);
        optionsBuilder.a(true);
        optionsBuilder.b(true);
        optionsBuilder.c(true);
        optionsBuilder.a(Bitmap.Config.RGB_565);
        imageOptions = optionsBuilder.a();

        d.d.a.b.e_2.b_2 configBuilder = new d.d.a.b.e_2.b_2(context);
        configBuilder.a(imageOptions);
        configBuilder.a(new d.d.a.a.b.c.c_2());
        // 100 * 1024 * 1024 = 104,857,600.
        configBuilder.a(100 * 1024 * 1024);
        d.d.a.b.e_2 imageLoaderConfig = configBuilder.a();

        // This runs every time the adapter is constructed. OrderDetailsAdapter applies the same
        // settings, so change both together.
        d.d.a.b.d_2.b().a(imageLoaderConfig);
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
        // Stored on the holder because its click listener is set once, in the constructor. Each
        // bind overwrites these, so a recycled tile opens the category it now shows.
        holder.categoryId = category.getCATEGORY_ID();
        holder.categoryName = category.getCATEGORY();
        holder.storeId = category.getSTORE_ID();

        //load image
        d.d.a.b.d_2.b().
                a(category.getCATEGORY_IMAGE(), holder.imageView, imageOptions, new d.d.a.b.o.c_2() {
                    // All these callbacks are empty, so category tiles show no loading progress
                    // and no failure.
                    @Override
                    public void a(String imageUri, View view) {

                    }

                    @Override
                    public void a(String imageUri, View view, Bitmap bitmap) {

                    }

                    @Override
                    public void a(String imageUri, View view, d.d.a.b.j.b_2 reason) {

                    }
                }, new d.d.a.b.o.b_2() {
                    @Override
                    public void a(String imageUri, View view, int current, int total) {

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

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                    // Activity. Without it Android throws in that case. Whatever reads these
                    // extras must use the same three keys.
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
