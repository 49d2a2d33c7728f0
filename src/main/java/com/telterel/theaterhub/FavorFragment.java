/*
 * Shows the user's favorite dramas in a paged, pull-to-refresh list. onCreateView wires a
 * PageRefreshLayout whose refresh loads page 0 and whose load-more appends the next page, both
 * through DramaManager.getFavorList with 20 items per page. A StateLayout switches between
 * content, empty and error states. onResume calls autoRefresh, so the list reloads each time the
 * fragment resumes. FavorAdapter holds the loaded dramas, renders title, watched and total episode
 * counts and cover, and opens the detail screen on tap.
 */
package com.telterel.theaterhub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class FavorFragment extends Fragment {


    public FavorFragment() {
        // Required empty public constructor
    }
    StateLayout stateLayout;

    PageRefreshLayout lay_refresh;

    RecyclerView lv_content;

    FavorAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The manager instance is captured by both listeners below.
        DramaManager dmgr = DramaManager.getInst(getContext());
        View view = inflater.inflate(R.layout.fragment_favor, container, false);
        lay_refresh = view.findViewById(R.id.lay_refresh);
        stateLayout = view.findViewById(R.id.state);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);

        lv_content = view.findViewById(R.id.lv_content);
        lv_content.setLayoutManager(layoutManager);
        adapter = new FavorAdapter(this);
        lv_content.setAdapter(adapter);

        lay_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 0 with a page size of 20.
                dmgr.getFavorList(0, 20, new Common.DramaCallback() {
                    @Override
                    public void onResult(Common.DramaRespone respone) {
                        // 987654 is the success code DramaManager sets; any other code is handled
                        // as a failure.
                        if(respone.code == 987654) {
                            // 刷新完成
                            adapter.setData(respone.dramas);
                            adapter.notifyDataSetChanged();
                            // A page shorter than 20 items means there is nothing more to load.
                            // The third finishRefresh argument tells the layout there is no more
                            // data.
                            if(respone.dramas.size()!=20)
                                lay_refresh.finishRefresh(0,true,true);
                            else
                                lay_refresh.finishRefresh(0,true,false);

                            // The empty state is shown only when the refreshed list has no items.
                            if(adapter.dramas.size() == 0)
                                stateLayout.showEmpty("");
                            else
                                stateLayout.showContent("");
                        }else {
                            lay_refresh.finishRefresh(0, false, false);
                            // On failure, items already on screen stay visible; the error state
                            // appears only when nothing was loaded before.
                            if (adapter.dramas.size() == 0)
                                stateLayout.showError("");
                            else
                                stateLayout.showContent("");
                        }
                    }
                });
            }
        });
        lay_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page number comes from the count already loaded: with 20 items it
                // requests page 2, and with 40 it requests page 3.
                int page = adapter.dramas.size()/20 + 1;
                dmgr.getFavorList(page, 20, new Common.DramaCallback() {
                    @Override
                    public void onResult(Common.DramaRespone respone) {
                        if(respone.code == 987654) {
                            // Appends to the list the last refresh installed, which is the list
                            // DramaManager built for that response.
                            adapter.pushData(respone.dramas);
                            adapter.notifyDataSetChanged();
                            if(respone.dramas.size()!=20)
                                lay_refresh.finishLoadMore(0,true,true);
                            else
                                lay_refresh.finishLoadMore(0,true,false);

                        }else {
                            lay_refresh.finishLoadMore(0, false, false);
                        }
                    }
                });
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateFavor();
    }

    /**
     * autoRefresh fires the OnRefreshListener set in onCreateView, so this relies on the view
     * having been created.
     */
    public void updateFavor() {
        lay_refresh.autoRefresh();
    }

    /**
     * setData replaces the backing list by reference, and pushData appends to whatever list is
     * current. Both leave notifying the RecyclerView to the caller.
     */
    public static class FavorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Common.Drama> dramas = new ArrayList<>();
        FavorFragment fragment;
        public FavorAdapter(FavorFragment _fa) {
            fragment = _fa;
        }
        public void setData(List<Common.Drama> _dramas)
        {
            dramas = _dramas;
        }
        public void pushData(List<Common.Drama> _dramas)
        {
            dramas.addAll(_dramas);
        }
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
            return new HistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            Common.Drama drama = dramas.get(position);
            HistoryViewHolder hholder = (HistoryViewHolder) holder;
            hholder.text_name.setText(drama.getTitle());
            // For example, a history index of 3 and a total of 40 produce 已看到第3集 / 40集.
            String desc = String.format(Locale.CHINA,"已看到第%d集 / %d集",drama.getHistoryIndex(),drama.getTotal());
            hholder.text_desc.setText(desc);

            if(!TextUtils.isEmpty(drama.getCoverImage()))
            {
                Glide.with(fragment.getActivity())
                        .load(drama.getCoverImage())
                        .transform(new CenterCrop(), new RoundedCorners(UIUtils.dip2px(fragment.getContext(),6))) // 圆角半径
                        .into(hholder.img_cover);
            }
            else
            {
                // Clearing the image stops a recycled holder from showing the previous item's
                // cover.
                Glide.with(fragment.getActivity()).clear(hholder.img_cover);
            }

            hholder.lay_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // correct after items shift. Clicks during a layout change return early.
                    int pos = holder.getAbsoluteAdapterPosition();
                    if(pos == RecyclerView.NO_POSITION) return;
                    Common.Drama drama = dramas.get(pos);
                    DramaManager.getInst(fragment.getActivity()).startDramaDetail(fragment.getActivity(),drama,3);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dramas.size();
        }
    }

    /**
     * Holder for item_history rows, which this adapter also uses for favorites.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView img_cover;
        TextView text_name;
        TextView text_desc;
        View lay_item;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            img_cover = itemView.findViewById(R.id.img_cover);
            text_name = itemView.findViewById(R.id.text_name);
            text_desc = itemView.findViewById(R.id.text_desc);
            lay_item = itemView.findViewById(R.id.lay_item);
        }
    }
}
