/*
 * Shows a horizontal row of drama category tabs and, below it, one child fragment per category,
 * switching between them when a tab is tapped. When the view is created it asks DramaManager for
 * the category list, puts a "全部" entry first, builds one MainDrarmByCatagoryFragment per category
 * in the same order, and shows the first one in R.id.fl_drama. The tab adapter and switchFrag
 * share lastFragIdx. The adapter reads it to highlight the selected tab and writes it after a
 * switch, so tab positions and m_fraglist indices must stay aligned.
 */
package com.telterel.theaterhub;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

//点播短剧主Fragment
public class MainDramaFragment extends Fragment {
    RecyclerView lvcat;
    CatDramaPagerAdapter vpadapter;
    private FragmentManager m_fragmgr;

    //当前选中的分类fg的index
    public int lastFragIdx = 0;

    /**
     * Filled once from the category response, in tab order. switchFrag looks fragments up here by
     * tab adapter position.
     */
    private ArrayList<Fragment> m_fraglist = new ArrayList<Fragment>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_drama, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DramaManager dm = DramaManager.getInst(getContext());
        lvcat = view.findViewById(R.id.lv_cat);
        LinearLayoutManager llm = new LinearLayoutManager(getContext());
        // Horizontal, so the categories form a single scrollable row of tabs.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        lvcat.setLayoutManager(llm);
        //初始化FragmentManager缓存fg
        m_fragmgr = getChildFragmentManager();

        // If the category list comes back empty, or after this fragment was removed (as when the
        // activity is recreated), nothing is built: no tabs, no child fragments, and switchFrag
        // must not be called.
        dm.requestDramaCategoryList(new Common.CategoryCallback() {
            @Override
            public void onResult(Common.CategoryRespone respone) {
                // The size check runs on the list from the response before the "全部" entry is
                // added, so an empty response still builds nothing.
                if (respone.cats.size() > 0 && isAdded()) {

                    //第一个默认是全部 这里加一个全部数据
                    Common.DramaCat dramaCatDefault = new Common.DramaCat();
                    dramaCatDefault.name = "全部";
                    // Inserting at 0 shifts each returned category right by one. For example,
                    // three returned categories become four tabs with "全部" at index 0, which
                    // matches the starting value of lastFragIdx.
                    respone.cats.add(0, dramaCatDefault);


                    // The adapter copies the list after the prepend, so its positions line up with
                    // the fragments built in the loop below.
                    vpadapter = new CatDramaPagerAdapter(MainDramaFragment.this, respone.cats);

                    for (int i = 0; i < respone.cats.size(); i++) {
                        m_fraglist.add(new MainDrarmByCatagoryFragment(respone.cats.get(i).name));

                    }
                    // Only the first fragment is attached here. Each other fragment is added by
                    // switchFrag the first time its tab is selected.
                    m_fragmgr.beginTransaction().replace(R.id.fl_drama, m_fraglist.get(0)).show(m_fraglist.get(0)).commit();
                    // The adapter is attached only after m_fraglist is complete, so there is never
                    // a tab that switchFrag could not resolve.
                    lvcat.setAdapter(vpadapter);
                }
            }
        });
    }

    /**
     * Hides the fragment at lastIndex and shows the one at newIndex in one transaction. If the new
     * fragment has never been attached, it is first added to R.id.fl_drama. Hidden fragments keep
     * their views and loaded lists. Both indices must be valid in m_fraglist, and the caller
     * updates lastFragIdx itself.
     */
    public void switchFrag(int lastIndex, int newIndex) {

        FragmentTransaction transaction = m_fragmgr.beginTransaction();
        transaction.hide(m_fraglist.get(lastIndex));
        if (!m_fraglist.get(newIndex).isAdded()) {
            transaction.add(R.id.fl_drama, m_fraglist.get(newIndex));
        }
        // commitAllowingStateLoss lets a tap that arrives after state has been saved still commit,
        // instead of throwing as commit would.
        transaction.show(m_fraglist.get(newIndex)).commitAllowingStateLoss();
    }

    /**
     * Adapter for the category tab row. It keeps the owning fragment so it can read and update
     * lastFragIdx and call switchFrag.
     */
    public static class CatDramaPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<Common.DramaCat> listcat = new ArrayList<>();
        MainDramaFragment m_frg;

        public CatDramaPagerAdapter(MainDramaFragment fg, List<Common.DramaCat> cats) {
            m_frg = fg;
            listcat.addAll(cats);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.lay_cat_tab, parent, false);
            return new DramaCatViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Common.DramaCat cat = listcat.get(position);
            // Set data to your views
            DramaCatViewHolder dramaCatViewHolder = (DramaCatViewHolder) holder;
            // Selection colors are recomputed from lastFragIdx on every bind, so a recycled cell
            // never keeps an old highlight.
            if (m_frg.lastFragIdx == position) {
                dramaCatViewHolder.text_name.setTextColor(m_frg.getActivity().getColor(R.color.text_color));
                dramaCatViewHolder.vg.setBackgroundResource(R.drawable.shape_corner_catbg_select);
            } else {
                dramaCatViewHolder.text_name.setTextColor(m_frg.getActivity().getColor(R.color.second_text));
                dramaCatViewHolder.vg.setBackgroundResource(R.drawable.shape_corner_catbg_unselect);
            }

            dramaCatViewHolder.text_name.setText(cat.name);

            dramaCatViewHolder.vg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the current tab skips the transaction. switchFrag runs before
                    // lastFragIdx changes because it needs the old index to know which fragment to
                    // hide.
                    if (m_frg.lastFragIdx != position) {
                        m_frg.switchFrag(m_frg.lastFragIdx, position);
                        m_frg.lastFragIdx = position;
                    }
                    // Rebinds every cell, so the old tab loses the selected style and the new tab
                    // gains it. It also refreshes the position captured by each click listener.
                    notifyDataSetChanged();
                }
            });
        }


        @Override
        public int getItemCount() {
            return listcat.size(); // Return number of list items
        }


    }

    //分类viewholder
    public static class DramaCatViewHolder extends RecyclerView.ViewHolder {
        TextView text_name;
        View vg;

        public DramaCatViewHolder(@NonNull View itemView) {
            super(itemView);

            text_name = itemView.findViewById(R.id.text_name);
            vg = itemView.findViewById(R.id.lay_cat_text);
        }
    }


}
