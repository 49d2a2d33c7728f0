/*
 * Searches dramas by keyword and shows the results as a paged list with pull-to-refresh and
 * load-more. Submitting a query stores it in lastQuery and calls updateDrama, which starts an
 * automatic refresh. The refresh listener then fetches page 1 and replaces the adapter's list,
 * while the load-more listener works out the next page from the rows already held and appends to
 * them. Both listeners read lastQuery, so every refresh or load-more repeats the last submitted
 * keyword.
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
import androidx.appcompat.widget.SearchView;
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

import utils.LogUtils;
import utils.UIUtils;

public class SearchActivity extends BaseActivity {
    SearchView sv;
    StateLayout stateLayout;
    RecyclerView lv;
    PageRefreshLayout lay_refresh;
    SearchDramaAdapter adapter;

    /**
     * Set on each non-empty submit and reused by every later refresh and load-more request.
     */
    String lastQuery;


    /**
     * Caches the views of one item_search row so binding does not look them up again.
     */
    public static class SearchDrameViewHolder extends RecyclerView.ViewHolder {

        ImageView img_cover;
        TextView text_name;
        TextView text_total;
        TextView text_desc;
        View lay_item;

        public SearchDrameViewHolder(@NonNull View itemView) {
            super(itemView);
            img_cover = itemView.findViewById(R.id.img_cover);
            text_name = itemView.findViewById(R.id.text_name);
            text_total = itemView.findViewById(R.id.text_total);
            text_desc = itemView.findViewById(R.id.text_desc);
            lay_item = itemView.findViewById(R.id.lay_item);
        }
    }

    public static class SearchDramaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        SearchActivity act;

        /**
         * Starts empty, so getItemCount is 0 before the first search.
         */
        private List<Common.Drama> dramas = new ArrayList<>();

        public SearchDramaAdapter( SearchActivity act){
            this.act = act;
        }

        /**
         * Keeps the given list itself rather than a copy, so a later pushData appends into that
         * same list object.
         */
        public void setData(List<Common.Drama> dramas){
            this.dramas = dramas;
        }

        public void pushData(List<Common.Drama> dramas){
            this.dramas.addAll(dramas);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search,
                    parent, false);
            return new SearchDrameViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Common.Drama item = dramas.get(position);
            SearchDrameViewHolder h = (SearchDrameViewHolder)holder;
            h.text_name.setText(item.getTitle());

            // Status 0 picks the first label and any other value picks the second; for example,
            // status 0 with total 40 gives that label followed by " / 40集".
            String finish = String.format(Locale.CHINA,"%s / %d集", item.getStatus() == 0 ? "已完结" : "连载中",
                    item.getTotal());

            h.text_total.setText(finish);
            h.text_desc.setText(item.getDesc());

            // Clearing the image when there is no cover stops a recycled row from keeping the
            // previous drama's picture.
            if(!TextUtils.isEmpty(item.getCoverImage())) {
                Glide.with(act).load(item.getCoverImage())
                        .transform(new CenterCrop(), new RoundedCorners(UIUtils.dip2px(act, 6.0F))).into(h.img_cover);
            } else {
                Glide.with(act).clear(h.img_cover);
            }

            h.lay_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, not captured at bind time, so it matches
                    // the row's current place; NO_POSITION means the holder is no longer tied to
                    // data.
                    int pos = holder.getAbsoluteAdapterPosition();
                    if(pos == RecyclerView.NO_POSITION) return;
                    Common.Drama drama = dramas.get(pos);
                    DramaManager.getInst(act).startDramaDetail(act, drama, 4);
                }
            });
        }


        @Override
        public int getItemCount() {
            return dramas.size();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        sv = findViewById(R.id.search_view);
        stateLayout = findViewById(R.id.state);
        lv = findViewById(R.id.lv_drama);
        lay_refresh = findViewById(R.id.lay_refresh);

        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lv.setLayoutManager(manager);
        adapter = new SearchDramaAdapter(this);
        lv.setAdapter(adapter);

        DramaManager dmgr = DramaManager.getInst(this);
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty query shows a toast and leaves lastQuery and the list unchanged.
                if(sv.getQuery() == null || sv.getQuery().length() == 0){
                    LogUtils.showToast(SearchActivity.this,"请输入关键字");
                } else{
                    lastQuery = sv.getQuery().toString();
                    updateDrama();
                }
                // Returning false leaves the SearchView to carry out its default handling of the
                // submit.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // Expands the search field at start instead of showing only the icon.
        sv.setIconified(false);

        lay_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                // A refresh always asks for page 1 with 20 rows, the same page size the load-more
                // paging assumes.
                dmgr.searchDrama(lastQuery,true, 1, 20,new Common.DramaCallback() {
                    @Override
                    public void onResult(Common.DramaRespone resp) {

                        if(resp.code == 987654){
                            adapter.setData(resp.dramas);
                            adapter.notifyDataSetChanged();
                            // A page shorter than 20 marks that no more data exists, which stops
                            // further load-more; a full page of 20 leaves loading enabled.
                            if(resp.dramas.size() != 20){
                                lay_refresh.finishRefresh(0, true, true);
                            }
                            else{
                                lay_refresh.finishRefresh(0, true, false);
                            }

                            // Checked after setData, so the empty view appears only when the new
                            // result has no rows.
                            if(adapter.dramas.size() == 0){
                                stateLayout.showEmpty("");
                            }
                            else{
                                stateLayout.showContent("");
                            }
                        } else{
                            lay_refresh.finishRefresh(0, false, false);

                            // On a failed refresh the old rows stay in place; the error view is
                            // shown only if there were none to keep.
                            if(adapter.dramas.size() == 0){
                                stateLayout.showError("");
                            }
                            else{
                                stateLayout.showContent("");
                            }
                        }
                    }
                });
            }
        });
        lay_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // The page number comes from the rows already loaded: 40 rows gives 40 / 20 + 1 =
                // 3, and 45 rows also gives 3 because the division drops the remainder.
                int page = adapter.dramas.size() / 20 + 1;

                dmgr.searchDrama(lastQuery,true, page, 20,new Common.DramaCallback() {
                    @Override
                    public void onResult(Common.DramaRespone resp) {

                        if(resp.code == 987654){
                            adapter.pushData(resp.dramas);
                            adapter.notifyDataSetChanged();
                            if(resp.dramas.size() != 20){
                                lay_refresh.finishLoadMore(0, true, true);
                            }
                            else{
                                lay_refresh.finishLoadMore(0, true, false);
                            }
                        } else{
                            // A failed load-more keeps the current rows and reports failure
                            // without marking no more data, so another attempt stays possible.
                            lay_refresh.finishLoadMore(0, false, false);
                        }
                    }
                });
            }
        });



        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void updateDrama(){
        // Triggers the refresh listener, which runs the actual page-1 search with lastQuery.
        lay_refresh.autoRefresh();
    }
}
