/*
 * Binds a user's collected forum posts to three row layouts: text only, a photo grid, and video,
 * chosen by view type 0, 1 or 2. Each binder fills the shared header (avatar, name, reply count,
 * time) and uses the post's type to show or hide the position label. The photo binder also passes
 * the post's image list to a nine-photo layout. Two helpers build a rounded-corner image grid and
 * fill an adapter with three bundled images.
 */
package com.example.farmingmasterymaster.ui.mycenternew.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.farmingmasterymaster.R;
import com.example.farmingmasterymaster.bean.MyCollectionForumBean;
import com.example.farmingmasterymaster.utils.EmptyUtils;
import com.example.farmingmasterymaster.utils.LogUtils;
import com.example.farmingmasterymaster.widget.BorderItemDecoration;
import com.example.farmingmasterymaster.widget.CircleImageView;
import com.example.farmingmasterymaster.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionForumAdapter extends BaseMultiItemQuickAdapter<MyCollectionForumBean.DataBean, BaseViewHolder> {

    /**
     * View types here start at 0: 0 is text only, 1 is images, 2 is video, and convert's case
     * labels match these numbers.
     */
    public MyCollectionForumAdapter(List<MyCollectionForumBean.DataBean> data) {
        super(data);
        addItemType(0, R.layout.item_news_all_noimages);
        addItemType(1, R.layout.item_news_all_images);
        addItemType(2, R.layout.item_news_all_video);


    }

    @Override
    protected void convert(BaseViewHolder helper, MyCollectionForumBean.DataBean item) {

        // Logs the view type of every row on each bind.
        LogUtils.e("手机的条目类型" + helper.getItemViewType());

        switch (helper.getItemViewType()) {

            case 0:

                setDataForItemLayout(helper, item);

                break;
            case 1:

                setDataForImagesItemLayout(helper, item);

                break;
            case 2:

                setDataForVideoItemLayout(helper, item);

                break;
        }

    }

    private void setDataForVideoItemLayout(final BaseViewHolder helper, MyCollectionForumBean.DataBean item) {

        CircleImageView avatar = helper.getView(R.id.iv_item_all);

        RoundImageView iv_image = helper.getView(R.id.iv_item_news_video);

        if (EmptyUtils.isNotEmpty(item)) {

            // With no avatar URL the view is cleared, so a recycled row does not keep the previous
            // post's avatar.
            if (EmptyUtils.isNotEmpty(item.getPic()))

                Glide.with(getContext()).load(item.getPic()).into(avatar);
            else
                Glide.with(getContext()).clear(avatar);

            helper.setText(R.id.tv_item_all_noimages_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());

            // The reply count gets a fixed suffix. For example, a sum of 12 gives "12回帖", and a
            // missing sum gives "0回帖" rather than a blank.
            helper.setText(R.id.tv_item_all_noimages_readnum, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");

            helper.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());

             // Post type 2 shows the position label, while types 1 and 3 and a missing type hide
             // it. Any other value leaves the label as the recycled view last had it.
             if (EmptyUtils.isNotEmpty(item.getType())){

                 switch (item.getType()){

                     case 1:

                         helper.setGone(R.id.tv_item_all_noimages_position, true);

                         break;
                     case 2:

                         helper.setVisible(R.id.tv_item_all_noimages_position, true);

                         break;
                     case 3:

                         helper.setGone(R.id.tv_item_all_noimages_position, true);

                         break;
                 }

             }
             else {

                 helper.setGone(R.id.tv_item_all_noimages_position, true);

             }
        }

    }

    private void setDataForImagesItemLayout(BaseViewHolder helper, MyCollectionForumBean.DataBean item) {

        // The nine-photo layout is filled from the post's fimg list at the end of this binder.
        BGANinePhotoLayout photoLayout = helper.getView(R.id.rlv_item_all_images);

        CircleImageView avatar = helper.getView(R.id.iv_item_all);

        if (EmptyUtils.isNotEmpty(item)) {

            // This layout's title view ID differs from the one the text-only binder sets, so each
            // binder writes its own title view.
            helper.setText(R.id.tv_item_all_images_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

            if (EmptyUtils.isNotEmpty(item.getPic()))

                Glide.with(getContext()).load(item.getPic()).into(avatar);
            else
                Glide.with(getContext()).clear(avatar);

            helper.setText(R.id.tv_item_all_noimages_readnum, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");

            helper.setText(R.id.tv_item_all_noimages_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());

            helper.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());

            if (EmptyUtils.isNotEmpty(item.getType())){

                switch (item.getType()){

                    case 1:

                        helper.setGone(R.id.tv_item_all_noimages_position, true);

                        break;
                    case 2:

                        helper.setVisible(R.id.tv_item_all_noimages_position, true);

                        break;
                    case 3:

                        helper.setGone(R.id.tv_item_all_noimages_position, true);

                        break;
                }

            }
            else {

                helper.setGone(R.id.tv_item_all_noimages_position, true);

            }

            // setData is called only for a non-empty list. The cast requires fimg to be an
            // ArrayList instance at runtime, otherwise it throws ClassCastException.
            if (EmptyUtils.isNotEmpty(item)&&EmptyUtils.isNotEmpty(item.getFimg()) && item.getFimg().size() > 0)

                photoLayout.setData((ArrayList)item.getFimg());

        }
    }

    /**
     * Binds the text-only layout: title, header fields and position label, with no image loading.
     */
    private void setDataForItemLayout(BaseViewHolder helper, MyCollectionForumBean.DataBean item) {

        CircleImageView avatar = helper.getView(R.id.iv_item_all);

        if (EmptyUtils.isNotEmpty(item)) {

            helper.setText(R.id.tv_item_news_images_title, EmptyUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());

            if (EmptyUtils.isNotEmpty(item.getPic()))
                Glide.with(getContext()).load(item.getPic()).into(avatar);
            else
                Glide.with(getContext()).clear(avatar);

            helper.setText(R.id.tv_item_all_noimages_name, EmptyUtils.isEmpty(item.getName()) ? "" : item.getName());

            helper.setText(R.id.tv_item_all_noimages_readnum, EmptyUtils.isEmpty(item.getSum()) ? "0回帖" : item.getSum() + "回帖");

            helper.setText(R.id.tv_item_all_noimages_time, EmptyUtils.isEmpty(item.getAddtime()) ? "" : item.getAddtime());


            if (EmptyUtils.isNotEmpty(item.getType())){

                switch (item.getType()){

                    case 1:

                        helper.setGone(R.id.tv_item_all_noimages_position, true);

                        break;
                    case 2:

                        helper.setVisible(R.id.tv_item_all_noimages_position, true);

                        break;
                    case 3:

                        helper.setGone(R.id.tv_item_all_noimages_position, true);

                        break;
                }

            }
            else {

                helper.setGone(R.id.tv_item_all_noimages_position, true);

            }

        }
    }

    /**
     * Builds a three-column grid of picture URLs in the given RecyclerView, and each cell is
     * loaded with Glide rounded corners of radius 8 pixels.
     */
    private void setDataForSubItem(BaseViewHolder helper, RecyclerView rlv, MyCollectionForumBean.DataBean item) {

        BaseQuickAdapter<String, BaseViewHolder> adapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_new_images_sub) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {

                ImageView image = helper.getView(R.id.iv);

                RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(8));

                Glide.with(getContext()).load(item).apply(requestOptions).into(image);
            }
        };
        rlv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // Each call adds one more border decoration, built from the white background colour and
        // the values 15 and 0, to the RecyclerView.
        rlv.addItemDecoration(new BorderItemDecoration(getContext().getResources().getColor(R.color.bg_white_color), 15, 0));
        rlv.setAdapter(adapter);

        // An empty or missing fimg list leaves the new adapter with the data it was created with.
        if (EmptyUtils.isNotEmpty(item.getFimg()) && item.getFimg().size() > 0) {

            adapter.setNewData(item.getFimg());
        }
    }


    /**
     * Fills the given adapter with three bundled mipmap resource IDs instead of URLs. Because the
     * adapter parameter is a raw type, Integer items can be passed in without a type check.
     */
    private void setMoniData(BaseQuickAdapter adapter) {

        List<Integer> data = new ArrayList<>();
        data.add(R.mipmap.default_image1);
        data.add(R.mipmap.default_image2);
        data.add(R.mipmap.default_image3);

        adapter.setNewData(data);

    }
}
