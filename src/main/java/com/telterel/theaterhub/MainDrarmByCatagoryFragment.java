/*
 * Shows one category's dramas in a three-column grid with pull-to-refresh and load-more, in pages
 * of 20. refreshData fetches page 1 and replaces the adapter's list. loadMoreData works out the
 * next page number from how many items are loaded and appends the result. Both choose the request
 * from cat. For "全部", the recommendation request is used first. If it returns an empty first page,
 * userecommond is switched off for good and the all-dramas request is used instead. Each result
 * sets the StateLayout to empty, error or content and closes the refresh or load-more indicator.
 */
package com.telterel.theaterhub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.drake.brv.PageRefreshLayout;
import com.drake.statelayout.StateLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import utils.UIUtils;

//按分类显示短剧的fragment
public class MainDrarmByCatagoryFragment extends Fragment {
    RecyclerView grid_drama;//短剧列表

    StateLayout stateLayout;
    PageRefreshLayout lay_dramaRefresh;
    DramaAdapter dramaAdapter;
    /**
     * Read back from the arguments in onCreate, so it is also set on instances that the system
     * recreates with the no-argument constructor.
     */
    String cat;//当前的分类，全部的话默认为推荐
    /**
     * Only checked when cat is "全部". Once cleared it is never set back, so later refreshes and
     * load-more calls also use requestAllDrama.
     */
    boolean userecommond = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the constructor's value with the same string. After recreation it is the only
        // source of cat.
        cat = requireArguments().getString("cat");
    }

    /** Used by the system when it recreates the fragment; the category comes from the arguments. */
    public MainDrarmByCatagoryFragment() {
    }

    /**
     * Stores the category in the arguments Bundle as well as in the field, so it survives
     * recreation.
     */
    public MainDrarmByCatagoryFragment(String cat) {
        this.cat = cat;
        Bundle args = new Bundle();
        args.putString("cat", cat);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_main_drarmcatagory, container, false);
        stateLayout = root.findViewById(R.id.state);
        lay_dramaRefresh = root.findViewById(R.id.lay_dramaRefresh);
        lay_dramaRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
        lay_dramaRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreData();
            }
        });

        //加载短剧列表
        grid_drama = root.findViewById(R.id.grid_drama);

        // Three dramas per row.
        GridLayoutManager glm = new GridLayoutManager(getContext(), 3);
        grid_drama.setLayoutManager(glm);
        dramaAdapter = new DramaAdapter(this);
        grid_drama.setAdapter(dramaAdapter);
        // The loading state stays until the first refreshData callback replaces it with content,
        // empty or error.
        stateLayout.showLoading("",false,false);
        // Fetches page 1 as soon as the view exists, without waiting for the user to pull.
        refreshData();
        return root;
    }

    //刷新第一页数据
    public void refreshData() {
        DramaManager dm = DramaManager.getInst(getContext());
        Common.DramaCallback callback = new Common.DramaCallback() {
            @Override
            public void onResult(Common.DramaRespone respone) {
                // Any other code is handled as a failed request in the else branch.
                if (respone.code == 987654) {//获取到了数据，更新界面
                    // Replaces the list reference with the response's list, dropping any pages
                    // loaded earlier.
                    dramaAdapter.setData(respone.dramas);
                    dramaAdapter.notifyDataSetChanged();
                    //刷新结束
                    boolean noMoreData = respone.dramas.size() != 20;
                    if (noMoreData == false) {
                        lay_dramaRefresh.finishRefresh(0, true, false);
                    } else {
                        lay_dramaRefresh.finishRefresh(0, true, true);
                    }

                    //如果没有数据显示对应的状态
                    if (dramaAdapter.dramas.size() == 0) {
                        //如果是全部获取不到了，则尝试用全部接口获取一遍
                        if (cat.equals("全部") && userecommond) {
                            // Cleared before the recursive call so the retry takes the
                            // requestAllDrama branch and cannot loop. If that also returns
                            // nothing, the empty state is shown.
                            userecommond = false;
                            refreshData();
                        } else {
                            stateLayout.showEmpty("");
                        }


                    } else {
                        stateLayout.showContent("");
                    }

                } else {
                    // On failure, items already on screen stay visible. The error state only
                    // replaces an empty list.
                    lay_dramaRefresh.finishRefresh(0, false, false);
                    if (dramaAdapter.dramas.size() == 0) {
                        stateLayout.showError("");
                    } else {
                        stateLayout.showContent("");
                    }
                }

            }
        };

        // Asks for page 1 with 20 items. These branches match those in loadMoreData, so later
        // pages come from the same request.
        if (cat.equals("全部")) {
            if (userecommond) {
                dm.requestDramaByRecommend(1, 20, callback);
            } else {
                dm.requestAllDrama(1,20,true,callback);
            }
        } else {
            dm.requestDramaByCategory(cat, 1, 20, callback);
        }

    }

    //加载后一页数据
    public void loadMoreData() {
        DramaManager dm = DramaManager.getInst(getContext());
        Common.DramaCallback callback = new Common.DramaCallback() {
            @Override
            public void onResult(Common.DramaRespone respone) {
                if (respone.code == 987654) {//获取到了数据，更新界面
                    dramaAdapter.pushData(respone.dramas);
                    dramaAdapter.notifyDataSetChanged();
                    // Same page-size rule as refreshData: fewer than 20 items marks the end of the
                    // data.
                    boolean noMoreData = respone.dramas.size() != 20;
                    if (noMoreData == false) {
                        lay_dramaRefresh.finishLoadMore(0, true, false);
                    } else {
                        lay_dramaRefresh.finishLoadMore(0, true, true);
                    }

                } else {
                    lay_dramaRefresh.finishLoadMore(0, false, false);
                }
            }
        };
        // The next page number comes from the loaded count, so 40 items gives page 3. When the
        // count is not a multiple of 20, the last page was partial and no request is sent.
        if (dramaAdapter.dramas.size() % 20 == 0) {
            int pagen = dramaAdapter.dramas.size() / 20 + 1;

            if (cat.equals("全部")) {
                if (userecommond) {
                    dm.requestDramaByRecommend(pagen, 20, callback);
                } else {
                    dm.requestAllDrama(pagen, 20, true, callback);
                }
            } else {
                dm.requestDramaByCategory(cat, pagen, 20, callback);
            }
        }

    }
    //短剧列表的adapter
    public static class DramaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Starts empty so getItemCount works before the first response. setData then makes it the
         * response's own list, which pushData appends to.
         */
        private List<Common.Drama> dramas = new ArrayList<>();
        MainDrarmByCatagoryFragment fg;

        public DramaAdapter(MainDrarmByCatagoryFragment frg) {
            fg = frg;
        }

        /**
         * Keeps the passed list itself rather than a copy, so later pushData calls append to that
         * list.
         */
        public void setData(List<Common.Drama> dramasadd) {
            dramas = dramasadd;
        }

        public void pushData(List<Common.Drama> dramasadd) {
            dramas.addAll(dramasadd);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_drama, parent, false);
            return new DramaViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
            Common.Drama drama = dramas.get(i);
            // Set data to your views
            DramaViewHolder dramaViewHolder = (DramaViewHolder) holder;
            dramaViewHolder.text_name.setText(drama.getTitle());
            // A missing type becomes an empty string so the description never shows "null".
            String name = TextUtils.isEmpty(drama.getType()) ? "" : drama.getType();

            // For example, type "都市" with 80 episodes gives "都市 / 80集", and a drama with no type
            // gives " / 80集".
            String desc = String.format(Locale.CHINA, "%s / %d集", name, drama.getTotal());
            dramaViewHolder.text_desc.setText(desc);
            //设置显示图片
            // Glide loads the cover when the drama has a URL, and otherwise clears the recycled
            // cell's image.
            if (!TextUtils.isEmpty(drama.getCoverImage())) {
                // The cover is center-cropped and then given 8dp corners, converted to pixels for
                // the current screen.
                Glide.with(fg.getActivity())
                        .load(drama.getCoverImage())
                        .transform(new CenterCrop(), new RoundedCorners(UIUtils.dip2px(fg.getContext(), 8)))
                        .into(dramaViewHolder.img_cover);
            } else {
                Glide.with(fg.getActivity()).clear(dramaViewHolder.img_cover);
            }


            dramaViewHolder.lay_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Handle item click
                    int position = holder.getAbsoluteAdapterPosition();
                    // NO_POSITION means the holder no longer maps to an item, so the click is
                    // ignored.
                    if (position == RecyclerView.NO_POSITION) return;

                    Common.Drama dramaData = dramas.get(position);
                    //跳转到详情页
                    DramaManager.getInst(fg.getActivity()).startDramaDetail(fg.getActivity(), dramaData, 2);

                }
            });

        }


        @Override
        public int getItemCount() {
            return dramas.size(); // Return number of list items
        }
    }

    //短剧viewholder
    public static class DramaViewHolder extends RecyclerView.ViewHolder {
        ImageView img_cover;
        TextView text_name;
        TextView text_desc;
        View lay_item;

        public DramaViewHolder(@NonNull View itemView) {
            super(itemView);

            img_cover = itemView.findViewById(R.id.img_cover);
            text_name = itemView.findViewById(R.id.text_name);
            text_desc = itemView.findViewById(R.id.text_desc);
            lay_item = itemView.findViewById(R.id.lay_item);
        }
    }


}
