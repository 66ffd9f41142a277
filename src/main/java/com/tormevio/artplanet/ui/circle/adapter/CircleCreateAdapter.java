/*
 * Grid adapter for the images picked for a new post. An item typed "add" shows a plus tile; any
 * other item loads its URL through the picture selector's image engine. Every cell is a square
 * sized from the screen width, and taps forward the item type and its current position to the
 * onPostDynamicClick callback.
 */
package com.tormevio.artplanet.ui.circle.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tormevio.artplanet.R;
import com.tormevio.artplanet.bean.PostDynamicBean;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.mb.hylibrary.util.Utils;

public class CircleCreateAdapter extends BaseQuickAdapter<PostDynamicBean, BaseViewHolder> {

    private int width;
    private onPostDynamicClick onPostDynamicClick;

    public CircleCreateAdapter(Context context, onPostDynamicClick onPostDynamicClick) {
        super(R.layout.layout_post_dynamic_item);
        this.onPostDynamicClick = onPostDynamicClick;
        // The cast requires an Activity context. Example: a 1080px screen at density 3 gives (1080
        // - 228) / 3 = 284px per side.
        this.width = (Utils.getScreenWidth((Activity) context) - Utils.dip2px(context, 76)) / 3;
    }

    @Override
    protected void convert(BaseViewHolder helper, PostDynamicBean postDynamicBean) {
        ImageView imageView = helper.getView(R.id.imageView);
        helper.itemView.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        // getType must not return null here. The add tile keeps its icon at natural size, while
        // picked images fill the whole cell.
        if (postDynamicBean.getType().equals("add")) {
            imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
            imageView.setImageResource(R.mipmap.photo_add);
        } else {
            // With no image engine set, a recycled cell keeps whatever image it showed before.
            if (PictureSelectionConfig.imageEngine != null) {
                imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
                PictureSelectionConfig.imageEngine.loadGridImage(helper.itemView.getContext(), postDynamicBean.getUrl(), imageView);
            }
        }
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CircleCreateAdapter.this.onPostDynamicClick != null) {
                    // The position is read when the tap happens, so it reflects later inserts or
                    // removals rather than the index at bind time.
                    CircleCreateAdapter.this.onPostDynamicClick.onItemClick(postDynamicBean.getType(),helper.getAdapterPosition());
                }
            }
        });
    }

    public interface onPostDynamicClick {
        void onItemClick(String type,int position);
    }
}
