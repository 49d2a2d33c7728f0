/*
 * Fragment form of the watch-history list: its view is inflated in onCreateView, and every
 * onResume calls autoRefresh. That fires the refresh listener, which loads page 0 of 20 items from
 * DramaManager into the adapter and chooses the empty, error or content state, while the load-more
 * listener computes the next page from the rows held and appends it. The adapter keeps the
 * fragment rather than an activity and reaches its context and activity at bind and click time to
 * load covers with Glide and open the drama detail. The view holder defined here is also the type
 * the activity's history list builds.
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

public class HistoryFragment extends Fragment {
    PageRefreshLayout lay_history;
    HistoryAdapter adapter;
    RecyclerView lv_history;
    StateLayout stateLayout;

    public HistoryFragment() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The manager is fetched once per view creation and captured by both listeners below.
        DramaManager dmgr = DramaManager.getInst(this.getContext());
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        lay_history = view.findViewById(R.id.lay_history);
        stateLayout = view.findViewById(R.id.state);

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        lv_history = view.findViewById(R.id.lv_history);
        lv_history.setLayoutManager(manager);
        // The adapter receives the fragment itself, so it reaches getActivity() and getContext()
        // only when binding and on taps.
        adapter = new HistoryAdapter(this);
        lv_history.setAdapter(adapter);

        //SmartRefresh
        lay_history.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(RefreshLayout refreshLayout) {
                // Each refresh requests page 0 with 20 items and replaces the whole list on the
                // 987654 branch.
                dmgr.getDramaHistory(0, 20, new Common.DramaCallback() {
                    @Override
                    public void onResult(Common.DramaRespone respone) {
                        if(respone.code == 987654){
                            adapter.setData(respone.dramas);
                            adapter.notifyDataSetChanged();
                            // A page size other than 20 tells the layout there is no more data, so
                            // reaching the end stops calling load-more; exactly 20 leaves it
                            // enabled.
                            if(respone.dramas.size() != 20)
                                lay_history.finishRefresh(0, true, true);
                            else lay_history.finishRefresh(0, true, false);
                            if(adapter.dramas.size() == 0){
                                stateLayout.showEmpty("");
                            }else{
                                stateLayout.showContent("");
                            }
                        }else{
                            // A failed refresh keeps the earlier rows; the error view is shown
                            // only when none exist, otherwise the previous list stays in view.
                            lay_history.finishRefresh(0, false, false);
                            if(adapter.dramas.size() == 0){
                                stateLayout.showError("");
                            }else{
                                stateLayout.showContent("");
                            }
                        }
                    }
                });
            }
        });
        lay_history.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is the number of rows held divided by 20, plus 1: 20 rows give
                // page 2 and 40 give page 3, while a partial count such as 33 still gives page 2.
                int offset = adapter.dramas.size();
                int page = offset/20 + 1;
                dmgr.getDramaHistory(page, 20, new Common.DramaCallback() {
                    @Override
                    public void onResult(Common.DramaRespone respone) {
                        if(respone.code == 987654){
                            adapter.pushData(respone.dramas);
                            adapter.notifyDataSetChanged();
                            // The same size rule as refresh applies: a page shorter than 20 ends
                            // paging, and a failed call marks the load unsuccessful and keeps the
                            // rows.
                            if(respone.dramas.size() != 20)
                                lay_history.finishLoadMore(0, true, true);
                            else lay_history.finishLoadMore(0, true, false);
                        }else{
                            lay_history.finishLoadMore(0, false, false);
                        }
                    }
                });
            }
        });

        return view;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Because onResume always reloads, the list shows the latest history from page 0 whenever
        // the fragment resumes, including after a detail screen opened from a row is closed.
        updateHistory();
    }

    public void updateHistory()
    {
        // This requires onCreateView to have run, since lay_history is assigned there and
        // autoRefresh fires the listener installed there.
        lay_history.autoRefresh();
    }

    /**
     * Owns the list shown in the history rows and relies on its fragment for a context and an
     * activity.
     */
    public static class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<Common.Drama> dramas = new ArrayList<>();
        HistoryFragment fg;
        public HistoryAdapter(HistoryFragment fg) {
            this.fg = fg;
        }
        /**
         * The passed list itself is kept, so the response list becomes the adapter's storage and
         * later pages are appended into it.
         */
        public void setData(List<Common.Drama> dramas){
            this.dramas = dramas;
        }
        public void pushData(List<Common.Drama> dramas){
            // Callers must notify the adapter after appending, which the load-more path does.
            this.dramas.addAll(dramas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history, parent, false);
            return new HistoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
            Common.Drama drama = dramas.get(pos);
            HistoryViewHolder hholder = (HistoryViewHolder)holder;
            hholder.text_name.setText(drama.getTitle());

            // The two %d slots take the drama's history index and total in that order; for
            // example, 5 and 40 appear as 5 and 40.
            String s = String.format(Locale.CHINA, "已看到第%d集 / %d集", drama.getHistoryIndex(), drama.getTotal());
            hholder.text_desc.setText(s);

            // fg.getContext() and fg.getActivity() are used while binding, so binding relies on
            // the fragment being attached.
            // Glide is started only when a cover URL is present. With a null or empty URL the
            // image view is cleared, so a recycled row shows no earlier cover.
            if(!TextUtils.isEmpty(drama.getCoverImage())){
                Glide.with(fg.getActivity()).load(drama.getCoverImage())
                    .transform(new CenterCrop(), new RoundedCorners(UIUtils.dip2px(fg.getContext(), 6)))
                    .into(hholder.img_cover);
            }else{
                Glide.with(fg.getActivity()).clear(hholder.img_cover);
            }

            hholder.lay_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again on tap so that a row that shifted after binding
                    // opens the right drama; a tap during removal yields NO_POSITION and does
                    // nothing.
                    int pos = holder.getAbsoluteAdapterPosition();
                    if(pos == RecyclerView.NO_POSITION) return;
                    Common.Drama drama = dramas.get(pos);
                    // The detail screen is started from the fragment's host activity.
                    DramaManager mgr = DramaManager.getInst(fg.getActivity());
                    mgr.startDramaDetail(fg.getActivity(), drama, 3);
                }
            });
        }

        @Override
        public int getItemCount() {return dramas.size();}
    }

    /**
     * Looks up the cover, title, description and clickable container of an item_history row once
     * per holder, so that binding only has to set values.
     */
    public static class HistoryViewHolder extends RecyclerView.ViewHolder
    {
        ImageView img_cover;
        TextView text_name;
        TextView text_desc;
        View lay_item;
        public HistoryViewHolder(View view) {
            super(view);
            img_cover = view.findViewById(R.id.img_cover);
            text_name = view.findViewById(R.id.text_name);
            text_desc = view.findViewById(R.id.text_desc);
            lay_item = view.findViewById(R.id.lay_item);
        }
    }
}
